/*
 * Draws one configured image as a GUI component in three places: a GUI panel, a pull panel clipped
 * to a visible display area, and the HUD. Each path asks BasePosition for the top-left point from
 * the component size, the offsets x and y and the position mode, then draws through ImageDrawing.
 * upData replaces the image, size, offsets and mode from new config but keeps the panel sizes set
 * by the first constructor.
 */
package com.dalneto.fancyclient.api.module.image;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.module.GUIComponent;
import com.dalneto.fancyclient.api.module.PullPanelComponent;
import com.dalneto.fancyclient.api.util.BasePosition;
import com.dalneto.fancyclient.config.module.ComponentJson;
import com.dalneto.fancyclient.screen.display.ImageShowJson;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.DrawableHelper;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;

@Environment(EnvType.CLIENT)
public class ImageShow extends DrawableHelper implements GUIComponent, PullPanelComponent {
    public Identifier image;
    public int guiWidth;
    public int guiHeight;
    /**
     * Width and height of the visible display area that renderPull clips against.
     */
    public int guiDWidth;
    public int guiDHeight;
    public int objectWidth;
    public int objectHeight;
    public int x;
    public int y;
    public int position = 1;

    public ImageShow(ImageShowJson imageShowJson,int guiWidth, int guiHeight, int guiDWidth, int guiDHeight){

        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;

        this.image = ImageControl.getIdentifier(imageShowJson.getImage());
        this.objectWidth = imageShowJson.getWidth();
        this.objectHeight = imageShowJson.getHeight();

        this.x = imageShowJson.getX();
        this.y = imageShowJson.getY();
        this.position = imageShowJson.getPosition();
    }

    @Override
    public void upData(ComponentJson componentJson) {
        // Any other config type is ignored and the current values stay.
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
     * Leaves guiWidth, guiHeight, guiDWidth and guiDHeight at 0, so the panel paths position
     * against a zero-size panel; renderHUD does not use them.
     */
    public ImageShow(ImageShowJson imageShowJson){

        this.image = ImageControl.getIdentifier(imageShowJson.getImage());

        this.objectWidth = imageShowJson.getWidth();
        this.objectHeight = imageShowJson.getHeight();

        this.x = imageShowJson.getX();
        this.y = imageShowJson.getY();

        this.position = imageShowJson.getPosition();
    }
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY){

        Integer[] integers = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, objectWidth, objectHeight, x, y, position);

        int mX = integers[0];
        int mY = integers[1];

        ImageDrawing.draw(mX, mY, objectWidth, objectHeight, image);
    }
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY) {

        Integer[] integers = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, objectWidth, objectHeight, x, y, position);

        int mX = integers[0];
        int mY = integers[1];

        int mmX = mX + objectWidth;
        int mmY = mY + objectHeight;

        // The right and bottom edges of the display area.
        int ddX = displayX + guiDWidth;
        int ddY = displayY + guiDHeight;

        // Together these hold exactly when the image overlaps or touches the display area on that
        // axis, that is when mX lies between displayX minus objectWidth and ddX; an image wholly
        // outside is not drawn.
        boolean withinRangeX = (mX >= displayX - objectWidth && mX <= ddX) && (mmX >= displayX && mmX <= ddX + objectWidth);
        boolean withinRangeY = (mY >= displayY - objectHeight && mY <= ddY) && (mmY >= displayY && mmY <= ddY + objectHeight);

        if(withinRangeX && withinRangeY){

            // cutMX is how much is hidden past the left edge and cutX the total hidden on both
            // sides, each capped at objectWidth. With displayX 100, guiDWidth 50 and a 30-wide
            // image at mX 90, cutX = cutMX = 10; at mX 140 the right edge 170 gives cutX 20 and
            // cutMX 0.
            int cutX = 0;
            int cutMX = 0;
            if(mX < displayX){
                cutX = displayX - mX;
                cutMX = (displayX - mX);
                if(cutX > objectWidth){
                    cutX = objectWidth;
                    cutMX = objectWidth;
                }
            }
            if(mmX > ddX){
                cutX +=  mmX - ddX;
                if(cutX > objectWidth){
                    cutX = objectWidth;
                }
            }

            // The vertical cut repeats the horizontal one with displayY, ddY and objectHeight.
            int cutY = 0;
            int cutMY = 0;
            if(mY < displayY){
                cutY = displayY - mY;
                cutMY = (displayY - mY);
                if(cutY > objectHeight){
                    cutY = objectHeight;
                    cutMY = objectHeight;
                }
            }
            if(mmY > ddY){
                cutY +=  mmY - ddY;
                if(cutY > objectHeight){
                    cutY = objectHeight;
                }
            }

            // Resetting the shader color to opaque white keeps a tint left by earlier drawing off
            // the image.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            // Drawing starts at the first visible pixel, and the hidden left and top amounts are
            // passed again, then the visible and full sizes; in the mX 90 case that draws 20
            // pixels wide from x 100.
            ImageDrawing.blit(mX + cutMX, mY + cutMY, cutMX,cutMY, (objectWidth - cutX), (objectHeight - cutY), objectWidth, objectHeight, image);
        }

    }

    /**
     * Positions against the window size rather than a panel.
     */
    public void renderHUD(MatrixStack matrixStack, int window_width, int window_height) {
        Integer[] integers = BasePosition.getObjectHubPoint(window_width, window_height, objectWidth, objectHeight, x, y, position);

        int mX = integers[0];
        int mY = integers[1];

        ImageDrawing.draw(mX, mY, objectWidth, objectHeight, image);
    }
}
