/*
 * Parses the HUD description. Each object stays an unparsed JSON string under a key made of its
 * type and name.
 */
package com.dalneto.fancyclient.screen;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HUD JSON
 * {"object_list":{"Item_1":"{...}", "Text_1":"{...}"}}
 */
public class HubJson {

    /**
     * The map stays empty when object_list is absent.
     */
    private Map<String, String> object_list = new LinkedHashMap<>();

    public static HubJson readJSON(String json){
        return new Gson().fromJson(json, HubJson.class);
    }

    public Map<String, String> getObject_list() {
        return object_list;
    }
}
