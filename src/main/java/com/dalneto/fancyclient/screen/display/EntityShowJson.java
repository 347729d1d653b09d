/*
 * Holds one entity model's display settings, parsed by Gson from a JSON object; the getters hand
 * back the parsed values unchanged. Gson matches keys to field names, so this type reads objectID
 * and camelCase keys rather than the object_name key of the image, item and text types.
 */
package com.dalneto.fancyclient.screen.display;

import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

/**
 * 玩家模型顯示 JSON
 */
public class EntityShowJson implements ComponentJson {

    private String objectID;
    //模型大小
    private float size;
    private float bodyYaw;
    private float headYaw;
    private float headPitch;
    //模型位置微調
    private int modelAdjustment;
    private int position;
    private int x;
    private int y;

    /**
     * Builds a new Gson on each call. Any key missing from the JSON leaves its field at 0 or null,
     * so an empty object gives size 0 and position 0.
     */
    public static EntityShowJson readJSON(String json){
        return new Gson().fromJson(json, EntityShowJson.class);
    }

    public String getObjectID() {
        return objectID;
    }

    public float getSize() {
        return size;
    }

    public float getBodyYaw() {
        return bodyYaw;
    }

    public float getHeadYaw() {
        return headYaw;
    }

    public float getHeadPitch() {
        return headPitch;
    }

    public int getModelAdjustment() {
        return modelAdjustment;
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
