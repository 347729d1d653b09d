/*
 * Forwards mouse button and scroll events to every mouse listener of the current menu, but only
 * while a menu exists and GUIManager.gui_open is set; both callbacks always let the event pass on.
 */
package com.dalneto.fancyclient.listener;

import com.dalneto.fancyclient.api.event.callback.MouseInputCallback;
import com.dalneto.fancyclient.api.event.callback.MouseScrollCallback;
import com.dalneto.fancyclient.manager.GUIManager;

import net.minecraft.client.MinecraftClient;
import net.minecraft.util.ActionResult;

public class MouseListener {

    public static void register(){
        MouseInputCallback.EVENT.register((key, action, mods) -> {
            if(GUIManager.menu != null && GUIManager.gui_open){
                GUIManager.menu.mouseListenerList.forEach(mouseListener -> {
                    // Raw window pixels are divided by the GUI scale factor to match component
                    // layout, e.g. a mouse x of 640 at scale 2 becomes 320.
                    double scale = MinecraftClient.getInstance().getWindow().getScaleFactor();
                    double mouseX = MinecraftClient.getInstance().mouse.getX() / scale;
                    double mouseY = MinecraftClient.getInstance().mouse.getY() / scale;
                    // Action 1 counts as a press; any other action value goes to mouseOff.
                    if(action == 1){
                        mouseListener.mouseOn(mouseX, mouseY, key);
                    }else{
                        mouseListener.mouseOff(mouseX, mouseY, key);
                    }
                });
            }
            return ActionResult.PASS;
        });

        MouseScrollCallback.EVENT.register((mouseX, mouseY, scrollDelta) -> {
            if(GUIManager.menu != null && GUIManager.gui_open) {
                // Scroll coordinates are passed as the callback gives them, without the scale
                // division used for clicks.
                GUIManager.menu.mouseListenerList.forEach(mouseListener -> mouseListener.mouseScroll(mouseX, mouseY, scrollDelta));
            }
            return ActionResult.PASS;
        });
    }
}
