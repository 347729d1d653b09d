/*
 * Bridges game events to the shared state in ClientManager and to the server connection. register
 * hooks four callbacks: screen changes report opening and closing of the screen titled FancyGui,
 * the HUD and player-render hooks draw every entry of the ClientManager display maps, and key
 * presses are forwarded. All handlers return PASS, so they never cancel the underlying game
 * action.
 */
package com.dalneto.fancyclient.listener;

import com.dalneto.fancyclient.api.event.callback.KeyInputCallback;
import com.dalneto.fancyclient.api.event.PlayerGuiOpenCallback;
import com.dalneto.fancyclient.api.event.callback.PlayerRendererCallback;
import com.dalneto.fancyclient.api.event.RenderGameOverlayCallback;
import com.dalneto.fancyclient.api.KeyBoard;
import com.dalneto.fancyclient.client.FancyClientClient;
import com.dalneto.fancyclient.manager.ClientManager;
import com.dalneto.fancyclient.task.LoginTask;

import net.minecraft.util.ActionResult;

public class PlayerListener {

    /**
     * 接收伺服端訊息.
     * @param receivedString 訊息.
     */
    public static void onReceiveServerMessage(String receivedString){
        String[] strings = receivedString.split(" : ");
        if(strings.length == 2){
            LoginTask.execute(strings[0], strings[1]);
        }

    }

    public static void register(){

        PlayerGuiOpenCallback.EVENT.register((playerEntity, screen) -> {

            // A null screen means the current screen is being closed; the gui_open flag makes
            // closegui go out only once after a matching opengui. ClientManager.menu has to be set
            // before either message is sent.
            if(screen == null){
                if(ClientManager.gui_open){
                    FancyClientClient.fancyConnect.send("closegui", ClientManager.menu.menu_name);
                    ClientManager.gui_open = false;
                }
            }else {
                String gui_name = screen.getTitle().getString();
                if(gui_name.equals("FancyGui")){
                    FancyClientClient.fancyConnect.send("opengui", ClientManager.menu.menu_name);
                    ClientManager.gui_open = true;
                }
            }


            return ActionResult.PASS;
        });

        RenderGameOverlayCallback.EVENT.register((matrices, window) -> {

            int window_width = window.getScaledWidth();
            int window_height = window.getScaledHeight();
            // Images, then text labels, then items are drawn in this order on each call; within
            // one HashMap the order is unspecified.
            ClientManager.imageShowMap.forEach((string, showImage) -> {
                showImage.renderHUD(matrices, window_width, window_height);
            });

            ClientManager.textLabelMap.forEach((string, showText) -> {
                showText.renderHUD(matrices, window_width, window_height);
            });

            ClientManager.itemShowMap.forEach((string, showItem) -> {
                showItem.renderHUD(matrices, window_width, window_height);
            });

            return ActionResult.PASS;
        });

        PlayerRendererCallback.EVENT.register(playerEntity -> {

            //物品
            ClientManager.itemEntityShowMap.forEach((string, showItem) -> {
                showItem.renderItem(playerEntity);
            });

            //多字
            ClientManager.textEntityMap.forEach((string, showText) -> {
                showText.renderText(playerEntity);
            });

            //多圖
            ClientManager.imageEntityMap.forEach((string, showImage) -> {
                showImage.renderImage(playerEntity);
            });

            return ActionResult.PASS;
        });

        KeyInputCallback.EVENT.register((key,scanCode, action, modifiers) -> {
            // Codes of zero or less are not sent. The payload joins key, action and
            // KeyBoard.toString(key) with dots, so key 65 with action 1 starts with "65.1.".
            if(key > 0){
                FancyClientClient.fancyConnect.send("keyboard", key + "." + action + "." + KeyBoard.toString(key));
            }

            return ActionResult.PASS;
        });

    }

}
