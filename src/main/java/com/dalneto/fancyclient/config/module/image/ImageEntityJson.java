/*
 * Holds one image shown around a player, as read by Gson. It records which player, which image and
 * its size, where the image sits relative to the player, its fixed rotation and the rotation added
 * on each render. Only readJSON sets the fields; the getters just return them.
 */
package com.dalneto.fancyclient.config.module.image;

import com.google.gson.Gson;

/**
 * 玩家身邊的圖片 JSON
 */
public class ImageEntityJson {

    //玩家UUID
    private String uuidString;
    private String image;
    private float scale;
    private float width;
    private float height;
    //高度
    private double locationHeight;
    //角度
    private double locationAngle;
    //距離
    private double locationDistance;
    private int direction;
    private float rotateX;
    private float rotateY;
    private float rotateZ;
    //每次渲染自轉角度
    private int autoRotationX;
    /**
     * The auto-rotation values are ints, so a fractional JSON number such as 1.5 makes readJSON
     * throw.
     */
    private int autoRotationY;
    private int autoRotationZ;

    /**
     * Missing keys leave numbers at 0 and strings null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static ImageEntityJson readJSON(String json){
        return new Gson().fromJson(json, ImageEntityJson.class);
    }

    public String getUuidString() {
        return uuidString;
    }

    public String getImage() {
        return image;
    }

    public float getScale() {
        return scale;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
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

    public int getDirection() {
        return direction;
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
