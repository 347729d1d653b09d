/*
 * A clickable image button built from ClickButtonJson that shows its "on" image while hovered and
 * its "off" image otherwise, with its display text centred on top. It is drawn either straight on
 * a menu through renderGUI, or through renderPull inside a viewport, where both image and text are
 * clipped to that viewport. Both render paths set switch_status and mouseClicked only reads it, so
 * a press depends on the hover state of the last drawn frame and fires the callback given to
 * setOnPress.
 */
package com.dalneto.fancyclient.api.module.button;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.module.GUIComponent;
import com.dalneto.fancyclient.api.module.PullPanelComponent;
import com.dalneto.fancyclient.api.util.BasePosition;
import com.dalneto.fancyclient.client.FancyClientClient;
import com.dalneto.fancyclient.config.module.ComponentJson;
import com.dalneto.fancyclient.screen.choice.ClickButtonJson;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.DrawableHelper;
import net.minecraft.client.gui.Element;
import net.minecraft.client.gui.widget.ClickableWidget;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.opengl.GL11;

@Environment(EnvType.CLIENT)
public class ClickButton extends DrawableHelper implements Element, GUIComponent, PullPanelComponent {

    /**
     * onPress() calls this without a null check, so it must be set before the first hovered click;
     * Menu.init sets it before adding the button to children.
     */
    PressAction onPress;

    public Identifier imageOn;
    public Identifier imageOff;
    //GUI資訊
    public int guiWidth, guiHeight;
    //GUIDisplay資訊
    public int guiDWidth, guiDHeight;
    //按鈕大小
    public int objectWidthOn, objectHeightOn;

    public int objectWidthOff, objectHeightOff;
    public int x, y, position = 1;
    public String display = "";
    /**
     * Hover flag written by each render call and read by mouseClicked.
     */
    public boolean switch_status;

    /**
     * guiWidth, guiHeight is the menu size used as the positioning frame; guiDWidth, guiDHeight is
     * the viewport size used by renderPull, which Menu passes as 0, 0 for the buttons it draws
     * directly.
     */
    public ClickButton(ClickButtonJson clickButtonJson, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight) {

        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;

        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;


        this.imageOn = ImageControl.getIdentifier(clickButtonJson.getImage_on());
        this.imageOff = ImageControl.getIdentifier(clickButtonJson.getImage_off());
        this.objectWidthOn = clickButtonJson.getWidth_on();
        this.objectHeightOn = clickButtonJson.getHeight_on();
        this.objectWidthOff = clickButtonJson.getWidth_off();
        this.objectHeightOff = clickButtonJson.getHeight_off();
        this.x = clickButtonJson.getX();
        this.y = clickButtonJson.getY();
        this.position = clickButtonJson.getPosition();
        this.display = clickButtonJson.getDisplay_name();

    }

    @Override
    public void upData(ComponentJson componentJson){
        ClickButtonJson clickButtonJson;
        if(componentJson instanceof ClickButtonJson){
            clickButtonJson = (ClickButtonJson) componentJson;
        }else {
            return;
        }
        this.display = clickButtonJson.getDisplay_name();
        this.imageOn = ImageControl.getIdentifier(clickButtonJson.getImage_on());
        this.imageOff = ImageControl.getIdentifier(clickButtonJson.getImage_off());
        this.objectWidthOn = clickButtonJson.getWidth_on();
        this.objectHeightOn = clickButtonJson.getHeight_on();
        this.objectWidthOff = clickButtonJson.getWidth_off();
        this.objectHeightOff = clickButtonJson.getHeight_off();
        this.x = clickButtonJson.getX();
        this.y = clickButtonJson.getY();
        this.position = clickButtonJson.getPosition();
    }

    //GUIComponent
    @Override
    public void renderGUI(MatrixStack matrices, int mouseX, int mouseY, float delta, int gui_mX, int gui_mY){
        // The corner is found from the off-image size, while the hover box and text centring use
        // the on size, so images of different sizes share one top-left corner.
        Integer[] integers = BasePosition.getObjectPoint(gui_mX, gui_mY, guiWidth, guiHeight, objectWidthOff, objectHeightOff, x, y, position);
        int mX = integers[0];
        int mY = integers[1];
        switch_status = mouseX >= mX && mouseY >= mY && mouseX < mX + objectWidthOn && mouseY < mY + objectHeightOn;
        if(switch_status){
            ImageDrawing.draw(mX, mY, objectWidthOn, objectHeightOn, imageOn);
        }else {
            ImageDrawing.draw(mX, mY, objectWidthOff, objectHeightOff, imageOff);
        }
        int textColor = 0xFFFFFF;
        float alpha = 1;
        // Example: widthOn 100, heightOn 20 at mX 50, mY 30 centres the text on x 100 with its top
        // at y 36. The colour ORs white with ceil(1 * 255) shifted into the top byte, giving
        // opaque 0xFFFFFFFF.
        ClickableWidget.drawCenteredText(matrices, FancyClientClient.fontRenderer, display, mX + objectWidthOn / 2, mY + (objectHeightOn - 8) / 2, textColor | MathHelper.ceil(alpha * 255.0F) << 24);
    }

    //PullPanelComponent
    @Override
    public void renderPull(MatrixStack matrices, int mouseX, int mouseY, float delta,int gui_mX, int gui_mY, int displayX, int displayY) {
        // Same corner as in renderGUI; displayX, displayY is the viewport's top-left and
        // guiDWidth, guiDHeight its size, so ddX, ddY is its bottom-right.
        Integer[] integers = BasePosition.getObjectPoint(gui_mX, gui_mY, guiWidth, guiHeight, objectWidthOff, objectHeightOff, x, y, position);
        int mX = integers[0];
        int mY = integers[1];
        int mmX = mX + objectWidthOff;
        int mmY = mY + objectHeightOff;

        int ddX = displayX + guiDWidth;
        int ddY = displayY + guiDHeight;
        // Since mmX is mX plus the width, these tests reduce to the button's span touching the
        // viewport's span, edges included; a button wholly outside on either axis is neither drawn
        // nor hovered.
        boolean withinRangeX = (mX >= displayX - objectWidthOff && mX <= ddX && mmX >= displayX && mmX <= ddX + objectWidthOff);
        boolean withinRangeY = (mY >= displayY - objectHeightOff && mY <= ddY && mmY >= displayY && mmY <= ddY + objectHeightOff);
        // Out of view it is not hovered, so a hover from an earlier frame can't press it.
        switch_status = false;
        if(withinRangeX && withinRangeY){
            // cutMX is how much lies left of the viewport and shifts both screen and texture
            // start; cutX is the width to drop. Example: viewport from 100, 50 wide, and a 30-wide
            // button at mX 90 give cutX = cutMX = 10, drawn from x 100 and 20 wide.
            int cutX = 0;
            int cutMX = 0;
            if(mX < displayX){
                cutX = displayX - mX;
                cutMX = displayX - mX;
                if(cutX > objectWidthOff){
                    cutX = objectWidthOff;
                    cutMX = objectWidthOff;
                }
            }
            // Example: same viewport, button at mX 140 ends at 170, past ddX 150, so cutX becomes
            // 20, cutMX stays 0 and 10 pixels are drawn.
            if(mmX > ddX){
                cutX = mmX - ddX;
                if(cutX > objectWidthOff){
                    cutX = objectWidthOff;
                }
            }

            // Vertical cuts follow the same rules with displayY, ddY and the heights.
            int cutY = 0;
            int cutMY = 0;
            if(mY < displayY){
                cutY = displayY - mY;
                cutMY = displayY - mY;
                if(cutY > objectHeightOff){
                    cutY = objectHeightOff;
                    cutMY = objectHeightOff;
                }
            }
            if(mmY > ddY){
                cutY = mmY - ddY;
                if(cutY > objectHeightOff){
                    cutY = objectHeightOff;
                }
            }

            // The hover box starts at the visible top-left corner and ends at the button's own
            // far edge.
            switch_status = mouseX >= mX + cutMX && mouseY >= mY + cutMY && mouseX < mX + objectWidthOn && mouseY < mY + objectHeightOn;

            // A white, fully opaque shader colour leaves the texture untinted.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            if(switch_status){
                // Screen position and texture offset both move by the left and top cuts, and the
                // drawn size shrinks by the total cut on each axis, while the full image size is
                // passed so the texture keeps its scale.
                ImageDrawing.blit(mX + cutMX, mY + cutMY, cutMX, cutMY, objectWidthOn - cutX, objectHeightOn - cutY, objectWidthOn, objectHeightOn, this.imageOn);
            }else {
                ImageDrawing.blit(mX + cutMX, mY + cutMY, cutMX, cutMY, objectWidthOff -cutX, objectHeightOff -cutY,  objectWidthOff, objectHeightOff, this.imageOff);
            }

            matrices.push();

            // The scale factor turns GUI units into framebuffer pixels; example: scale 2, displayY
            // 40, viewport height 100 and framebuffer height 480 give a box starting at y 480 -
            // 280 = 200, 200 pixels tall.
            double scale = MinecraftClient.getInstance()
                    .getWindow()
                    .getScaleFactor();

            //只在面板顯示範圍內繪製文字
            // Scissor y counts from the window's bottom, so the panel's bottom edge is flipped.
            GlStateManager._scissorBox((int) (displayX * scale), (int) (MinecraftClient.getInstance().getWindow().getFramebufferHeight() - (displayY + guiDHeight) * scale), (int) (guiDWidth * scale), (int) (guiDHeight * scale));
            GL11.glEnable(GL11.GL_SCISSOR_TEST);

            ClickableWidget.drawCenteredText(matrices, FancyClientClient.fontRenderer, display, mX + objectWidthOn / 2, mY + (objectHeightOn - 8) / 2, 16777215 );
            // Scissoring is switched off right after the text so later drawing is not clipped to
            // the viewport.
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            matrices.pop();

        }
    }

    /**
     * Returns true only when the last render left the button hovered, so the screen treats the
     * click as handled; mouse position and button number are not checked, so any mouse button
     * presses it.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if(this.switch_status){
            this.onPress();
            return true;
        }
        return false;
    }

    public void setOnPress(PressAction onPress){
        this.onPress = onPress;
    }

    public void onPress() {
        this.onPress.onPress(this);
    }

    /**
     * Callback that receives the pressed button itself.
     */
    @Environment(EnvType.CLIENT)
    public interface PressAction {
        void onPress(ClickButton button);
    }


}
