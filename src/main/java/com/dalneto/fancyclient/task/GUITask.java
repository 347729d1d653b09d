/*
 * Turns menu JSON strings into screen state. openMenu parses a MenuJson, builds a new Menu from it
 * and stores it in ClientManager.menu. upDataMenu parses a later MenuJson and pushes each listed
 * object's data into the matching component of that stored menu, so it needs openMenu to have run
 * first. Each entry's key prefix picks the JSON type used to decode it.
 */
package com.dalneto.fancyclient.task;

import com.dalneto.fancyclient.api.gui.Menu;
import com.dalneto.fancyclient.client.FancyClientClient;
import com.dalneto.fancyclient.screen.containers.MenuJson;
import com.dalneto.fancyclient.screen.choice.ClickButtonJson;
import com.dalneto.fancyclient.screen.display.ImageShowJson;
import com.dalneto.fancyclient.screen.display.ItemShowJson;
import com.dalneto.fancyclient.screen.containers.PullPanelJson;
import com.dalneto.fancyclient.screen.display.TextLabelJson;
import com.dalneto.fancyclient.screen.enter.TextFieldJson;
import com.dalneto.fancyclient.manager.ClientManager;

import net.minecraft.client.MinecraftClient;
import net.minecraft.text.Text;

public class GUITask {

    /**
     * 更新菜单数据
     * @param menuJsonString 菜单数据字符串
     */
    public static void upDataMenu(String menuJsonString){
        MenuJson menuJson = MenuJson.readJSON(menuJsonString);
        menuJson.refreshSize();
        // Each object-list entry holds a JSON string, and its key's prefix picks the parser; keys
        // with none of the listed prefixes are skipped.
        for(String key : menuJson.getObject_list().keySet()){
            String objectString = menuJson.getObject_list().get(key);
            if(key.startsWith("Button")){
                ClickButtonJson clickButtonJson = ClickButtonJson.readJSON(objectString);
                clickButtonJson.refreshSize();
                String object_id = clickButtonJson.getObject_name();
                // Objects whose name has no component in the current menu are ignored rather than
                // added.
                if (ClientManager.menu.guiComponentMap.containsKey(object_id)){
                    ClientManager.menu.guiComponentMap.get(object_id).upData(clickButtonJson);
                }
            }else if(key.startsWith("TextField")){
                TextFieldJson textFieldJson = TextFieldJson.readJSON(objectString);
                textFieldJson.refreshSize();
                String object_id = textFieldJson.getObject_name();
                if (ClientManager.menu.guiComponentMap.containsKey(object_id)){
                    ClientManager.menu.guiComponentMap.get(object_id).upData(textFieldJson);
                }
            }else if(key.startsWith("Image")){
                ImageShowJson imageShowJson = ImageShowJson.readJSON(objectString);
                imageShowJson.refreshSize();
                String object_id = imageShowJson.getObject_name();
                if (ClientManager.menu.guiComponentMap.containsKey(object_id)){
                    ClientManager.menu.guiComponentMap.get(object_id).upData(imageShowJson);
                }
            }else if(key.startsWith("Text")){
                TextLabelJson textLabelJson = TextLabelJson.readJSON(objectString);
                String object_id = textLabelJson.getObject_name();
                if (ClientManager.menu.guiComponentMap.containsKey(object_id)){
                    ClientManager.menu.guiComponentMap.get(object_id).upData(textLabelJson);
                }
            }else if(key.startsWith("Item")){
                ItemShowJson itemShowJson = ItemShowJson.readJSON(objectString);
                String object_id = itemShowJson.getObject_name();
                if (ClientManager.menu.guiComponentMap.containsKey(object_id)){
                    ClientManager.menu.guiComponentMap.get(object_id).upData(itemShowJson);
                }
            }else if(key.startsWith("PullPanel")){
                PullPanelJson pullPanelJson = PullPanelJson.readJSON(objectString);
                // Pull panels are matched by getObjectID rather than getObject_name.
                String object_id = pullPanelJson.getObjectID();
                if (ClientManager.menu.guiComponentMap.containsKey(object_id)){
                    ClientManager.menu.guiComponentMap.get(object_id).upData(pullPanelJson);
                }
            }
        }
    }

    /**
     * 開啟菜单
     * @param menuJsonString 菜单數據字串
     */
    public static void openMenu(String menuJsonString){

        FancyClientClient.sendLogger(menuJsonString);
        MenuJson menuJson = MenuJson.readJSON(menuJsonString);
        menuJson.refreshSize();
        // The menu is created and stored before any screen switch, so the reference exists as soon
        // as this method returns.
        ClientManager.menu = new Menu(Text.of("FancyGui"), menuJson);
        // Screen changes go through execute so that they run on the client thread; the calling
        // thread only queues the change.
        MinecraftClient.getInstance().execute(()->{
            MinecraftClient.getInstance().setScreen(ClientManager.menu);
        });
    }

}
