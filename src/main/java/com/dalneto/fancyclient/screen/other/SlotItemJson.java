/*
 * Holds one inventory-style slot parsed by Gson: which slot it shows, whether it is custom, the
 * item SNBT, the item scale, a background image with its size, and the anchor position. Unlike the
 * image and field types, nothing here fills sizes from the image, so an objectWidth or
 * objectHeight left out stays 0.
 */
package com.dalneto.fancyclient.screen.other;

import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

/**
 * 物品欄位 JSON
 * custom = false: shows the player's inventory slot slotID; true: shows itemJson (SNBT).
 */
public class SlotItemJson implements ComponentJson {

    /**
     * The tests give ids such as chest.slot.3, and the number after the last dot then appears in
     * the CustomPlace messages the slot sends.
     */
    private String objectID;
    private int slotID;
    private boolean custom;
    /**
     * Read only for custom slots. For an inventory slot the JSON may leave it out, and the field
     * stays null.
     */
    private String itemJson;
    private float itemScale;
    private String image;
    /**
     * These size the slot box the pointer has to fall in; the tests use 18x18.
     */
    private int objectWidth;
    private int objectHeight;
    private int position;
    private int x;
    private int y;

    /**
     * The keys are camelCase field names; custom defaults to false when absent, making the slot an
     * inventory slot.
     */
    public static SlotItemJson readJSON(String json){
        return new Gson().fromJson(json, SlotItemJson.class);
    }

    public String getObjectID() {
        return objectID;
    }

    public int getSlotID() {
        return slotID;
    }

    public boolean isCustom() {
        return custom;
    }

    public String getItemJson() {
        return itemJson;
    }

    public float getItemScale() {
        return itemScale;
    }

    public String getImage() {
        return image;
    }

    public int getObjectWidth() {
        return objectWidth;
    }

    public int getObjectHeight() {
        return objectHeight;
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
