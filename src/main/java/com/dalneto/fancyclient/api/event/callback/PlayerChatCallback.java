/*
 * Declares a Fabric event carrying a server-side player and a chat message. Its invoker runs
 * listeners in registration order and returns the first non-PASS result, skipping the rest, or
 * PASS when all pass.
 */
package com.dalneto.fancyclient.api.event.callback;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.network.ServerPlayerEntity;
import net.minecraft.util.ActionResult;

public interface PlayerChatCallback {
    Event<PlayerChatCallback> EVENT = EventFactory.createArrayBacked(PlayerChatCallback.class,
            (listeners) -> (player, message) -> {
        for (PlayerChatCallback listener : listeners) {
            ActionResult result = listener.chat(player, message);

            if(result != ActionResult.PASS) {
                return result;
            }
        }

        return ActionResult.PASS;
    });

    ActionResult chat(ServerPlayerEntity player, String message);
}
