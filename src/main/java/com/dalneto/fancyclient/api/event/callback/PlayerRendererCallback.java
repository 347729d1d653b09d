/*
 * Defines a Fabric event that is raised for a client-side player. Each listener receives the
 * AbstractClientPlayerEntity and returns PASS to let later listeners see it, or another
 * ActionResult to end the chain.
 */
package com.dalneto.fancyclient.api.event.callback;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.client.network.AbstractClientPlayerEntity;
import net.minecraft.util.ActionResult;

public interface PlayerRendererCallback {
    /**
     * Listeners run in registration order, and the first result other than PASS stops the loop and
     * is returned. With no listeners, or all PASS, the result is PASS.
     */
    Event<PlayerRendererCallback> EVENT = EventFactory.createArrayBacked(PlayerRendererCallback.class,
            (listeners) -> (player) -> {
                for (PlayerRendererCallback listener : listeners) {
                    ActionResult result = listener.render(player);

                    if(result != ActionResult.PASS) {
                        return result;
                    }
                }
                return ActionResult.PASS;
            });

    /**
     * The player value is passed to each listener unchanged, so every listener sees the same
     * entity.
     */
    ActionResult render(AbstractClientPlayerEntity player);
}
