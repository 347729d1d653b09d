/*
 * Declares a Fabric event raised with a client player and the screen being opened. Listeners run
 * in turn; the first one returning anything but PASS ends the loop and supplies the result,
 * otherwise PASS comes back.
 */
package com.dalneto.fancyclient.api.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.network.ClientPlayerEntity;
import net.minecraft.util.ActionResult;

public interface PlayerGuiOpenCallback {

    Event<PlayerGuiOpenCallback> EVENT = EventFactory.createArrayBacked(PlayerGuiOpenCallback.class,
        (listeners) -> (player, screen) -> {
            for (PlayerGuiOpenCallback listener : listeners) {
                ActionResult result = listener.open(player, screen);

                if(result != ActionResult.PASS) {
                    return result;
                }
            }
            return ActionResult.PASS;
        });

    ActionResult open(ClientPlayerEntity player, Screen screen);

}
