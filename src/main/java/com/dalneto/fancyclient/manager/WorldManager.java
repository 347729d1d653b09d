/*
 * Keeps three process-wide static maps, keyed by string, for the text, image and item entity
 * objects of the api module packages. Any caller can read or change them directly, and clear
 * empties all three at once.
 */
package com.dalneto.fancyclient.manager;

import com.dalneto.fancyclient.api.module.image.ImageEntity;
import com.dalneto.fancyclient.api.module.item.ItemEntityShow;
import com.dalneto.fancyclient.api.module.text.TextEntity;

import java.util.HashMap;
import java.util.Map;

public class WorldManager {

    public static Map<String, TextEntity> textEntityMap_World = new HashMap<>();
    public static Map<String, ImageEntity> imageEntityMap_World = new HashMap<>();
    public static Map<String, ItemEntityShow> itemEntityShowMap_World = new HashMap<>();

    public static void clear(){
        textEntityMap_World.clear();
        imageEntityMap_World.clear();
        itemEntityShowMap_World.clear();
    }

}
