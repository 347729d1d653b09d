/*
 * Describes one clickable button read from menu JSON: its name, label, on and off images with
 * sizes, placement, left-click actions, a sub-menu, a target menu and whether to close after the
 * press. Sizes left at 0 are filled from the images only when refreshSize runs.
 */
package com.dalneto.fancyclient.screen.choice;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 按鈕 JSON
 */
public class ClickButtonJson implements ComponentJson {

    /**
     * ButtonJson copies this value as the name it reports.
     */
    private String object_name;
    private String display_name;
    //按下圖片
    private String image_on;
    private int width_on;
    private int height_on;
    //關閉圖片
    private String image_off;
    private int width_off;
    private int height_off;
    private int position;
    private int x;
    private int y;
    //左鍵動作
    private List<String> leftList = new ArrayList<>();
    //開啟次級菜單
    private String subMenu;
    //前往菜單
    private String to_menu;
    //按下後關閉
    private boolean close;

    /**
     * Gson matches keys to field names exactly, so the JSON must mix snake_case keys (image_on,
     * to_menu) with camelCase ones (leftList, subMenu). A missing close reads as false, and a
     * missing leftList stays empty.
     */
    public static ClickButtonJson readJSON(String json){
        return new Gson().fromJson(json, ClickButtonJson.class);
    }

    /** A size left at 0 takes the size of its image. 寬高為0時使用圖片大小 */
    public void refreshSize(){
        // Each size is filled on its own. For example, width_on 0 and height_on 30 takes only the
        // width from image_on and keeps 30.
        if(width_on == 0){
            width_on = ImageControl.getWidth(image_on);
        }
        if(height_on == 0){
            height_on = ImageControl.getHeight(image_on);
        }
        if(width_off == 0){
            width_off = ImageControl.getWidth(image_off);
        }
        if(height_off == 0){
            height_off = ImageControl.getHeight(image_off);
        }
    }

    public String getObject_name() {
        return object_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getImage_on() {
        return image_on;
    }

    public int getWidth_on() {
        return width_on;
    }

    public int getHeight_on() {
        return height_on;
    }

    public String getImage_off() {
        return image_off;
    }

    public int getWidth_off() {
        return width_off;
    }

    public int getHeight_off() {
        return height_off;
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

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getLeftList() {
        return leftList;
    }

    public String getSubMenu() {
        return subMenu;
    }

    public String getTo_menu() {
        return to_menu;
    }

    public boolean isClose() {
        return close;
    }
}
