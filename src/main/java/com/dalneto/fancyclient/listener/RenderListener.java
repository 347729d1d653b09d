/*
 * Registers two render callbacks: a player-render hook that only passes, and an overlay hook that
 * draws every HUD element kept in HUDManager, using the scaled window size.
 */
package com.dalneto.fancyclient.listener;

import com.dalneto.fancyclient.api.event.callback.PlayerRendererCallback;
import com.dalneto.fancyclient.api.event.callback.RenderGameOverlayCallback;
import com.dalneto.fancyclient.manager.HUDManager;

import net.minecraft.util.ActionResult;

public class RenderListener {

    public static void register(){
        PlayerRendererCallback.EVENT.register((player) -> {


            //沒指定任何事件
            return ActionResult.PASS;
        });

        // The HUD maps are drawn every frame: images first, then text labels, then items.
        RenderGameOverlayCallback.EVENT.register((matrices, window) -> {
            // Scaled size, not raw pixels, so HUD placement uses the same GUI-scale units as the
            // components.
            int window_width = window.getScaledWidth();
            int window_height = window.getScaledHeight();
            // HashMap order within each map is unspecified, so overlapping elements of the same
            // kind have no fixed stacking.
            HUDManager.imageShowMap_HUD.forEach((string, imageShow) -> imageShow.renderHUD(matrices, window_width, window_height));
            HUDManager.textLabelMap_HUD.forEach((string, textLabel) -> textLabel.renderHUD(matrices, window_width, window_height));
            HUDManager.itemShowMap_HUD.forEach((string, itemShow) -> itemShow.renderHUD(matrices, window_width, window_height));
            return ActionResult.PASS;
        });
    }

}
