/*
 * Holds one item shown around a player: the player, the item as SNBT text, its scale, its
 * placement relative to the player and its rotations. getItemStack turns the text into an
 * ItemStack when asked.
 */
package com.dalneto.fancyclient.config.module.item;

import com.dalneto.fancyclient.api.item.ItemUtil;
import com.google.gson.Gson;

import net.minecraft.item.ItemStack;

/**
 * 玩家身邊的物品 JSON
 * item: the item as an SNBT string.
 */
public class ItemEntityJson {

    //玩家UUID
    private String uuidString;
    //物品 SNBT
    private String item;
    private float scale;
    //高度
    private double locationHeight;
    //角度
    private double locationAngle;
    //距離
    private double locationDistance;
    private float rotateX;
    private float rotateY;
    private float rotateZ;
    //每次渲染自轉角度
    private int autoRotationX;
    /**
     * The auto-rotation values are ints, so a fractional JSON number makes readJSON throw.
     */
    private int autoRotationY;
    private int autoRotationZ;

    /**
     * Missing keys leave numbers at 0 and strings null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static ItemEntityJson readJSON(String json){
        return new Gson().fromJson(json, ItemEntityJson.class);
    }

    /** No item gives ItemStack.EMPTY. */
    public ItemStack getItemStack() {
        // Nothing is cached, so each call parses item again through ItemUtil.jsonToItem. A missing
        // item key never reaches that parser.
        if(item == null){
            return ItemStack.EMPTY;
        }
        return ItemUtil.jsonToItem(item);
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
