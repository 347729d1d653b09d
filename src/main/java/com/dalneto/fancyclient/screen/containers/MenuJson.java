/*
 * Describes one menu read from JSON: its name, background image and size, placement, and child
 * components. Each child stays an unparsed JSON string under a key made of its type and name.
 * refreshSize fills a width or height left at 0 from the image.
 */
package com.dalneto.fancyclient.screen.containers;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 菜單 JSON
 * object_list: key = component type + name, value = that component's own JSON string.
 */
public class MenuJson implements ComponentJson {

    private String menu_name;
    private String image;
    private int width;
    private int height;
    private int position;
    private int x;
    private int y;
    /**
     * The map stays empty when object_list is absent.
     */
    private Map<String, String> object_list = new LinkedHashMap<>();

    public static MenuJson readJSON(String json){
        return new Gson().fromJson(json, MenuJson.class);
    }

    /** A size left at 0 takes the size of its image. 寬高為0時使用圖片大小 */
    public void refreshSize(){
        // Width and height are checked separately, so width 0 and height 100 takes only the width
        // from the image.
        if(width == 0){
            width = ImageControl.getWidth(image);
        }
        if(height == 0){
            height = ImageControl.getHeight(image);
        }
    }

    public String getMenu_name() {
        return menu_name;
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

    public int getPosition() {
        return position;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Map<String, String> getObject_list() {
        return object_list;
    }
}
