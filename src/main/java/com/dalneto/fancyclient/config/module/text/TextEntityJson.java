/*
 * Holds one block of text shown around a player: the player, the lines, their scale, spacing and
 * alignment, the placement relative to the player and the fixed and per-render rotations.
 */
package com.dalneto.fancyclient.config.module.text;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩家身邊的文字 JSON
 */
public class TextEntityJson {

    //玩家UUID
    private String uuidString;
    //字的大小
    private float scale;
    //高度
    private double locationHeight;
    //角度
    private double locationAngle;
    //距離
    private double locationDistance;
    //行距
    private int rowHeight;
    //對齊位置
    private int align;
    //所有文字
    private List<String> textList = new ArrayList<>();
    private float rotateX;
    private float rotateY;
    private float rotateZ;
    //每次渲染自轉角度
    private int autoRotationX;
    /**
     * All three auto-rotation values are ints, so a fractional JSON number makes readJSON throw.
     */
    private int autoRotationY;
    private int autoRotationZ;

    /**
     * A JSON without textList keeps the empty list from the initializer, but "textList": null sets
     * the field to null. Missing numbers stay 0.
     */
    public static TextEntityJson readJSON(String json){
        return new Gson().fromJson(json, TextEntityJson.class);
    }

    public String getUuidString() {
        return uuidString;
    }

    public float getScale() {
        return scale;
    }

    public double getLocationHeight() {
        return locationHeight;
    }

    public double getLocationAngle() {
        return locationAngle;
    }

    public double getLocationDistance() {
        return locationDistance;
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public int getAlign() {
        return align;
    }

    /**
     * Returns the stored list itself, so a change made by one caller is seen by every later
     * reader.
     */
    public List<String> getTextList() {
        return textList;
    }

    public float getRotateX() {
        return rotateX;
    }

    public float getRotateY() {
        return rotateY;
    }

    public float getRotateZ() {
        return rotateZ;
    }

    public int getAutoRotationX() {
        return autoRotationX;
    }

    public int getAutoRotationY() {
        return autoRotationY;
    }

    public int getAutoRotationZ() {
        return autoRotationZ;
    }
}
