/*
 * Draws a horizontal option picker: a background bar split into equal slots, one per option
 * string, with a draggable handle whose centre picks the slot whose text is shown centred on the
 * bar. renderGUI places the bar, stores its left edge and hover flag, moves the handle during a
 * left-button drag and recomputes choiceIndex. mouseOn starts the drag, and mouseOff ends it,
 * snaps the handle and sends the chosen option through FancyClient.fancyConnect. Both mouse
 * handlers use values stored by the latest render.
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

import java.util.List;

import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;

public class OptionSlider implements MouseListener, GUIComponent, PullPanelComponent {

    //父版面組件坐標
    public int basePosition = GUIManager.menu.position;
    public int guiWidth;
    public int guiHeight;

    public int guiDWidth;
    public int guiDHeight;

    //物件ID
    public String objectID;
    //物件位置定位點
    public int position;
    //相對父版面組件
    public int x;
    public int y;
    //背景圖
    private Identifier backImage;
    private int backWidth;
    private int backHeight;
    //拉桿圖
    private Identifier pullImage;
    private int pullWidth;
    private int pullHeight;
    //字體大小
    private float fontSize;
    //字串列表
    private List<String> OptionList;

    //是否位於範圍內
    public boolean withinRange;

    /**
     * The handle's left edge from the bar's left edge, so it moves with the bar; NaN means not yet
     * placed.
     */
    public double pullPlace = Double.NaN;
    /**
     * True from a left press on the bar until the next left release; while true, each render moves
     * the handle to follow the mouse.
     */
    boolean click;

    /**
     * Bar's left edge from the latest render, reused by mouseOff to turn the mouse x into a handle
     * offset.
     */
    int mX;

    /**
     * Pixel width of one option slot.
     */
    double choiceSize;
    /**
     * Set from the select string at construction, then recomputed from the handle position on
     * every render.
     */
    int choiceIndex;

    private int fontHeight;


    public OptionSlider(OptionSliderJson optionSliderJson, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight){

        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;

        this.objectID = optionSliderJson.getObjectID();
        this.position = optionSliderJson.getPosition();
        this.x = optionSliderJson.getX();
        this.y = optionSliderJson.getY();

        this.backImage = ImageControl.getIdentifier(optionSliderJson.getBackImage());
        this.backWidth = optionSliderJson.getBackWidth();
        this.backHeight = optionSliderJson.getBackHeight();

        this.pullImage = ImageControl.getIdentifier(optionSliderJson.getPullImage());
        this.pullWidth = optionSliderJson.getPullWidth();
        this.pullHeight = optionSliderJson.getPullHeight();

        this.fontSize = optionSliderJson.getFontSize();
        this.fontHeight = (int) (WordUtil.fontHeight() * fontSize);

        this.OptionList = optionSliderJson.getOptionList();

        // Double division keeps the fractional slot width: a 100-wide bar with 3 options gives
        // slots of about 33.33.
        choiceSize = (double) backWidth / OptionList.size();


        // If the select string is missing, choiceIndex stays 0. The first render puts the handle
        // on this slot.
        if(OptionList.contains(optionSliderJson.getSelectString())){

            choiceIndex = OptionList.indexOf(optionSliderJson.getSelectString());
        }

    }


    @Override
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY) {
        Integer[] point;
        // Below 10 the bar is placed within the parent GUI size, otherwise within the scaled
        // window size.
        if(basePosition < 10){
            point = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, backWidth, backHeight, x, y, position);
        }else{
            int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
            int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();
            point = BasePosition.getObjectPoint(guiX, guiY, windowWidth, windowHeight, backWidth, backHeight, x, y, position);
        }
        mX = point[0];
        int mY = point[1];

        // On first render the handle is centred on the selected option's slot, kept inside the
        // bar as a drag keeps it.
        if(Double.isNaN(pullPlace)){
            // With choiceIndex 2, choiceSize 25 and pullWidth 10, the handle starts at 2.5 * 25 -
            // 5 = 57.5, then is clamped between 0 and backWidth - pullWidth.
            pullPlace = Math.min(Math.max((choiceIndex + 0.5) * choiceSize - pullWidth / 2.0, 0), backWidth - pullWidth);
        }

        withinRange = mouseX >= mX && mouseY >= mY && mouseX < mX + backWidth && mouseY < mY + backHeight;

        ImageDrawing.draw(mX, mY, backWidth, backHeight, backImage);

        if(click){
            // Centres the handle on the mouse and clamps it to the bar: with pullWidth 10 and the
            // mouse at mX + 3, moveX is mX - 2 and is raised to mX, giving pullPlace 0.
            double moveX = mouseX - (pullWidth / 2.0);

            if(moveX < mX){
                moveX = mX;
            }
            if(moveX > mX + backWidth - pullWidth){
                moveX = mX + backWidth - pullWidth;
            }

            pullPlace = moveX - mX;
        }

        // pullPlace can be fractional, so the handle may be drawn between whole pixels.
        ImageDrawing.draw(mX + pullPlace, mY, pullWidth, pullHeight, pullImage);

        if(!OptionList.isEmpty()) {
            // Handle centre divided by slot width: pullPlace 40, pullWidth 10 and choiceSize 25
            // give 45 / 25 = 1.8, index 1. With pullWidth at least 1, the clamp keeps the centre
            // below backWidth, so the index stays below the list size.
            choiceIndex = (int) ((pullPlace + (pullWidth / 2)) / choiceSize);

            int fontWidth = (int) (WordUtil.stringLength(OptionList.get(choiceIndex)) * fontSize);

            // Centres the text on the bar using its width and height scaled by fontSize.
            int fmX = mX + backWidth / 2 - fontWidth / 2;
            int fmY = mY + backHeight / 2 - fontHeight / 2;

            // push and pop keep the scale from reaching anything drawn after this text.
            matrixStack.push();
            matrixStack.scale(fontSize, fontSize, fontSize);
            // Dividing by the scale cancels it, so with fontSize 0.5 and fmX 100 the text is drawn
            // at 200 and lands at 100 on screen.
            int mmX = Math.round(fmX / fontSize);
            int mmY = Math.round(fmY / fontSize);
            FancyClient.fontRenderer.draw(matrixStack, OptionList.get(choiceIndex), mmX, mmY, 16777215);
            matrixStack.pop();
        }

    }

    @Override
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY) {

    }

    @Override
    public void upData(ComponentJson componentJson) {

    }

    @Override
    public boolean mouseOn(double mouseX, double mouseY, int button) {
        // Only the left button starts a drag, and only when the cursor was over the bar at the
        // latest render.
        if(button == 0){
            if (withinRange) {
                click = true;
                return true;
            }
        }


        return false;
    }

    @Override
    public boolean mouseOff(double mouseX, double mouseY, int button) {
        if(button == 0) {
            // Any left release ends the drag, even away from the bar.
            click = false;

            // A release outside the bar keeps the handle where the drag left it and sends nothing.
            if (withinRange) {
                double moveX = mouseX - (pullWidth / 2.0);
                if (moveX < mX) {
                    moveX = mX;
                }
                if (moveX > mX + backWidth - pullWidth) {
                    moveX = mX + backWidth - pullWidth;
                }

                pullPlace = moveX - mX;


                // Sends "objectID|option" with the index from the last render, not from the
                // pullPlace just set; an empty list has no option to send.
                if(!OptionList.isEmpty()) {
                    FancyClient.fancyConnect.send("input", objectID + "|" + OptionList.get(choiceIndex));
                }

                return true;
            }
        }

        return false;
    }

}
