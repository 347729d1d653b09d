/*
 * Dispatches one server message of the form "type : data" to a handler chosen by a
 * case-insensitive type match, ignoring any message that does not split into exactly two parts.
 * Handlers reply with the version, open, update or close menus and sub GUIs, download images, and
 * show or hide HUD elements. ModifyMenu writes the GUIManager settings that GUIListener reads to
 * replace the pause menu and inventory.
 */
package com.dalneto.fancyclient.listener;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.image.DownLoadImage;
import com.dalneto.fancyclient.communication.GraphicalUserInterface;
import com.dalneto.fancyclient.communication.HeadUpDisplay;
import com.dalneto.fancyclient.manager.GUIManager;

import net.minecraft.client.MinecraftClient;

public class PacketListener {

    public static void onReceiveServerMessage(String receivedString){
        // The separator includes the spaces, e.g. "MenuOpen : main" gives type "MenuOpen" and data
        // "main"; data that itself contains " : " gives more than two parts and the message is
        // dropped.
        String[] strings = receivedString.split(" : ");
        if(strings.length == 2){
            //默認只會收到兩個數值 第一個是類型 第二個是資料
            String type = strings[0];
            String message = strings[1];

            if(type.equalsIgnoreCase("Version")){
                FancyClient.fancyConnect.send("version", "1.2.1");
                return;
            }
            if(type.equalsIgnoreCase("MenuOpen")){
                GraphicalUserInterface.openMenu(message);
                return;
            }
            // Without a return, checking goes on after this, but no later type can match the same
            // string.
            if(type.equalsIgnoreCase("OpenSubGUI")){
                GraphicalUserInterface.openSubGUI(message);
            }
            if(type.equalsIgnoreCase("UpDataSubGUI")){
                GraphicalUserInterface.upDataSubGUI(message);
            }
            if(type.equalsIgnoreCase("MenuClose")){
                // The screen change is queued onto the client thread rather than run on the thread
                // that received the message.
                MinecraftClient.getInstance().execute(()-> MinecraftClient.getInstance().setScreen(null));
                return;
            }
            if(type.equalsIgnoreCase("UpDataMenu")){
                GraphicalUserInterface.upDataMenu(message);
                return;
            }
            if(type.equalsIgnoreCase("Download")){
                DownLoadImage.downLoadImage(message);
                return;
            }
            if (type.equalsIgnoreCase("ShowHUD")) {
                HeadUpDisplay.showHub(message);
                return;
            }
            if (type.equalsIgnoreCase("HideHUD")) {
                HeadUpDisplay.hideHub(message);
                return;
            }
            if (type.equalsIgnoreCase("ModifyMenu")) {
                // Data holds four dot-separated fields, e.g. "true.pause.false.bag" sets
                // gameMenuEnable true, gameMenuMenu "pause", inventoryEnable false and
                // inventoryMenu "bag"; a menu name containing a dot shifts the later fields, and
                // parseBoolean gives false for anything other than "true" in any case.
                String[] modify = message.split("\\.");
                GUIManager.gameMenuEnable = Boolean.parseBoolean(modify[0]);
                GUIManager.gameMenuMenu = modify[1];

                GUIManager.inventoryEnable = Boolean.parseBoolean(modify[2]);
                GUIManager.inventoryMenu = modify[3];
                return;
            }
        }

    }
}
