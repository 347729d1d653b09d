/*
 * Draws a drop-down choice box: a header image with the current text and, while open, a row or
 * column of option tiles that highlight under the mouse. renderGUI works out the header's screen
 * point each frame and keeps it in mX and mY. renderOption and mouseOption read those fields, so
 * clicks are tested against the position from the last render. mouseOn toggles the list when the
 * header is hit; otherwise a click on an open list picks an option. After any other press it sends
 * an "input" message with the id and current text.
 */
package com.dalneto.fancyclient.screen.choice;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.api.screen.MouseListener;
import com.dalneto.fancyclient.api.screen.PullPanelComponent;
import com.dalneto.fancyclient.manager.GUIManager;

import java.util.List;

import net.minecraft.client.gui.widget.ClickableWidget;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;

public class ChoiceBox implements MouseListener, GUIComponent, PullPanelComponent {
    /** 基本位置 */
    public int basePosition = GUIManager.menu.position;
    /**
     * Panel size given to BasePosition while basePosition is below 10.
     */
    public int guiWidth;
    public int guiHeight;
    public int guiDWidth;
    public int guiDHeight;

    public String objectID;
    /** 位置 */
    public int position;
    /** X */
    public int x;
    /** Y */
    public int y;

    /** 顯示的文字 */
    public String display;

    /** 開啟的圖片 */
    public Identifier imageOn;
    /** 寬 */
    public int objectWidthOn;
    /** 高 */
    public int objectHeightOn;
    /** 關閉的圖片 */
    public Identifier imageOff;
    /** 寬 */
    public int objectWidthOff;
    /** 高 */
    public int objectHeightOff;
    /** 選項底圖 */
    private Identifier onBackImage;
    private int onBackWidth;
    private int onBackHeight;
    private Identifier offBackImage;
    private int offBackWidth;
    private int offBackHeight;
    /** 方向 */
    private int direction;
    /** 選項間隔空間 */
    private int space;

    /** 選項列表 */
    private List<String> OptionList;

    /**
     * Header hover result from the last renderGUI, read by mouseOn.
     */
    public boolean withinRange;
    /** 選項是否展開 */
    public boolean open;
    /**
     * Header's top-left corner from the last renderGUI, shared with renderOption and mouseOption.
     */
    int mX;
    int mY;
    
    /** 初始化 */
    public ChoiceBox(ChoiceBoxJson choiceBoxJson, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight){
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;
        this.objectID = choiceBoxJson.getObjectID();
        this.position = choiceBoxJson.getPosition();
        this.x = choiceBoxJson.getX();
        this.y = choiceBoxJson.getY();
        this.display = choiceBoxJson.getDisplayFont();
        this.imageOn = ImageControl.getIdentifier(choiceBoxJson.getOnImage());
        this.objectWidthOn = choiceBoxJson.getOnWidth();
        this.objectHeightOn = choiceBoxJson.getOnHeight();
        this.imageOff = ImageControl.getIdentifier(choiceBoxJson.getOffImage());
        this.objectWidthOff = choiceBoxJson.getOffWidth();
        this.objectHeightOff = choiceBoxJson.getOffHeight();
        this.onBackImage = ImageControl.getIdentifier(choiceBoxJson.getOnBackImage());
        this.onBackWidth = choiceBoxJson.getOnBackWidth();
        this.onBackHeight = choiceBoxJson.getOnBackHeight();
        this.offBackImage = ImageControl.getIdentifier(choiceBoxJson.getOffBackImage());
        this.offBackWidth = choiceBoxJson.getOffBackWidth();
        this.offBackHeight = choiceBoxJson.getOffBackHeight();
        this.direction = choiceBoxJson.getDirection();
        this.space = choiceBoxJson.getSpace();


        // Options are drawn and tested in list order; an option's index sets its offset from the
        // header.
        this.OptionList = choiceBoxJson.getOptionList();

    }
    /** 資料更新 */
    public void upData(ComponentJson componentJson){
    }
    /** 呈現GUI */
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY){
        Integer[] integers;
        // Below 10 the point is placed within the panel's size, otherwise within the scaled
        // window's size; both calls still pass guiX and guiY as the origin.
        if(basePosition < 10) integers = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, objectWidthOff, objectHeightOff, x, y, position);
        else integers = BasePosition.getObjectPoint(guiX, guiY, FancyClient.minecraft.getWindow().getScaledWidth(), FancyClient.minecraft.getWindow().getScaledHeight(), objectWidthOff, objectHeightOff, x, y, position);

        mX = integers[0];
        mY = integers[1];
        // The point is placed with the closed size, but the hover area uses the open size.
        withinRange = mouseX >= mX
                && mouseY >= mY
                && mouseX < mX + objectWidthOn
                && mouseY < mY + objectHeightOn;

        if(open){
            // The list is drawn only while open, after the open header image.
            ImageDrawing.draw(mX, mY, objectWidthOn, objectHeightOn, imageOn);

            renderOption(matrixStack, mouseX, mouseY);
        }else {
            ImageDrawing.draw(mX, mY, objectWidthOff, objectHeightOff, imageOff);
        }

        // Text is centered on the open width; the vertical offset is (height - 8) / 2, e.g. 6 for
        // a height of 20.
        ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, display, mX + (objectWidthOn / 2), mY + ((objectHeightOn - 8) / 2), 16777215 );

    }
    /**
     * Lays out each option by direction; any value other than 1 to 4 draws nothing. Each option's
     * hit area uses the off-back size, and a hovered option is drawn with the on-back image and
     * size.
     */
    public void renderOption(MatrixStack matrixStack, int mouseX, int mouseY){

        /* 1 = 往下開啟      | 2 = 往左開啟
         * 3 = 往上開啟      | 4 = 往右開啟  */
        if(direction == 1){
            for(int i = 0; i < OptionList.size(); i++){
                String optionString = OptionList.get(i);
                // Downward: option i starts one open header height plus i times space below the
                // header. With height 20 and space 22, option 2 starts at mY + 64.
                int height = objectHeightOn + (space * i);

                boolean optionWithinRange = mouseX >= mX
                        && mouseY >= mY + height
                        && mouseX < mX + offBackWidth
                        && mouseY < mY + height + offBackHeight;
                if(optionWithinRange){
                    ImageDrawing.draw(mX, mY + height, onBackWidth, onBackHeight, onBackImage);
                    ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, optionString, mX + (onBackWidth / 2), mY + height + ((onBackHeight - 8) / 2), 16777215 );
                }else {
                    ImageDrawing.draw(mX, mY + height, offBackWidth, offBackHeight, offBackImage);
                    ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, optionString, mX + (offBackWidth / 2), mY + height + ((offBackHeight - 8) / 2), 16777215 );
                }

            }

        }

        if(direction == 2){
            for(int i = 0; i < OptionList.size(); i++){
                String optionString = OptionList.get(i);
                // Leftward: the offset is negative, and option 0 starts one open header width left
                // of mX. With width 60 and space 62, option 1 starts at mX - 122.
                int width = (objectWidthOn * -1) + ((space * i) * -1);

                boolean optionWithinRange = mouseX >= mX + width
                        && mouseY >= mY
                        && mouseX < mX + width + offBackWidth
                        && mouseY < mY + offBackHeight;
                if(optionWithinRange){
                    ImageDrawing.draw(mX + width, mY, onBackWidth, onBackHeight, onBackImage);
                    ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, optionString, mX + width + (onBackWidth / 2), mY + ((onBackHeight - 8) / 2), 16777215 );
                }else {
                    ImageDrawing.draw(mX + width, mY, offBackWidth, offBackHeight, offBackImage);
                    ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, optionString, mX + width + (offBackWidth / 2), mY + ((offBackHeight - 8) / 2), 16777215 );
                }

            }
        }

        if(direction == 3){
            for(int i = 0; i < OptionList.size(); i++){
                String optionString = OptionList.get(i);
                // Upward: mirror of the downward case. Option i's top edge is at mY -
                // objectHeightOn - space * i.
                int height = (objectHeightOn * -1) + ((space * i) * -1);

                boolean optionWithinRange = mouseX >= mX
                        && mouseY >= mY + height
                        && mouseX < mX + offBackWidth
                        && mouseY < mY + height + offBackHeight;
                if(optionWithinRange){
                    ImageDrawing.draw(mX, mY + height, onBackWidth, onBackHeight, onBackImage);
                    ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, optionString, mX + (onBackWidth / 2), mY + height + ((onBackHeight - 8) / 2), 16777215 );
                }else {
                    ImageDrawing.draw(mX, mY + height, offBackWidth, offBackHeight, offBackImage);
                    ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, optionString, mX + (offBackWidth / 2), mY + height + ((offBackHeight - 8) / 2), 16777215 );
                }

            }
        }

        if(direction == 4){
            for(int i = 0; i < OptionList.size(); i++){
                String optionString = OptionList.get(i);
                // Rightward: option i starts at mX + objectWidthOn + space * i, level with the
                // header's top.
                int width = objectWidthOn + (space * i);

                boolean optionWithinRange = mouseX >= mX + width
                        && mouseY >= mY
                        && mouseX < mX + width + offBackWidth
                        && mouseY < mY + offBackHeight;
                if(optionWithinRange){
                    ImageDrawing.draw(mX + width, mY, onBackWidth, onBackHeight, onBackImage);
                    ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, optionString, mX + width + (onBackWidth / 2), mY + ((onBackHeight - 8) / 2), 16777215 );
                }else {
                    ImageDrawing.draw(mX + width, mY, offBackWidth, offBackHeight, offBackImage);
                    ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, optionString, mX + width + (offBackWidth / 2), mY + ((offBackHeight - 8) / 2), 16777215 );
                }

            }

        }



    }
    /** 呈現下拉事件 */
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY){

    }
    /** 鼠標事件 */
    public boolean mouseOn(double mouseX, double mouseY, int state){
        // Only state 0 is handled; every other state returns false without any change.
        if(state == 0){
            if(withinRange){
                // A header hit flips open and returns true, so no option is picked and nothing is
                // sent.
                this.open = !this.open;
                return true;
            }else {
                // Only while open, since the option areas are tested by position alone.
                if(open) mouseOption(mouseX, mouseY);
                // Sent after any option pick, so display may already hold the new choice. This
                // also happens when the list was closed and nothing changed.
                FancyClient.fancyConnect.send("input",objectID + "|" + display);
            }
        }
        return false;
    }

    /**
     * Uses the same offsets and hit areas as renderOption, so a click lands on the option drawn
     * under the mouse. The loop does not stop at a match: if options overlap because space is
     * smaller than the tile size, the last match is used. A match sets display and closes the
     * list.
     */
    public void mouseOption(double mouseX, double mouseY){

        /* 1 = 往下開啟      | 2 = 往左開啟
         * 3 = 往上開啟      | 4 = 往右開啟  */
        if(direction == 1){
            for(int i = 0; i < OptionList.size(); i++){
                String optionString = OptionList.get(i);
                // Must match the offset in renderOption for the downward case.
                int height = objectHeightOn + (space * i);

                boolean optionWithinRange = mouseX >= mX
                        && mouseY >= mY + height
                        && mouseX < mX + offBackWidth
                        && mouseY < mY + height + offBackHeight;
                if(optionWithinRange){
                    this.display = optionString;
                    this.open = false;
                }

            }

        }

        if(direction == 2){
            for(int i = 0; i < OptionList.size(); i++){
                String optionString = OptionList.get(i);
                // Must match the leftward offset in renderOption.
                int width = (objectWidthOn * -1) + ((space * i) * -1);

                boolean optionWithinRange = mouseX >= mX + width
                        && mouseY >= mY
                        && mouseX < mX + width + offBackWidth
                        && mouseY < mY + offBackHeight;
                if(optionWithinRange){
                    this.display = optionString;
                    this.open = false;
                }

            }
        }

        if(direction == 3){
            for(int i = 0; i < OptionList.size(); i++){
                String optionString = OptionList.get(i);
                // Must match the upward offset in renderOption.
                int height = (objectHeightOn * -1) + ((space * i) * -1);

                boolean optionWithinRange = mouseX >= mX
                        && mouseY >= mY + height
                        && mouseX < mX + offBackWidth
                        && mouseY < mY + height + offBackHeight;
                if(optionWithinRange){
                    this.display = optionString;
                    this.open = false;
                }

            }
        }

        if(direction == 4){
            for(int i = 0; i < OptionList.size(); i++){
                String optionString = OptionList.get(i);
                // Must match the rightward offset in renderOption.
                int width = objectWidthOn + (space * i);

                boolean optionWithinRange = mouseX >= mX + width
                        && mouseY >= mY
                        && mouseX < mX + width + offBackWidth
                        && mouseY < mY + offBackHeight;
                if(optionWithinRange){
                    this.display = optionString;
                    this.open = false;
                }

            }

        }

    }

}
