/*
 * Draws a textured rectangle described by an ImageShowJson in three settings: inside a menu
 * (renderGUI), clipped to a scrolling pull panel (renderPull), and on the HUD (renderHUD). The
 * full constructor records the parent sizes and registers the object in
 * GUIManager.imageShowMap_GUI under its object name. upData can then swap the object's image, size
 * and placement in place. The one-argument constructor fills only the image and layout fields,
 * which are all renderHUD reads.
 */
package com.dalneto.fancyclient.screen.display;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.api.screen.PullPanelComponent;
import com.dalneto.fancyclient.manager.GUIManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.DrawableHelper;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;

/**
 * 圖像物件
 * */
@Environment(EnvType.CLIENT)
public class ImageShow extends DrawableHelper implements GUIComponent, PullPanelComponent {

    //圖像物件
    public Identifier image;
    //GUI初始的位置
    public int basePosition;
    public int guiWidth;
    public int guiHeight;
    public int guiDWidth;
    public int guiDHeight;
    //物件名稱
    public String objectID;
    //物件寬高
    public int objectWidth;
    public int objectHeight;
    //位置XY
    public int x;
    public int y;
    //基本位置
    public int position;

    /**
     * basePosition is read from the menu in GUIManager when this object is built, not passed in.
     */
    public ImageShow(ImageShowJson imageShowJson, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight){
        this.basePosition = GUIManager.menu.position;
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;
        this.objectID = imageShowJson.getObject_name();
        this.image = ImageControl.getIdentifier(imageShowJson.getImage());
        this.objectWidth = imageShowJson.getWidth();
        this.objectHeight = imageShowJson.getHeight();
        this.x = imageShowJson.getX();
        this.y = imageShowJson.getY();
        this.position = imageShowJson.getPosition();

        GUIManager.imageShowMap_GUI.put(objectID, this);
    }

    /**
     * Input of any other ComponentJson type is ignored; the object name and parent sizes stay as
     * built.
     */
    public void upData(ComponentJson componentJson){
        if(!(componentJson instanceof ImageShowJson imageShowJson)){
            return;
        }
        this.image = ImageControl.getIdentifier(imageShowJson.getImage());

        this.objectWidth = imageShowJson.getWidth();
        this.objectHeight = imageShowJson.getHeight();

        this.x = imageShowJson.getX();
        this.y = imageShowJson.getY();
        this.position = imageShowJson.getPosition();

    }

    /**
     * Leaves basePosition, the parent sizes and objectID at their defaults and does not register
     * the object; renderHUD needs none of those.
     */
    public ImageShow(ImageShowJson imageShowJson){
        this.image = ImageControl.getIdentifier(imageShowJson.getImage());
        this.objectWidth = imageShowJson.getWidth();
        this.objectHeight = imageShowJson.getHeight();
        this.x = imageShowJson.getX();
        this.y = imageShowJson.getY();
        this.position = imageShowJson.getPosition();
    }

    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int gX, int gY) {
        Integer[] integers;
        // Same placement rule as the menu: below 10 relative to the parent at gX,gY, otherwise
        // relative to the whole scaled window from 0,0.
        if (basePosition < 10) {
            integers = BasePosition.getObjectPoint(gX, gY, guiWidth, guiHeight, objectWidth, objectHeight, x, y, position);
        } else {
            int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
            int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();
            integers = BasePosition.getObjectPoint(0, 0, windowWidth, windowHeight, objectWidth, objectHeight, x, y, position);
        }

        int mX = integers[0];
        int mY = integers[1];

        ImageDrawing.draw(mX, mY, objectWidth, objectHeight, image);
    }

    @Override
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int gX, int gY, int pX, int pY) {
        // Placement here ignores basePosition and always uses the parent's corner; pX,pY and
        // guiDWidth by guiDHeight give the visible panel rectangle.
        Integer[] integers = BasePosition.getObjectPoint(gX, gY, guiWidth, guiHeight, objectWidth, objectHeight, x, y, position);

        int mX = integers[0];
        int mY = integers[1];

        int mmX = mX + objectWidth;
        int mmY = mY + objectHeight;

        int ddX = pX + guiDWidth;
        int ddY = pY + guiDHeight;

        // Since mmX is mX plus the width, this holds whenever mX lies between pX minus the width
        // and ddX. An image that only touches an edge therefore passes and is drawn with zero
        // width.
        boolean withinRangeX = (mX >= pX - objectWidth && mX <= ddX && mmX >= pX && mmX <= ddX + objectWidth);

        boolean withinRangeY = (mY >= pY - objectHeight && mY <= ddY && mmY >= pY && mmY <= ddY + objectHeight);

        if (withinRangeX && withinRangeY){
            int cutX = 0;
            int cutMX = 0;
            // A left overhang shifts the screen position and the texture start by the same amount.
            // With pX 100, mX 90 and width 20, cutX and cutMX are 10, so 10 columns from texture
            // column 10 are drawn at x 100.
            if(mX < pX) {
                cutX = pX - mX;
                cutMX = pX - mX;
                // Clamping to the width keeps the drawn width objectWidth - cutX from going
                // negative.
                if(cutX > objectWidth){
                    cutX = objectWidth;
                    cutMX = objectWidth;
                }
            }
            // On the right only cutX changes, added to any left trim. With mX 140 and width 20,
            // mmX 160 exceeds ddX 150, so the right 10 pixels are dropped and drawing starts at 140.
            if(mmX > ddX){
                cutX += mmX - ddX;
                if(cutX > objectWidth){
                    cutX = objectWidth;
                }
            }

            int cutY = 0;
            int cutMY = 0;
            // Vertical clipping follows the horizontal rule: a top overhang moves both start
            // points, a bottom overhang only shortens the height.
            if(mY < pY) {
                cutY = pY - mY;
                cutMY = pY - mY;
                if(cutY > objectHeight){
                    cutY = objectHeight;
                    cutMY = objectHeight;
                }
            }

            if(mmY > ddY){
                cutY += mmY - ddY;
                if(cutY > objectHeight){
                    cutY = objectHeight;
                }
            }
            // The shader colour is reset to opaque white so an earlier draw's tint does not carry
            // over onto this texture.
            RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
            ImageDrawing.blit( mX + cutMX, mY + cutMY, cutMX, cutMY, objectWidth - cutX,objectHeight - cutY, objectWidth, objectHeight, image);
        }
    }

    public void renderHUD(MatrixStack matrixStack, int windowWidth, int windowHeight) {
        // Placement uses the window size alone, with no parent GUI offset.
        Integer[] integers = BasePosition.getObjectHubPoint(windowWidth, windowHeight, objectWidth, objectHeight, x, y, position);
        int mX = integers[0];
        int mY = integers[1];
        ImageDrawing.draw(mX, mY, objectWidth, objectHeight, image);
    }
}
