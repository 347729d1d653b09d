/*
 * Holds one item component parsed by Gson: the item as an SNBT string, a draw scale and an anchor
 * position with offsets. getItemStack turns the string into a stack through ItemUtil each time it
 * is asked.
 */
package com.dalneto.fancyclient.screen.display;

import com.dalneto.fancyclient.api.item.ItemUtil;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

import net.minecraft.item.ItemStack;

/**
 * 物品顯示 JSON
 * item: the item as an SNBT string.
 */
public class ItemShowJson implements ComponentJson {

    private String object_name;
    //物品 SNBT
    private String item;
    private float scale;
    private int position;
    private int x;
    private int y;

    public static ItemShowJson readJSON(String json){
        return new Gson().fromJson(json, ItemShowJson.class);
    }

    /** No item gives ItemStack.EMPTY. */
    public ItemStack getItemStack() {
        // An item key absent from the JSON leaves the field null and gives the empty stack without
        // calling ItemUtil. Any non-null string, even an empty one, goes on to the parser.
        if(item == null){
            return ItemStack.EMPTY;
        }
        // The SNBT is parsed again on every call and nothing is cached in this object.
        return ItemUtil.jsonToItem(item);
    }

    public String getObject_name() {
        return object_name;
    }

    public float getScale() {
        return scale;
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
