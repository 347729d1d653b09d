/*
 * Describes one drop-down choice box read from menu JSON: its id, opening direction, font, options
 * and their spacing, four images with sizes, and its placement. The on and off images and their
 * back images each have their own width and height. Any size left at 0 remains 0 until refreshSize
 * fills it from ImageControl.
 */
package com.dalneto.fancyclient.screen.choice;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉選擇框 JSON
 */
public class ChoiceBoxJson implements ComponentJson {

    private String objectID;
    //展開方向
    private int direction;
    private String displayFont;
    //選項
    private List<String> optionList = new ArrayList<>();
    //選項間距
    private int space;
    private String onImage;
    private int onWidth;
    private int onHeight;
    private String offImage;
    private int offWidth;
    private int offHeight;
    private String onBackImage;
    private int onBackWidth;
    private int onBackHeight;
    private String offBackImage;
    private int offBackWidth;
    private int offBackHeight;
    private int position;
    private int x;
    private int y;

    /**
     * Missing numeric keys stay 0 and strings stay null. A JSON without optionList keeps the empty
     * list, but an explicit null sets the field to null.
     */
    public static ChoiceBoxJson readJSON(String json){
        return new Gson().fromJson(json, ChoiceBoxJson.class);
    }

    /** A size left at 0 takes the size of its image. 寬高為0時使用圖片大小 */
    public void refreshSize(){
        // Each of the eight sizes is checked on its own against its own image. For example,
        // onWidth 40 with onHeight 0 keeps 40 and takes only the height from onImage, so
        // proportions can change. Sizes that are already nonzero are never touched.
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
        // The back images follow the same rule as the on and off images, each using its own image
        // path.
        if(onBackWidth == 0){
            onBackWidth = ImageControl.getWidth(onBackImage);
        }
        if(onBackHeight == 0){
            onBackHeight = ImageControl.getHeight(onBackImage);
        }
        if(offBackWidth == 0){
            offBackWidth = ImageControl.getWidth(offBackImage);
        }
        if(offBackHeight == 0){
            offBackHeight = ImageControl.getHeight(offBackImage);
        }
    }

    public String getObjectID() {
        return objectID;
    }

    public int getDirection() {
        return direction;
    }

    public String getDisplayFont() {
        return displayFont;
    }

    /**
     * Returns the stored list itself, so callers share it and any change they make is seen
     * everywhere.
     */
    public List<String> getOptionList() {
        return optionList;
    }

    /**
     * The value is used as given; a missing key leaves it at 0.
     */
    public int getSpace() {
        return space;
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

    public String getOnBackImage() {
        return onBackImage;
    }

    public int getOnBackWidth() {
        return onBackWidth;
    }

    public int getOnBackHeight() {
        return onBackHeight;
    }

    public String getOffBackImage() {
        return offBackImage;
    }

    public int getOffBackWidth() {
        return offBackWidth;
    }

    public int getOffBackHeight() {
        return offBackHeight;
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
