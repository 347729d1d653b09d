/*
 * Draws a block of text lines inside a panel, inside a clipped pull-out panel, or on the HUD. The
 * constructors and upData copy settings from a TextLabelJson and measure every line with
 * NumberUtil.stringLength. They store each width in text_size_map and the widest in fontSize, and
 * derive the box size objectWidth by objectHeight from them. BasePosition turns that size plus x,
 * y and position into a screen point. Each render method then walks text_size_map in order, using
 * the shared row counter to step line by line and each line's gap to fontSize to align it.
 */
package com.dalneto.fancyclient.api.module.text;

import com.dalneto.fancyclient.api.module.GUIComponent;
import com.dalneto.fancyclient.api.module.PullPanelComponent;
import com.dalneto.fancyclient.api.util.BasePosition;
import com.dalneto.fancyclient.api.util.NumberUtil;
import com.dalneto.fancyclient.client.FancyClientClient;
import com.dalneto.fancyclient.config.module.ComponentJson;
import com.dalneto.fancyclient.screen.display.TextLabelJson;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Multimap;
import com.mojang.blaze3d.platform.GlStateManager;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.DrawableHelper;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.text.StringVisitable;

import org.lwjgl.opengl.GL11;

@Environment(EnvType.CLIENT)
public class TextLabel extends DrawableHelper implements GUIComponent, PullPanelComponent {

    /**
     * Size of the enclosing panel, handed with the box size to BasePosition.getObjectPoint to
     * place the label; the second constructor leaves both at 0.
     */
    public int guiWidth;
    public int guiHeight;

    /**
     * Size of the pull-out panel's visible window; renderPull turns it into the scissor box, so
     * text outside it is cut off.
     */
    public int guiDWidth;
    public int guiDHeight;

    //縮放
    public float scale;

    //長
    public int objectWidth;
    //寬
    public int objectHeight;

    //座標
    public int x;
    public int y;

    //座標導向
    public int position;
    //是否垂直
    public boolean vertical;

    //每行高度
    public int row_height;
    //行間距
    public int line_spacing;
    //更改對齊
    public int align;

    //多行文字內容
    public List<String> text_list;

    /**
     * Measured width of each line keyed by its text. A LinkedListMultimap keeps every entry in
     * insertion order, duplicates included, so two identical lines stay two rows in their list
     * order.
     */
    public Multimap<String, Integer> text_size_map = LinkedListMultimap.create();

    /**
     * Widest unscaled line width from the last measurement; align 2 and 3 offset each line by its
     * shortfall from this value.
     */
    int fontSize;

    /**
     * Row index while one render walks text_size_map. A lambda can't reassign a local, so the
     * counter lives here, and each render resets it to 0 after the walk so the next frame starts
     * from the first row.
     */
    int row = 0;

    /**
     * Measures the lines for a label inside a panel. Horizontally the width is the widest line
     * times scale and the height is row_height per line, unscaled; vertically the two swap.
     * Example: widths 40 and 60, scale 1.5 and row_height 10 give fontSize 60, objectWidth 90 and
     * objectHeight 20. With an empty list or only zero-width lines, the measured side stays 0.
     */
    public TextLabel(TextLabelJson textLabelJson, int gui_width, int gui_height, int guiDWidth, int guiDHeight){

        this.guiWidth = gui_width;
        this.guiHeight = gui_height;

        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;

        this.scale = textLabelJson.getScale();

        this.x = textLabelJson.getX();
        this.y = textLabelJson.getY();

        this.position = textLabelJson.getPosition();

        this.vertical = textLabelJson.isVertical();

        this.text_list = textLabelJson.getText_list();

        this.row_height = textLabelJson.getRow_height();

        this.line_spacing = textLabelJson.getLine_spacing();

        this.align = textLabelJson.getAlign();

        if(vertical){

            fontSize = 0;

            for (String text : text_list) {
                int fLength = NumberUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;

                    this.objectHeight = (int) (fLength * scale);
                }
                text_size_map.put(text, fLength);
            }
            this.objectWidth = row_height * text_list.size();
        }else {

            fontSize = 0;

            for (String text : text_list) {

                int fLength = NumberUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;

                    this.objectWidth = (int) (fLength * scale);
                }
                text_size_map.put(text, fLength);
            }
            this.objectHeight = row_height * text_list.size();
        }

    }

    /**
     * Re-reads every setting except x, y and the panel sizes, then re-measures as the first
     * constructor does. Input that is not a TextLabelJson is ignored.
     */
    @Override
    public void upData(ComponentJson componentJson) {
        if(!(componentJson instanceof TextLabelJson textLabelJson)){
            return;
        }

        this.scale = textLabelJson.getScale();
        this.position = textLabelJson.getPosition();
        this.vertical = textLabelJson.isVertical();
        this.text_list = textLabelJson.getText_list();
        this.row_height = textLabelJson.getRow_height();
        this.line_spacing = textLabelJson.getLine_spacing();
        this.align = textLabelJson.getAlign();

        // Clearing first keeps the old list's lines from staying in the map and being drawn as
        // extra rows.
        this.text_size_map.clear();

        if(vertical){

            // fontSize restarts at 0, so a list whose lines are all zero-width leaves objectHeight
            // at its earlier value.
            fontSize = 0;

            for (String text : text_list) {
                int fLength = NumberUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;

                    this.objectHeight = (int) (fLength * scale);
                }
                text_size_map.put(text, fLength);
            }
            this.objectWidth = row_height * text_list.size();
        }else {

            fontSize = 0;

            for (String text : text_list) {

                int fLength = NumberUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;

                    this.objectWidth = (int) (fLength * scale);
                }
                text_size_map.put(text, fLength);
            }
            this.objectHeight = row_height * text_list.size();
        }

    }

    /**
     * Builds a label with no panel sizes, which stay 0, and fills the shared
     * FancyClientClient.fontRenderer on first use so the render methods have a renderer to draw
     * with.
     */
    public TextLabel(TextLabelJson textLabelJson){

        if(FancyClientClient.fontRenderer == null){
            FancyClientClient.fontRenderer = MinecraftClient.getInstance().textRenderer;
        }

        this.scale = textLabelJson.getScale();

        this.x = textLabelJson.getX();
        this.y = textLabelJson.getY();

        this.position = textLabelJson.getPosition();

        this.vertical = textLabelJson.isVertical();

        this.text_list = textLabelJson.getText_list();

        this.row_height = textLabelJson.getRow_height();

        this.line_spacing = textLabelJson.getLine_spacing();

        this.align = textLabelJson.getAlign();

        if(vertical){

            fontSize = 0;

            for (String text : text_list) {
                int fLength = NumberUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;

                    this.objectHeight = (int) (fLength * scale);
                }

                text_size_map.put(text, fLength);
            }
            this.objectWidth = row_height * text_list.size();
        }else {

            fontSize = 0;

            for (String text : text_list) {
                int fLength = NumberUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;

                    this.objectWidth = (int) (fLength * scale);
                }
                text_size_map.put(text, fLength);
            }
            // Horizontal height here is 8 per line times scale rather than row_height per line; 3
            // lines at scale 2 give 48.
            this.objectHeight = (int) (8 * text_list.size() * scale);
        }

    }

    /**
     * Draws the lines at the point BasePosition computes inside the panel. Horizontal lines go
     * through the scaled matrix, so their positions and row steps are given in pre-scale units and
     * grow by scale on screen.
     */
    @Override
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY) {
        //取得物件渲染座標
        Integer[] integers = BasePosition.getObjectPoint(guiX,guiY,guiWidth,guiHeight,objectWidth,objectHeight,x,y,position);
        int mX = integers[0];
        int mY = integers[1];

        matrixStack.push();
        matrixStack.scale(scale,scale,scale);

        // Dividing by scale cancels the matrix scale, so the first line lands on mX, mY. Example:
        // mX 150 at scale 1.5 gives mmX 100, which is drawn at 150. Row steps and align offsets
        // added to it are scaled too, so row_height 10 at scale 1.5 moves each row 15 pixels.
        int mmX = Math.round(mX / scale);
        int mmY = Math.round(mY / scale);

        text_size_map.forEach((text,size) -> {

            // Align 1 starts flush, 2 centres and 3 ends flush; any other value draws nothing.
            // Example: fontSize 60 and a 45-wide line give 15 and 7.
            int gap = fontSize - size;
            int halfGap = (fontSize - size) / 2;

            // Vertical lines step right by row_height per line; otherwise lines step down by it.
            // drawTrimmed takes no matrices, so vertical lines get the unscaled point.
            if(vertical){

                if(align == 1){
                    FancyClientClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + row * row_height, mY, 0, 15402245);

                }
                if(align == 2){
                    FancyClientClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + row * row_height, mY + halfGap, 0, 15402245);
                }
                if(align == 3){
                    FancyClientClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + row * row_height, mY + gap, 0, 15402245);
                }

            }else {

                if(align == 1){
                    FancyClientClient.fontRenderer.draw(matrixStack ,text, mmX, mmY + row * row_height, 15402245);
                }
                if(align == 2){
                    FancyClientClient.fontRenderer.draw(matrixStack ,text, mmX + halfGap, mmY + row * row_height, 15402245);
                }
                if(align == 3){
                    FancyClientClient.fontRenderer.draw(matrixStack ,text, mmX + gap, mmY + row * row_height, 15402245);
                }

            }
            row++;
        });
        // Resetting here lets the next render, in this or another render method, count rows from
        // 0.
        row = 0;

        // Popping restores the caller's matrix, so the scale does not reach later drawing.
        matrixStack.pop();
    }

    /**
     * Same drawing as renderGUI, clipped by a scissor box to the pull-out panel's visible window
     * at displayX, displayY, sized guiDWidth by guiDHeight.
     */
    @Override
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY) {
        //取得物件渲染座標
        Integer[] integers = BasePosition.getObjectPoint(guiX,guiY,guiWidth,guiHeight,objectWidth,objectHeight,x,y,position);
        int mX = integers[0];
        int mY = integers[1];

        matrixStack.push();
        matrixStack.scale(scale,scale,scale);

        int mmX = Math.round(mX / this.scale);
        int mmY = Math.round(mY / this.scale);

        // Window scale factor, shadowing the field scale in this method. Scissor coordinates are
        // framebuffer pixels from the window's bottom, so GUI values are multiplied by it and the
        // box's bottom edge is counted from the framebuffer height.
        double scale = MinecraftClient.getInstance().getWindow().getScaleFactor();
        // Example: factor 2, displayX 10, displayY 20, guiDWidth 80, guiDHeight 100 and a
        // framebuffer 960 high give a box at 20, 720 sized 160 by 200.
        GlStateManager._scissorBox((int)(displayX * scale), MinecraftClient.getInstance().getWindow().getFramebufferHeight() - (int)((displayY + guiDHeight) * scale), (int)(guiDWidth * scale), (int)(guiDHeight * scale));
        GL11.glEnable(GL11.GL_SCISSOR_TEST);

        text_size_map.forEach((text,size) -> {

            // Same shortfall offsets as renderGUI: the full gap for align 3, half of it for align
            // 2.
            int gap = fontSize - size;
            int halfGap = (fontSize - size) / 2;

            if(vertical){

                if(align == 1){
                    FancyClientClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + row * row_height, mY, 0, 15402245);

                }
                if(align == 2){
                    FancyClientClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + row * row_height, mY + halfGap, 0, 15402245);
                }
                if(align == 3){
                    FancyClientClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + row * row_height, mY + gap, 0, 15402245);
                }

            }else {

                if(align == 1){
                    FancyClientClient.fontRenderer.draw(matrixStack ,text, mmX, mmY + row * row_height, 15402245);
                }
                if(align == 2){
                    FancyClientClient.fontRenderer.draw(matrixStack ,text, mmX + halfGap, mmY + row * row_height, 15402245);
                }
                if(align == 3){
                    FancyClientClient.fontRenderer.draw(matrixStack ,text, mmX + gap, mmY + row * row_height, 15402245);
                }

            }
            row++;
        });
        row = 0;

        // Turning the test off before returning keeps the scissor from clipping whatever is drawn
        // next.
        GL11.glDisable(GL11.GL_SCISSOR_TEST);

        matrixStack.pop();
    }

    /**
     * Draws on the HUD, placing the box against the window size through
     * BasePosition.getObjectHubPoint instead of a panel; the lines are then drawn as in renderGUI.
     */
    public void renderHUD(MatrixStack matrixStack, int window_width, int window_height) {

        //取得物件渲染座標
        Integer[] integers = BasePosition.getObjectHubPoint(window_width,window_height,objectWidth,objectHeight,x,y,position);
        int mX = integers[0];
        int mY = integers[1];

        matrixStack.push();

        // Reciprocal of scale, for example 0.5 for scale 2; it is applied after the loop to return
        // the matrix to unscaled before the pop.
        float mScale = (float) Math.pow(scale, -1);

        matrixStack.scale(scale,scale,scale);

        int mmX = Math.round(mX / scale);
        int mmY = Math.round(mY / scale);

        text_size_map.forEach((text,size) -> {

            int gap = fontSize - size;

            // Equals (fontSize - size) / 2 in the other render methods; integer division drops the
            // remainder, so a gap of 15 gives 7.
            int halfGap = gap / 2;

            if(vertical){

                if(align == 1){
                    FancyClientClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + row * row_height, mY, 0, 15402245);
                }
                if(align == 2){
                    FancyClientClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + row * row_height, mY + halfGap, 0, 15402245);
                }
                if(align == 3){
                    FancyClientClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + row * row_height, mY + gap, 0, 15402245);
                }

            }else {
                if(align == 1){
                    FancyClientClient.fontRenderer.draw(matrixStack ,text, mmX, mmY + row * row_height, 15402245);
                }
                if(align == 2){
                    FancyClientClient.fontRenderer.draw(matrixStack ,text, mmX + halfGap, mmY + row * row_height, 15402245);
                }
                if(align == 3){
                    FancyClientClient.fontRenderer.draw(matrixStack ,text, mmX + gap, mmY + row * row_height, 15402245);
                }

            }
            row++;
        });
        row = 0;

        matrixStack.scale(mScale,mScale,mScale);

        matrixStack.pop();
    }
}
