/*
 * Declares a Fabric event fired with the client player and a screen. Listeners run in registration
 * order, and the first result other than PASS is returned at once without calling later listeners.
 * PASS comes back if every listener passes or none is registered.
 */
package com.dalneto.fancyclient.api.event.callback;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.network.ClientPlayerEntity;
import net.minecraft.util.ActionResult;

public interface PlayerGuiOpenCallback {
    Event<PlayerGuiOpenCallback> EVENT = EventFactory.createArrayBacked(PlayerGuiOpenCallback.class,
            (listeners) -> (player, gui) -> {
        for (PlayerGuiOpenCallback listener : listeners) {
            ActionResult result = listener.open(player, gui);

            if(result != ActionResult.PASS) {
                return result;
            }
        }

        return ActionResult.PASS;
    });

    ActionResult open(ClientPlayerEntity player, Screen gui);
}
