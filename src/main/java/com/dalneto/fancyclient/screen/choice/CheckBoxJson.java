/*
 * Describes one check box read from menu JSON: its id, state text, label font, size and direction,
 * an image and size for each of the on and off states, and its placement. After readJSON, a size
 * left at 0 stays 0 until refreshSize replaces it with the matching image's size from
 * ImageControl.
 */
package com.dalneto.fancyclient.screen.choice;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

/**
 * 勾選框 JSON
 */
public class CheckBoxJson implements ComponentJson {

    private String objectID;
    //"true" / "false"
    private String checkState;
    //文字方向
    private int direction;
    private String displayFont;
    private float fontSize;
    private String onImage;
    private int onWidth;
    private int onHeight;
    private String offImage;
    private int offWidth;
    private int offHeight;
    private int position;
    private int x;
    private int y;

    /**
     * Missing numeric keys stay 0, so both the sizes and x and y default to 0, and missing strings
     * stay null.
     */
    public static CheckBoxJson readJSON(String json){
        return new Gson().fromJson(json, CheckBoxJson.class);
    }

    /** A size left at 0 takes the size of its image. 寬高為0時使用圖片大小 */
    public void refreshSize(){
        // Each size is checked on its own. With onWidth 20 and onHeight 0, the width stays 20 and
        // only the height comes from onImage, so the image's proportions are not kept. A size that
        // is already nonzero is never overwritten.
        if(onWidth == 0){
            onWidth = ImageControl.getWidth(onImage);
        }
        if(onHeight == 0){
            onHeight = ImageControl.getHeight(onImage);
        }
        if(offWidth == 0){
            offWidth = ImageControl.getWidth(offImage);
        }
        if(offHeight == 0){
            offHeight = ImageControl.getHeight(offImage);
        }
    }

    public String getObjectID() {
        return objectID;
    }

    public String getCheckState() {
        return checkState;
    }

    public int getDirection() {
        return direction;
    }

    public String getDisplayFont() {
        return displayFont;
    }

    public float getFontSize() {
        return fontSize;
    }

    public String getOnImage() {
        return onImage;
    }

    public int getOnWidth() {
        return onWidth;
    }

    public int getOnHeight() {
        return onHeight;
    }

    public String getOffImage() {
        return offImage;
    }

    public int getOffWidth() {
        return offWidth;
    }

    public int getOffHeight() {
        return offHeight;
    }

    public int getPosition() {
        return position;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
