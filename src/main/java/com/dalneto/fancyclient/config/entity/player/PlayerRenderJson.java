/*
 * Parses the objects attached to a player. Each object stays an unparsed JSON string under a key
 * that starts with its type.
 */
package com.dalneto.fancyclient.config.entity.player;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 掛在玩家身上的模型
 * objectList: key = type + name ("Image…", "Item…", "Text…"), value = that entity's JSON string.
 */
public class PlayerRenderJson {

    /**
     * The map stays empty when the JSON has no objectList key.
     */
    private Map<String, String> objectList = new LinkedHashMap<>();

    public static PlayerRenderJson readJSON(String json){
        return new Gson().fromJson(json, PlayerRenderJson.class);
    }

    public Map<String, String> getObjectList() {
        return objectList;
    }
}
