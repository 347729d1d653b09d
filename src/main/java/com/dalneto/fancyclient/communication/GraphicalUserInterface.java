/*
 * Applies menu messages in JSON form to the in-game GUI. openMenu builds a new Menu and shows it,
 * openSubGUI attaches a SubMenu to that menu, and the upData methods patch elements that are
 * already registered. The update paths parse a MenuJson and dispatch each object_list entry by its
 * key prefix (Button, Image, Item, PullPanel, Text, TextField) to the matching GUIManager map.
 * They call upData on the element whose object name is already registered there. Unknown names are
 * skipped, so updates never create elements. A PullPanel entry updates the panel and then walks
 * its own child list.
 */
package com.dalneto.fancyclient.communication;

import com.dalneto.fancyclient.manager.GUIManager;
import com.dalneto.fancyclient.screen.choice.ClickButtonJson;
import com.dalneto.fancyclient.screen.containers.Menu;
import com.dalneto.fancyclient.screen.containers.MenuJson;
import com.dalneto.fancyclient.screen.containers.PullPanelJson;
import com.dalneto.fancyclient.screen.containers.SubMenu;
import com.dalneto.fancyclient.screen.display.ImageShowJson;
import com.dalneto.fancyclient.screen.display.ItemShowJson;
import com.dalneto.fancyclient.screen.display.TextLabelJson;
import com.dalneto.fancyclient.screen.enter.TextFieldJson;

import net.minecraft.client.MinecraftClient;
import net.minecraft.text.Text;

public class GraphicalUserInterface {
    //global 全局 menu container 容器
    public static void openSubGUI(String json){
        //ent to Menu
        MenuJson menuJson = MenuJson.readJSON(json);
        // refreshSize runs before the JSON is handed to SubMenu, so the sub-menu is built from the
        // refreshed values.
        menuJson.refreshSize();
        //Sent the Menu to global menu container
        GUIManager.menu.subMenu = new SubMenu(menuJson ,GUIManager.menu.width, GUIManager.menu.height, GUIManager.menu, GUIManager.menu.position);

    }

    /**
     * Patches elements by object name through the shared GUIManager maps. It therefore reaches a
     * matching element wherever it is registered, not only inside the sub-menu. It does nothing
     * while no sub-menu is open.
     */
    public static void upDataSubGUI(String json){
        //take Menu from JSON 从JSON中取出Menu
        MenuJson menuJson = MenuJson.readJSON(json);
        // Parsing and refreshing happen before the sub-menu check, so they run even when the
        // method then returns early.
        menuJson.refreshSize();
        //If the menu is empty, upData will not work 如果菜单为空，则不会更新
        if(GUIManager.menu.subMenu == null){ return; }
        //take JSON message from object_list 从object_list取出json核心信息
        menuJson.getObject_list().forEach((type, value) -> {
            //If objectType equal to Button 如果物件关键字为Button
            if(type.startsWith("Button")){
                //take ClickButton from core 从核心取出Button
                ClickButtonJson clickButtonJson = ClickButtonJson.readJSON(value);
                // Buttons, images and text fields are refreshed before upData; items, text labels
                // and pull panels are passed on as read.
                clickButtonJson.refreshSize();
                //take Object ID 取出物件ID
                String objectID = clickButtonJson.getObject_name();
                //check is existing ID 检查是否存在的ID
                if(GUIManager.clickButtonMap_GUI.containsKey(objectID)){
                    //upData data 更新数据
                    GUIManager.clickButtonMap_GUI.get(objectID).upData(clickButtonJson);
                }
                return;
            }
            //If objectType equal to Image 如果物件关键字为Image
            if(type.startsWith("Image")){
                //take ImageShow from core 从核心取出Image
                ImageShowJson imageShowJson = ImageShowJson.readJSON(value);
                imageShowJson.refreshSize();
                //take from Object ID 取出物件ID
                String objectID = imageShowJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.imageShowMap_GUI.containsKey(objectID)){
                    // An image JSON whose name is not registered is discarded; no ImageShow is
                    // created for it.
                    GUIManager.imageShowMap_GUI.get(objectID).upData(imageShowJson);
                }
                return;
            }
            //If objectType equal to Item 如果物件关键字为Item
            if(type.startsWith("Item")){
                //take ItemShow from core 从核心取出Item
                ItemShowJson itemShowJson = ItemShowJson.readJSON(value);
                //take from Object ID 取出物件ID
                String objectID = itemShowJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.itemShowMap_GUI.containsKey(objectID)){
                    GUIManager.itemShowMap_GUI.get(objectID).upData(itemShowJson);
                }
                return;
            }
            //If objectType equal to PullPanel 如果物件关键字为PullPanel
            if(type.startsWith("PullPanel")){
                //take PullPanel from core 从核心取出PullPanel
                PullPanelJson pullPanelJson = PullPanelJson.readJSON(value);
                //take from Object ID 取出物件ID
                String objectID = pullPanelJson.getObjectID();
                //check is existing ID 检查是否存在ID
                if(GUIManager.pullPanelMap_GUI.containsKey(objectID)){
                    // Pull panels are looked up by getObjectID, while the other element types use
                    // getObject_name.
                    GUIManager.pullPanelMap_GUI.get(objectID).upData(pullPanelJson);
                }
                // This call sits outside the containsKey check, so the children are updated even
                // when the panel itself is not registered.
                upDataPullPanel(pullPanelJson);
                return;
            }
            //If objectType equal to Text 如果物件关键字为Text
            if(type.startsWith("Text") && !type.startsWith("TextField")){
                //take TextLabel from core 从核心取出TextLabel
                TextLabelJson textLabelJson = TextLabelJson.readJSON(value);
                //take from Object ID 取出物件ID
                String objectID = textLabelJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.textLabelMap_GUI.containsKey(objectID)){
                    GUIManager.textLabelMap_GUI.get(objectID).upData(textLabelJson);
                }
                return;
            }
            //If objectType equal to TextField 如果物件关键字为TextField
            if(type.startsWith("TextField")){
                //take TextField from core 从核心取出TextField
                TextFieldJson textFieldJson = TextFieldJson.readJSON(value);
                // TextField keys also start with Text, which is why the label branch above
                // excludes them so that they land here.
                textFieldJson.refreshSize();
                //take from Object ID 取出物件ID
                String objectID = textFieldJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.textFieldMap_GUI.containsKey(objectID)){
                    GUIManager.textFieldMap_GUI.get(objectID).upData(textFieldJson);
                }
            }
        });

    }
    /**
     * Applies a pull panel's own object list with the same prefix dispatch as the menu paths.
     * There is no PullPanel branch, so entries keyed PullPanel match nothing here and are skipped.
     */
    public static void upDataPullPanel(PullPanelJson pullPanelJson){
        //take JSON message from object_list 从object_list取出json核心信息
        pullPanelJson.getObjectList().forEach((type, value) -> {

            //If objectType equal to Button 如果物件关键字为Button
            if(type.startsWith("Button")){
                //take ClickButton from core 从核心取出Button
                ClickButtonJson clickButtonJson = ClickButtonJson.readJSON(value);
                clickButtonJson.refreshSize();
                //take Object ID 取出物件ID
                String objectID = clickButtonJson.getObject_name();
                //check is existing ID 检查是否存在的ID
                if(GUIManager.clickButtonMap_GUI.containsKey(objectID)){
                    //upData data 更新数据
                    GUIManager.clickButtonMap_GUI.get(objectID).upData(clickButtonJson);
                }
                // return ends only the handling of this entry; forEach continues with the next
                // key.
                return;
            }
            //If objectType equal to Image 如果物件关键字为Image
            if(type.startsWith("Image")){
                //take ImageShow from core 从核心取出Image
                ImageShowJson imageShowJson = ImageShowJson.readJSON(value);
                imageShowJson.refreshSize();
                //take from Object ID 取出物件ID
                String objectID = imageShowJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.imageShowMap_GUI.containsKey(objectID)){
                    // These maps are shared with the menu paths, so an object name used both in a
                    // menu and in a panel points to the same single element.
                    GUIManager.imageShowMap_GUI.get(objectID).upData(imageShowJson);
                }
                return;
            }
            //If objectType equal to Item 如果物件关键字为Item
            if(type.startsWith("Item")){
                //take ItemShow from core 从核心取出Item
                ItemShowJson itemShowJson = ItemShowJson.readJSON(value);
                //take from Object ID 取出物件ID
                String objectID = itemShowJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.itemShowMap_GUI.containsKey(objectID)){
                    GUIManager.itemShowMap_GUI.get(objectID).upData(itemShowJson);
                }
                return;
            }
            //If objectType equal to Text 如果物件关键字为Text
            if(type.startsWith("Text") && !type.startsWith("TextField")){
                //take TextLabel from core 从核心取出TextLabel
                TextLabelJson textLabelJson = TextLabelJson.readJSON(value);
                //take from Object ID 取出物件ID
                String objectID = textLabelJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.textLabelMap_GUI.containsKey(objectID)){
                    GUIManager.textLabelMap_GUI.get(objectID).upData(textLabelJson);
                }
                return;
            }
            //If objectType equal to TextField 如果物件关键字为TextField
            if(type.startsWith("TextField")){
                //take TextField from core 从核心取出TextField
                TextFieldJson textFieldJson = TextFieldJson.readJSON(value);
                textFieldJson.refreshSize();
                //take from Object ID 取出物件ID
                String objectID = textFieldJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.textFieldMap_GUI.containsKey(objectID)){
                    GUIManager.textFieldMap_GUI.get(objectID).upData(textFieldJson);
                }
            }
        });
    }

    /**
     * Same dispatch as upDataSubGUI but without the sub-menu check, so it runs whether or not a
     * menu is open. Names missing from the maps are skipped.
     */
    public static void upDataMenu(String json){
        //take Menu from JSON 从JSON中取出Menu
        MenuJson menuJson = MenuJson.readJSON(json);
        menuJson.refreshSize();
        //take JSON message from object_list 从object_list取出json核心信息
        menuJson.getObject_list().forEach((type, value) -> {
            //If objectType equal to Button 如果物件关键字为Button
            if(type.startsWith("Button")){
                //take ClickButton from core 从核心取出Button
                ClickButtonJson clickButtonJson = ClickButtonJson.readJSON(value);
                // Branch order matters only for Text and TextField. The other prefixes cannot
                // overlap, since for example Image and Item already differ at their second letter.
                clickButtonJson.refreshSize();
                //take Object ID 取出物件ID
                String objectID = clickButtonJson.getObject_name();
                //check is existing ID 检查是否存在的ID
                if(GUIManager.clickButtonMap_GUI.containsKey(objectID)){
                    //upData data 更新数据
                    GUIManager.clickButtonMap_GUI.get(objectID).upData(clickButtonJson);
                }
                return;
            }

            //If objectType equal to Image 如果物件关键字为Image
            if(type.startsWith("Image")){
                //take ImageShow from core 从核心取出Image
                ImageShowJson imageShowJson = ImageShowJson.readJSON(value);
                imageShowJson.refreshSize();
                //take from Object ID 取出物件ID
                String objectID = imageShowJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.imageShowMap_GUI.containsKey(objectID)){
                    GUIManager.imageShowMap_GUI.get(objectID).upData(imageShowJson);
                }
                return;
            }
            //If objectType equal to Item 如果物件关键字为Item
            if(type.startsWith("Item")){
                //take ItemShow from core 从核心取出Item
                ItemShowJson itemShowJson = ItemShowJson.readJSON(value);
                //take from Object ID 取出物件ID
                String objectID = itemShowJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.itemShowMap_GUI.containsKey(objectID)){
                    GUIManager.itemShowMap_GUI.get(objectID).upData(itemShowJson);
                }
                return;
            }
            //If objectType equal to PullPanel 如果物件关键字为PullPanel
            if(type.startsWith("PullPanel")){
                //take PullPanel from core 从核心取出PullPanel
                PullPanelJson pullPanelJson = PullPanelJson.readJSON(value);
                //take from Object ID 取出物件ID
                String objectID = pullPanelJson.getObjectID();
                //check is existing ID 检查是否存在ID
                if(GUIManager.pullPanelMap_GUI.containsKey(objectID)){
                    // The panel's upData receives the whole PullPanelJson, including the object
                    // list that the next line walks again for the children.
                    GUIManager.pullPanelMap_GUI.get(objectID).upData(pullPanelJson);
                }
                // Children go through upDataPullPanel whether or not the panel ID was found above.
                upDataPullPanel(pullPanelJson);
                return;
            }
            //If objectType equal to Text 如果物件关键字为Text
            if(type.startsWith("Text") && !type.startsWith("TextField")){
                //take TextLabel from core 从核心取出TextLabel
                TextLabelJson textLabelJson = TextLabelJson.readJSON(value);
                //take from Object ID 取出物件ID
                String objectID = textLabelJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.textLabelMap_GUI.containsKey(objectID)){
                    GUIManager.textLabelMap_GUI.get(objectID).upData(textLabelJson);
                }
                return;
            }
            //If objectType equal to TextField 如果物件关键字为TextField
            if(type.startsWith("TextField")){
                //take TextField from core 从核心取出TextField
                TextFieldJson textFieldJson = TextFieldJson.readJSON(value);
                textFieldJson.refreshSize();
                //take from Object ID 取出物件ID
                String objectID = textFieldJson.getObject_name();
                //check is existing ID 检查是否存在ID
                if(GUIManager.textFieldMap_GUI.containsKey(objectID)){
                    // No return follows because this is the last branch. Keys that match no prefix
                    // fall through and are ignored.
                    GUIManager.textFieldMap_GUI.get(objectID).upData(textFieldJson);
                }
            }
        });

    }

    /**
     * Replaces GUIManager.menu with a new Menu titled FancyGui, discarding any earlier menu
     * object, then schedules setScreen on the client thread through execute.
     */
    public static void openMenu(String json){
        //ent to Menu
        MenuJson menuJson = MenuJson.readJSON(json);
        menuJson.refreshSize();
        //Sent the Menu to global menu container
        GUIManager.menu = new Menu(Text.of("FancyGui"), menuJson);
        //Open the menu 開啟菜單
        MinecraftClient.getInstance().execute(() -> {
            // The lambda reads GUIManager.menu when it runs, so if openMenu is called again before
            // it executes, the newer menu is the one shown.
            MinecraftClient.getInstance().setScreen(GUIManager.menu);
        });

    }

}
