/*
 * Describes a pull-out panel read from JSON: its id, image, content size, visible size, start
 * offsets, placement and child components. Each child stays an unparsed JSON string under a key
 * made of its type and name.
 */
package com.dalneto.fancyclient.screen.containers;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 拉出面板 JSON
 * width/height: the full content size; displayWidth/displayHeight: the visible window.
 */
public class PullPanelJson implements ComponentJson {

    private String objectID;
    private String image;
    private int width;
    private int height;
    private int displayWidth;
    private int displayHeight;
    /**
     * startX and startY are read as given; nothing here derives or checks them.
     */
    private int startX;
    private int startY;
    private int position;
    private int x;
    private int y;
    /**
     * The map stays empty when objectList is absent from the JSON.
     */
    private Map<String, String> objectList = new LinkedHashMap<>();

    /**
     * Missing numbers stay 0 and strings stay null; malformed JSON throws JsonSyntaxException.
     */
    public static PullPanelJson readJSON(String json){
        return new Gson().fromJson(json, PullPanelJson.class);
    }

    /** Only the content size follows the image; the display size is never filled in. */
    public void refreshSize(){
        // For example, width 0 with a 200 by 300 image becomes 200, while a height already set
        // stays as it is.
        if(width == 0){
            width = ImageControl.getWidth(image);
        }
        if(height == 0){
            height = ImageControl.getHeight(image);
        }
    }

    public String getObjectID() {
        return objectID;
    }

    public String getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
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

    public Map<String, String> getObjectList() {
        return objectList;
    }
}
