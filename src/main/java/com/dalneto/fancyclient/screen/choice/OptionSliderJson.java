/*
 * Describes an option slider read from JSON: its id, option list, preselected option, font size,
 * background and handle images with sizes, and its placement. This class has no refreshSize, so
 * any size left at 0 in the JSON stays 0.
 */
package com.dalneto.fancyclient.screen.choice;

import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 選項滑桿 JSON
 */
public class OptionSliderJson implements ComponentJson {

    private String objectID;
    //選項
    private List<String> optionList = new ArrayList<>();
    //預設選中的選項
    private String selectString;
    private float fontSize;
    //背景圖片
    private String backImage;
    private int backWidth;
    private int backHeight;
    //拉桿圖片
    private String pullImage;
    private int pullWidth;
    private int pullHeight;
    private int position;
    private int x;
    private int y;

    /**
     * Missing numbers stay 0 and strings stay null. A JSON without optionList keeps the empty
     * list.
     */
    public static OptionSliderJson readJSON(String json){
        return new Gson().fromJson(json, OptionSliderJson.class);
    }

    public String getObjectID() {
        return objectID;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getOptionList() {
        return optionList;
    }

    /**
     * Nothing here checks that this value is one of the entries in optionList.
     */
    public String getSelectString() {
        return selectString;
    }

    public float getFontSize() {
        return fontSize;
    }

    public String getBackImage() {
        return backImage;
    }

    public int getBackWidth() {
        return backWidth;
    }

    public int getBackHeight() {
        return backHeight;
    }

    public String getPullImage() {
        return pullImage;
    }

    public int getPullWidth() {
        return pullWidth;
    }

    public int getPullHeight() {
        return pullHeight;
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
