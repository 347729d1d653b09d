/*
 * A toggleable check box built from CheckBoxJson that draws an on or off image plus a text label
 * arranged by direction. Each renderGUI call records whether the mouse is over the box image, and
 * a press of key 0 inside it flips the state and sends it to the server. mouseOn only reads
 * withinRange from the last rendered frame, so a click before any render does nothing. The
 * pull-panel render and update hooks are empty.
 */
package com.dalneto.fancyclient.screen.choice;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.WordUtil;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.api.screen.MouseListener;
import com.dalneto.fancyclient.api.screen.PullPanelComponent;
import com.dalneto.fancyclient.manager.GUIManager;

import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;

public class CheckBox implements MouseListener, GUIComponent, PullPanelComponent {
    /**
     * Copied from the current menu at construction: values below 10 place the box inside the GUI
     * area, 10 and above against the whole window.
     */
    public int basePosition = GUIManager.menu.position;

    public int guiWidth;

    public int guiHeight;

    public int guiDWidth;

    public int guiDHeight;

    public String objectID;

    public int position;

    public int x;
    public int y;

    private String display;
    private float fontSize;

    private int direction;

    private Identifier onImage;

    private int onWidth;
    private int onHeight;

    private Identifier offImage;

    private int offWidth;
    private int offHeight;

    private int fontWidth;

    private int fontHeight;

    public boolean withinRange;

    public boolean open;

    public CheckBox(CheckBoxJson checkBoxJson, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight){

        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;

        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;

        objectID = checkBoxJson.getObjectID();

        position = checkBoxJson.getPosition();
        x = checkBoxJson.getX();
        y = checkBoxJson.getY();

        display = checkBoxJson.getDisplayFont();

        fontSize = checkBoxJson.getFontSize();

        direction = checkBoxJson.getDirection();

        onImage = ImageControl.getIdentifier(checkBoxJson.getOnImage());
        onWidth = checkBoxJson.getOnWidth();
        onHeight = checkBoxJson.getOnHeight();

        offImage = ImageControl.getIdentifier(checkBoxJson.getOffImage());
        offWidth = checkBoxJson.getOffWidth();
        offHeight = checkBoxJson.getOffHeight();

        // Label size in scaled pixels, e.g. a text width of 40 at fontSize 1.5 gives 60; the int
        // cast truncates.
        fontWidth = (int) (WordUtil.stringLength(display) * fontSize);
        fontHeight = (int) (WordUtil.fontHeight() * fontSize);

        // Only "true" in any case starts the box checked; any other text or null starts it
        // unchecked.
        open = Boolean.parseBoolean(checkBoxJson.getCheckState());

    }

    @Override
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY) {

        Integer[] integers;
        if(basePosition < 10){
            // The anchor uses the off-image size plus the label size as the object size, whichever
            // direction is set.
            integers = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, offWidth + fontWidth, offHeight + fontHeight, x, y, position);
        }else{
            //如果是10以上就是HUD位置定位
            int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
            int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();
            integers = BasePosition.getObjectPoint(0, 0, windowWidth, windowHeight, offWidth + fontWidth, offHeight + fontHeight, x, y, position);
        }

        int mX = integers[0];

        int mY = integers[1];

        double bmX = mX;
        double bmY = mY;

        // Direction 1 puts the text right of the image, 2 centres the image above the text, 3 puts
        // the image after the text, and 4 centres the image below it; any other value draws the
        // image at the anchor and no text.
        if(direction == 2){
            bmX = mX + (fontWidth - onWidth)/2.0;
        }
        if(direction == 3){
            bmX = mX + (fontWidth);
        }
        if(direction == 4){
            bmX = mX + (fontWidth - onWidth)/2.0;
            bmY = mY + (fontHeight);
        }

        // The hit area always uses the off-image size, even while the on-image is drawn.
        withinRange = (mouseX >= bmX && mouseY >= bmY &&  mouseX < bmX +offWidth && mouseY < bmY +offHeight);
        if(open){
            ImageDrawing.draw(bmX, bmY, onWidth, onHeight, onImage);
        }else{
            ImageDrawing.draw(bmX, bmY, offWidth, offHeight, offImage);
        }

        matrixStack.push();
        // Text is drawn in scaled space, so positions are divided by fontSize, e.g. mX 90 at
        // fontSize 1.5 becomes 60, which scales back to 90 on screen.
        matrixStack.scale(fontSize,fontSize, fontSize);
        int mmX = Math.round(mX/fontSize);
        int mmY = Math.round(mY/fontSize);
        if(direction == 1){
            FancyClient.fontRenderer.draw(matrixStack, display,mmX +(offWidth/fontSize), mmY, 16777215);
        }

        if(direction == 2){
            FancyClient.fontRenderer.draw(matrixStack, display,mmX, mmY +(offHeight/fontSize), 16777215);
        }

        if(direction == 3){
            FancyClient.fontRenderer.draw(matrixStack, display,mmX, mmY, 16777215);
        }

        if(direction == 4){
            FancyClient.fontRenderer.draw(matrixStack, display,mmX, mmY, 16777215);
        }
        matrixStack.pop();

    }

    @Override
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY) {

    }

    @Override
    public void upData(ComponentJson componentJson) {

    }

    @Override
    public boolean mouseOn(double mouseX, double mouseY, int state) {
        // MouseListener passes the button key as state and calls this only on press, so only key 0
        // toggles; the server gets "objectID|true" or "objectID|false" and true is returned as
        // handled.
        if(state==0) {
            if(withinRange){
                open = !open;
                FancyClient.fancyConnect.send("input", objectID + "|" + open);
                return true;
            }
        }

        return false;
    }
}
