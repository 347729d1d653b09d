/*
 * Adds and removes HUD display objects in the ClientManager image, text label and item maps,
 * driven by HubJson strings. Both methods do nothing while ClientManager.open is false. showHub
 * stores each object under its object-list key, and hideHub removes those same keys, so sending
 * the same key set undoes a show.
 */
package com.dalneto.fancyclient.task;

import com.dalneto.fancyclient.api.module.image.ImageShow;
import com.dalneto.fancyclient.screen.display.ItemShow;
import com.dalneto.fancyclient.api.module.text.TextLabel;
import com.dalneto.fancyclient.screen.HubJson;
import com.dalneto.fancyclient.screen.display.ImageShowJson;
import com.dalneto.fancyclient.screen.display.ItemShowJson;
import com.dalneto.fancyclient.screen.display.TextLabelJson;
import com.dalneto.fancyclient.manager.ClientManager;

public class HubTask {

    /**
     * 隱藏平時顯示的物件
     * @param hubString HubJson字串
     */
    public static void hideHub(String hubString){
        // While the client is not open, the JSON is not even parsed.
        if(!ClientManager.open) return;
        HubJson hubJson = HubJson.readJSON(hubString);

        for(String objectName : hubJson.getObject_list().keySet()){
            // The key is removed from all three maps because its type is not decoded here;
            // removing an absent key changes nothing.
            ClientManager.imageShowMap.remove(objectName);
            ClientManager.textLabelMap.remove(objectName);
            ClientManager.itemShowMap.remove(objectName);
        }
    }

    /**
     * 平時顯示
     * @param hubString HubJson字串
     */
    public static void showHub(String hubString){
        if(!ClientManager.open) return;
        HubJson hubJson = HubJson.readJSON(hubString);
         
        for(String key : hubJson.getObject_list().keySet()){
            String objectString = hubJson.getObject_list().get(key);
            // Keys starting with none of Image, Text or Item are skipped, and only images get a
            // refreshSize call.
            if(key.startsWith("Image")){

                ImageShowJson imageShowJson = ImageShowJson.readJSON(objectString);
                imageShowJson.refreshSize();
                ImageShow imageShow = new ImageShow(imageShowJson);
                // put replaces any object already shown under this key, so resending a key updates
                // it rather than adding a second copy.
                ClientManager.imageShowMap.put(key, imageShow);

            }else if(key.startsWith("Text")){

                TextLabelJson textLabelJson = TextLabelJson.readJSON(objectString);
                TextLabel textLabel = new TextLabel(textLabelJson);
                ClientManager.textLabelMap.put(key, textLabel);
                
            }else if(key.startsWith("Item")){

                ItemShowJson itemShowJson = ItemShowJson.readJSON(objectString);
                ItemShow itemShow = new ItemShow(itemShowJson);
                ClientManager.itemShowMap.put(key, itemShow);

            }
        }
    }

}
