/*
 * Attaches image, item and text displays to players, or detaches them, by filling or pruning the
 * ClientManager entity maps from a PlayerRenderJson string. renderPlayer keys each object by its
 * object-list key and picks its type from the key prefix; unRenderPlayer removes those same keys
 * from all three maps. Unlike the HUD path, neither method checks ClientManager.open, and no
 * object gets a refreshSize call.
 */
package com.dalneto.fancyclient.task;

import com.dalneto.fancyclient.api.module.image.ImageEntity;
import com.dalneto.fancyclient.api.module.item.ItemEntityShow;
import com.dalneto.fancyclient.api.module.text.TextEntity;
import com.dalneto.fancyclient.config.entity.player.PlayerRenderJson;
import com.dalneto.fancyclient.config.module.image.ImageEntityJson;
import com.dalneto.fancyclient.config.module.item.ItemEntityJson;
import com.dalneto.fancyclient.config.module.text.TextEntityJson;
import com.dalneto.fancyclient.manager.ClientManager;

public class RenderPlayerTask {

    /**
     * 取消掛在玩家身上的模型顯示
     * @param dataString PlayerRenderJson字串
     */
    public static void unRenderPlayer(String dataString){
        PlayerRenderJson playerRenderJson = PlayerRenderJson.readJSON(dataString);

        // Only the keys are read, so the string that was passed to renderPlayer also undoes it; a
        // key absent from a map leaves that map unchanged.
        for(String key : playerRenderJson.getObjectList().keySet()){
            ClientManager.imageEntityMap.remove(key);
            ClientManager.textEntityMap.remove(key);
            ClientManager.itemEntityShowMap.remove(key);
        }
    }

    /**
     * 要顯示在玩家身上的模型
     */
    public static void renderPlayer(String dataString){
        PlayerRenderJson playerRenderJson = PlayerRenderJson.readJSON(dataString);

        for(String key : playerRenderJson.getObjectList().keySet()){
            String objectString = playerRenderJson.getObjectList().get(key);
            // Keys starting with none of Image, Item or Text are ignored.
            if(key.startsWith("Image")){
                ImageEntityJson imageEntityJson = ImageEntityJson.readJSON(objectString);
                ImageEntity imageEntity = new ImageEntity(imageEntityJson);
                // A repeated key replaces the earlier object in the map.
                ClientManager.imageEntityMap.put(key, imageEntity);
            }else if(key.startsWith("Item")){
                ItemEntityJson itemEntityJson = ItemEntityJson.readJSON(objectString);
                ItemEntityShow itemEntityShow = new ItemEntityShow(itemEntityJson);
                ClientManager.itemEntityShowMap.put(key, itemEntityShow);
            }else if(key.startsWith("Text")){
                TextEntityJson textEntityJson = TextEntityJson.readJSON(objectString);
                TextEntity textEntity = new TextEntity(textEntityJson);
                ClientManager.textEntityMap.put(key, textEntity);
            }
        }
        
    }

}
