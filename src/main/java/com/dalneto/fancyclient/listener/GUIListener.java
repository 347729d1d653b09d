/*
 * Reacts whenever the player GUI open callback fires, with a screen or with null. Reaching the
 * multiplayer screen empties the HUD. When GUIManager enables it, the pause menu is closed and
 * replaced by a server menu, and so is the non-creative inventory. Opening the screen titled
 * FancyGui, or closing a screen while that GUI is open, is reported to the server with the current
 * menu name. GUIManager.gui_open is kept in step so the close is reported once.
 */
package com.dalneto.fancyclient.listener;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.event.callback.PlayerGuiOpenCallback;
import com.dalneto.fancyclient.manager.GUIManager;
import com.dalneto.fancyclient.manager.HUDManager;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.screen.GameMenuScreen;
import net.minecraft.client.gui.screen.ingame.InventoryScreen;
import net.minecraft.client.gui.screen.multiplayer.MultiplayerScreen;
import net.minecraft.util.ActionResult;

public class GUIListener {

    public static void register(){
        PlayerGuiOpenCallback.EVENT.register((player, screen) -> {
            if(screen instanceof MultiplayerScreen){
                // Every HUD map is emptied here, so no overlay sent by a server stays visible on
                // this screen.
                HUDManager.clear();
            }
            if(GUIManager.gameMenuEnable){
                if(screen instanceof GameMenuScreen){
                    // The queued task closes whatever screen is current when the client thread
                    // runs it, in addition to the immediate close of the passed screen below.
                    MinecraftClient.getInstance().execute(()->{
                        if(MinecraftClient.getInstance().currentScreen != null){
                            MinecraftClient.getInstance().currentScreen.onClose();
                        }
                    });
                    screen.onClose();
                    FancyClient.fancyConnect.send("ToMenu", GUIManager.gameMenuMenu);
                }
            }
            if(GUIManager.inventoryEnable){
                if(screen instanceof InventoryScreen){
                    // Creative players keep the normal inventory; only the survival-style
                    // inventory is swapped for the server menu.
                    if(!MinecraftClient.getInstance().interactionManager.hasCreativeInventory()){
                        screen.onClose();
                        FancyClient.fancyConnect.send("ToMenu", GUIManager.inventoryMenu);
                    }
                }
            }

            if (screen == null) {
                // A null screen means closing; the flag check keeps closegui from being sent when
                // no FancyGui was open, and GUIManager.menu must be non-null here.
                if(GUIManager.gui_open){
                    GUIManager.clearGUI();
                    FancyClient.fancyConnect.send("closegui", GUIManager.menu.menu_name);
                    GUIManager.gui_open = false;
                }
            }else {
                String guiName = screen.getTitle().getString();
                // The match is on the title text alone, so any screen with this exact title counts
                // as the FancyGui.
                if(guiName.equals("FancyGui")){
                    FancyClient.fancyConnect.send("opengui", GUIManager.menu.menu_name);
                    GUIManager.gui_open = true;
                }
            }
            //沒指定任何事件
            return ActionResult.PASS;
        });
    }

}
