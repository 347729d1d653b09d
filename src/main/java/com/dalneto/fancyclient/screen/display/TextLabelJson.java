/*
 * Holds one text label parsed by Gson: its lines, a scale, row height, spacing, alignment, a
 * vertical flag and the anchor position with offsets. The getters return the parsed values, and
 * the line list is handed out as the same list object this instance holds.
 */
package com.dalneto.fancyclient.screen.display;

import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字標籤 JSON
 */
public class TextLabelJson implements ComponentJson {

    private String object_name;
    //所有文字
    private List<String> text_list = new ArrayList<>();
    private float scale;
    //行高
    private int row_height;
    //行距
    private int line_spacing;
    //對齊位置
    private int align;
    //直式
    private boolean vertical;
    private int position;
    private int x;
    private int y;

    /**
     * Key names must match the fields exactly (text_list, row_height, line_spacing); an absent
     * number stays 0 and an absent vertical stays false.
     */
    public static TextLabelJson readJSON(String json){
        return new Gson().fromJson(json, TextLabelJson.class);
    }

    public String getObject_name() {
        return object_name;
    }

    /**
     * Returns the field itself, so a caller that changes the list changes this label's lines.
     */
    public List<String> getText_list() {
        return text_list;
    }

    public float getScale() {
        return scale;
    }

    public int getRow_height() {
        return row_height;
    }

    public int getLine_spacing() {
        return line_spacing;
    }

    public int getAlign() {
        return align;
    }

    public boolean isVertical() {
        return vertical;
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
