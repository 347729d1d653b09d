/*
 * Applies HUD messages to the shared HUDManager maps. showHub parses each object_list entry into
 * an ImageShow, TextLabel or ItemShow stored under its key, and hideHub removes entries by that
 * same key. The key serves both as the element's name and as its type, through its prefix, for
 * example Image_logo.
 */
package com.dalneto.fancyclient.communication;

import com.dalneto.fancyclient.manager.HUDManager;
import com.dalneto.fancyclient.screen.HubJson;
import com.dalneto.fancyclient.screen.display.ImageShow;
import com.dalneto.fancyclient.screen.display.ImageShowJson;
import com.dalneto.fancyclient.screen.display.ItemShow;
import com.dalneto.fancyclient.screen.display.ItemShowJson;
import com.dalneto.fancyclient.screen.display.TextLabel;
import com.dalneto.fancyclient.screen.display.TextLabelJson;

public class HeadUpDisplay {

    //global 全局 HUD 容器
    public static void hideHub(String message){
        //{"object_list":{"DeathMessage_Item_1":"", "DeathMessage_Item_2":""}}
        HubJson hubJson = HubJson.readJSON(message);

        // Only the key is used: it is removed from all three maps, since its prefix is not checked
        // here.
        hubJson.getObject_list().forEach((type, value) -> {
            HUDManager.imageShowMap_HUD.remove(type);
            HUDManager.textLabelMap_HUD.remove(type);
            HUDManager.itemShowMap_HUD.remove(type);
        });

    }

    //Show HUD JSON
    public static void showHub(String message){
        HubJson hubJson = HubJson.readJSON(message);

        // Keys with no Image, Text or Item prefix add nothing.
        hubJson.getObject_list().forEach((type, value) -> {
            if(type.startsWith("Image")){
                //Turn into a ImageJsonObject
                ImageShowJson imageShowJson = ImageShowJson.readJSON(value);
                imageShowJson.refreshSize();
                ImageShow imageShow = new ImageShow(imageShowJson);
                // put replaces any element already stored under the same key, so resending a key
                // updates what is shown.
                HUDManager.imageShowMap_HUD.put(type, imageShow);
            }
            if(type.startsWith("Text")){
                TextLabelJson textLabelJson = TextLabelJson.readJSON(value);
                TextLabel textLabel = new TextLabel(textLabelJson);
                HUDManager.textLabelMap_HUD.put(type, textLabel);
            }
            if(type.startsWith("Item")){
                ItemShowJson itemShowJson = ItemShowJson.readJSON(value);
                ItemShow itemShow = new ItemShow(itemShowJson);
                HUDManager.itemShowMap_HUD.put(type, itemShow);
            }
        });
    }

}
