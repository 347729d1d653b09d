/*
 * Describes a menu button read from JSON: its id, font, the child components it holds, its on and
 * off images with sizes, and its placement. Each child stays an unparsed JSON string under a key
 * made of its type and name. refreshSize replaces any size left at 0 with its image's size.
 */
package com.dalneto.fancyclient.screen.choice;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 菜單按鈕 JSON
 * objectMap: the child components shown while open, key = type + name, value = JSON string.
 */
public class MenuButtonJson implements ComponentJson {

    private String objectID;
    private String displayFont;
    /**
     * The map stays empty when objectMap is absent from the JSON.
     */
    private Map<String, String> objectMap = new LinkedHashMap<>();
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
     * Missing numeric keys stay 0 and strings stay null; malformed JSON throws
     * JsonSyntaxException.
     */
    public static MenuButtonJson readJSON(String json){
        return new Gson().fromJson(json, MenuButtonJson.class);
    }

    /** A size left at 0 takes the size of its image. 寬高為0時使用圖片大小 */
    public void refreshSize(){
        // For example, onWidth 0 with a 64 by 20 onImage becomes 64, while an onHeight already set
        // is kept. Each of the four sizes is handled separately.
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

    public String getDisplayFont() {
        return displayFont;
    }

    /**
     * Returns the stored map, so callers share it and see each other's changes.
     */
    public Map<String, String> getObjectMap() {
        return objectMap;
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
