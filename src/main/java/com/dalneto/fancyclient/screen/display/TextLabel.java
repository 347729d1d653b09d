/*
 * Draws a list of text lines as a menu component, inside a clipped pull panel, or on the HUD.
 * Lines are laid out either as rows stacked downward or as columns side by side, each aligned
 * against the longest line. The constructors and upData measure each line with
 * WordUtil.stringLength, keep the largest length in fontSize, record every line with its length in
 * text_size_map in order, and derive the bounding box from these. Each render method resolves a
 * top-left point through BasePosition, scales the matrix stack, and walks the map with the shared
 * row counter, resetting it to 0 afterwards.
 */
package com.dalneto.fancyclient.screen.display;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.WordUtil;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.api.screen.PullPanelComponent;
import com.dalneto.fancyclient.manager.GUIManager;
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

/**
 * 文字元件，可顯示各式文字。
 */
@Environment(EnvType.CLIENT)
public class TextLabel extends DrawableHelper implements GUIComponent, PullPanelComponent {
    public int basePosition;
    public int guiWidth,guiHeight;
    public int guiDWidth,guiDHeight;
    public String objectID;
    public float scale;
    public int objectWidth,objectHeight;
    public int x,y;
    public int position;
    /**
     * Switches between horizontal rows, drawn through the scaled matrix, and vertical columns.
     */
    public boolean vertical;
    /**
     * Step between successive lines. It is the column width when vertical and the row height in
     * scaled units when horizontal.
     */
    public int row_height;
    public int line_spacing;
    /**
     * 1 aligns to the start, 2 centres, and 3 aligns to the end, all measured against the longest
     * line.
     */
    public int align;
    public List<String> text_list;

    /**
     * Maps each line to its measured length in insertion order. A LinkedListMultimap keeps
     * duplicate lines as separate entries, so each still gets its own row.
     */
    public Multimap<String, Integer> text_size_map = LinkedListMultimap.create();

    /**
     * Largest measured length. It is a field because the forEach lambdas below cannot assign a
     * local.
     */
    int fontSize;

    /**
     * Row index shared by the render lambdas. Each render resets it to 0 after its loop, so it
     * must be 0 on entry.
     */
    int row = 0;

    public TextLabel(TextLabelJson textLabelJson, int gui_width, int gui_height, int guiDWidth, int guiDHeight){
        // The anchor mode is copied once from the current menu; renderGUI branches on it.
        basePosition = GUIManager.menu.position;
        this.guiWidth = gui_width;
        this.guiHeight = gui_height;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;
        objectID = textLabelJson.getObject_name();
        scale = textLabelJson.getScale();
        x = textLabelJson.getX();
        y = textLabelJson.getY();
        position = textLabelJson.getPosition();
        vertical = textLabelJson.isVertical();
        text_list = textLabelJson.getText_list();
        row_height = textLabelJson.getRow_height();
        line_spacing = textLabelJson.getLine_spacing();
        align = textLabelJson.getAlign();

        //計算一下物件寬
        if(vertical){
            fontSize = 0;
            // Tracks the longest line and sizes the long side of the box from it. Lines of 40 and
            // 60 at scale 0.5 give 30. If every length is 0, that side stays at 0.
            text_list.forEach(text -> {
                int fLength = WordUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;
                    objectHeight = (int)(fLength * scale);
                }
                text_size_map.put(text, fLength);
            });
            // The short side is one row_height per line, so 3 lines at 12 give 36.
            objectWidth = row_height * text_list.size();
        }else {
            fontSize = 0;
            text_list.forEach(text -> {
                int fLength = WordUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;
                    objectWidth = (int)(fLength * scale);
                }
                text_size_map.put(text, fLength);
            });
            objectHeight = row_height * text_list.size();
        }





        // Registered under objectID for GUI lookup. The HUD constructor does not register.
        GUIManager.textLabelMap_GUI.put(objectID, this);
    }

    @Override
    public void upData(ComponentJson componentJson) {
        // Other component types are ignored. x, y, objectID, the GUI sizes and basePosition are
        // not refreshed here.
        if(!(componentJson instanceof TextLabelJson)){
            return;
        }
        TextLabelJson textLabelJson = (TextLabelJson) componentJson;
        scale = textLabelJson.getScale();
        position = textLabelJson.getPosition();
        vertical = textLabelJson.isVertical();
        text_list = textLabelJson.getText_list();
        row_height = textLabelJson.getRow_height();
        line_spacing = textLabelJson.getLine_spacing();
        align = textLabelJson.getAlign();
        // Cleared first so the old lines do not remain next to the new ones.
        text_size_map.clear();
        //計算一下物件寬
        if(vertical){
            // Both the tracker and the box side are reset to 0 before measuring, so a shorter new
            // text shrinks the box.
            fontSize = objectHeight = 0;
            text_list.forEach(text -> {
                int fLength = WordUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;
                    objectHeight = (int)(fLength * scale);
                }
                text_size_map.put(text, fLength);
            });
            objectWidth = row_height * text_list.size();
        }else {
            fontSize = objectWidth = 0;
            text_list.forEach(text -> {
                int fLength = WordUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;
                    objectWidth = (int)(fLength * scale);
                }
                text_size_map.put(text, fLength);
            });
            objectHeight = row_height * text_list.size();
        }
    }


    //HUD用
    public TextLabel(TextLabelJson textLabelJson){
        // The HUD path fills the shared font renderer if it is unset. All three render methods
        // read it.
        if(FancyClient.fontRenderer == null){
            FancyClient.fontRenderer = MinecraftClient.getInstance().textRenderer;
        }

        scale = textLabelJson.getScale();
        x = textLabelJson.getX();
        y = textLabelJson.getY();
        position = textLabelJson.getPosition();
        vertical = textLabelJson.isVertical();
        text_list = textLabelJson.getText_list();
        row_height = textLabelJson.getRow_height();
        line_spacing = textLabelJson.getLine_spacing();
        align = textLabelJson.getAlign();

        //計算一下物件寬
        if(vertical){
            fontSize = 0;
            text_list.forEach(text -> {
                int fLength = WordUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;
                    objectHeight = (int)(fLength * scale);
                }
                text_size_map.put(text, fLength);
            });
            objectWidth = row_height * text_list.size();
        }else {
            fontSize = 0;
            text_list.forEach(text -> {
                int fLength = WordUtil.stringLength(text);
                if(fLength > fontSize){
                    fontSize = fLength;
                    objectWidth = (int)(fLength * scale);
                }
                text_size_map.put(text, fLength);
            });
            // The HUD height is 8 per line times scale rather than row_height, so 2 lines at scale
            // 1.5 give 24.
            objectHeight = (int)(text_list.size() * 8 * scale);
        }
    }

    /**
     * 繪製在GUI
     */
    @Override
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY) {

        Integer[] integers;

        // Below 10 the label is placed against the GUI rectangle. Otherwise it is placed against
        // the full scaled window from 0, 0.
        if(basePosition < 10){
            integers = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, objectWidth, objectHeight, x, y, position);
        }else {
            int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
            int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();
            integers = BasePosition.getObjectPoint(0, 0, windowWidth, windowHeight, objectWidth, objectHeight, x, y, position);
        }

        //實際X
        int mX = integers[0];
        //實際Y
        int mY = integers[1];

        //依照Scale先行縮放
        matrixStack.push();
        matrixStack.scale(scale, scale, scale);
        // The matrix now multiplies by scale, so the point is divided back: mX 100 at scale 2
        // becomes 50 and lands at 100 on screen. Row offsets and gaps added afterwards are scaled
        // too, so row_height 10 puts rows 20 apart. A gap of 20 at scale 0.5 shifts a line by 10,
        // which matches objectWidth.
        int mmX = Math.round(mX / scale);
        int mmY = Math.round(mY / scale);
        // Lines are visited in insertion order, and row picks each line's offset.
        text_size_map.forEach((text, size)->{
            // With a longest line of 60 and this line at 40, align 3 shifts by 20 and align 2 by
            // 10. Align values other than 1 to 3 draw nothing.
            int gap = fontSize - size;
            int halfGap = (fontSize - size) / 2;
            if(vertical){
                if(align == 1){ //靠左(上)
                    // In vertical mode each entry is a column offset by row * row_height, drawn
                    // through drawTrimmed with wrap width 0. drawTrimmed takes no matrices, so it
                    // gets the unscaled mX, mY and draws at scale 1.
                    FancyClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + (row * row_height), mY, 0, 15402245);
                }
                if(align == 2){ //置中
                    FancyClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + (row * row_height), mY + halfGap, 0, 15402245);
                }
                if(align == 3){ //靠右(下)
                    FancyClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + (row * row_height), mY + gap, 0, 15402245);
                }
            }else {
                if(align == 1){ //靠左(上)
                    FancyClient.fontRenderer.draw(matrixStack, text, mmX, mmY + (row * row_height), 15402245);
                }
                if(align == 2){ //置中
                    FancyClient.fontRenderer.draw(matrixStack, text, mmX+halfGap, mmY + (row * row_height), 15402245);
                }
                if(align == 3){ //靠右(下)
                    FancyClient.fontRenderer.draw(matrixStack, text, mmX + gap, mmY + (row * row_height), 15402245);
                }

            }
            row++;

        });
        // The counter is reset so the next frame starts at the first row.
        row = 0;
        //將縮放還原
        matrixStack.pop();
    }

    @Override
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY) {
        // Pull panels always anchor to the GUI rectangle.
        Integer[] integers = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, objectWidth, objectHeight, x, y, position);

        //實際X
        int mX = integers[0];
        //實際Y
        int mY = integers[1];


        matrixStack.push();
        matrixStack.scale(this.scale, this.scale, this.scale);
        int mmX = Math.round(mX / this.scale);
        int mmY = Math.round(mY / this.scale);
        // This local holds the window factor, so the label's own scale is read as this.scale here.
        double scale = MinecraftClient.getInstance().getWindow().getScaleFactor();

        // Scissor coordinates are framebuffer pixels from the bottom left, so the scaled display
        // rectangle is multiplied by the window factor and its bottom edge is flipped. For
        // example, guiDWidth 80 at factor 3 becomes 240.
        GlStateManager._scissorBox((int)(displayX * scale), MinecraftClient.getInstance().getWindow().getFramebufferHeight() - (int)((displayY + guiDHeight) * scale), (int) (guiDWidth * scale), (int)(guiDHeight * scale));
        // The scissor box is in framebuffer space, so the matrix scale above does not change the
        // clipped area.
        GL11.glEnable(GL11.GL_SCISSOR_TEST);


        text_size_map.forEach((text, size)->{
            int gap = fontSize - size;
            int halfGap = (fontSize - size) / 2;
            if(vertical){
                if(align == 1){ //靠左(上)
                    FancyClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + (row * row_height), mY, 0, 15402245);
                }
                if(align == 2){ //置中
                    FancyClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + (row * row_height), mY + halfGap, 0, 15402245);
                }
                if(align == 3){ //靠右(下)
                    FancyClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + (row * row_height), mY + gap, 0, 15402245);
                }
            }else {
                if(align == 1){ //靠左(上)
                    FancyClient.fontRenderer.draw(matrixStack, text, mmX, mmY + (row * row_height), 15402245);
                }
                if(align == 2){ //置中
                    FancyClient.fontRenderer.draw(matrixStack, text, mmX+halfGap, mmY + (row * row_height), 15402245);
                }
                if(align == 3){ //靠右(下)
                    FancyClient.fontRenderer.draw(matrixStack, text, mmX + gap, mmY + (row * row_height), 15402245);
                }

            }
            row++;

        });
        row = 0;
        // The scissor is switched off before the pop so later drawing is not clipped.
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        matrixStack.pop();
    }

    public void renderHUD(MatrixStack matrixStack, int window_width, int window_height){
        // HUD placement uses only the window size, with no GUI origin and no basePosition branch.
        Integer[] integers = BasePosition.getObjectHubPoint(window_width, window_height, objectWidth, objectHeight, x, y, position);
        //實際X
        int mX = integers[0];
        //實際Y
        int mY = integers[1];

        //依照Scale先行縮放
        matrixStack.push();
        // Reciprocal of scale, so 0.5 for scale 2.
        float mScale = (float)Math.pow(scale, -1);
        matrixStack.scale(scale, scale, scale);
        int mmX = Math.round(mX / scale);
        int mmY = Math.round(mY / scale);
        text_size_map.forEach((text, size)->{
            int gap = fontSize - size;
            int halfGap = gap / 2;
            if(vertical){
                if(align == 1){ //靠左(上)
                    FancyClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + (row * row_height), mY, 0, 15402245);
                }
                if(align == 2){ //置中
                    FancyClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + (row * row_height), mY + halfGap, 0, 15402245);
                }
                if(align == 3){ //靠右(下)
                    FancyClient.fontRenderer.drawTrimmed(StringVisitable.plain(text), mX + (row * row_height), mY + gap, 0, 15402245);
                }
            }else {
                if(align == 1){ //靠左(上)
                    FancyClient.fontRenderer.draw(matrixStack, text, mmX, mmY + (row * row_height), 15402245);
                }
                if(align == 2){ //置中
                    FancyClient.fontRenderer.draw(matrixStack, text, mmX+halfGap, mmY + (row * row_height), 15402245);
                }
                if(align == 3){ //靠右(下)
                    FancyClient.fontRenderer.draw(matrixStack, text, mmX + gap, mmY + (row * row_height), 15402245);
                }

            }
            row++;
        });
        row = 0;
        //將縮放還原
        matrixStack.scale(mScale, mScale, mScale);
        // The pop restores the matrix pushed above, scale included.
        matrixStack.pop();
    }

}
