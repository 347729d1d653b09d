/*
 * Declares a Fabric event for a chat message sent by a server-side player. The combined invoker
 * calls listeners in order and returns the first result that is not PASS, or PASS when all pass or
 * none exist.
 */
package com.dalneto.fancyclient.api.event;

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
