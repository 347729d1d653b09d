/*
 * Declares a Fabric event for drawing over the game view, given the current matrix stack and the
 * game window. The invoker calls listeners in order and returns the first non-PASS result without
 * calling the rest. If all of them pass, or none is registered, the result is PASS.
 */
package com.dalneto.fancyclient.api.event.callback;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.client.util.Window;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.ActionResult;

public interface RenderGameOverlayCallback {
    Event<RenderGameOverlayCallback> EVENT = EventFactory.createArrayBacked(RenderGameOverlayCallback.class,
            (listeners) -> (stack, window) -> {
        for (RenderGameOverlayCallback listener : listeners) {
            ActionResult result = listener.render(stack, window);

            if(result != ActionResult.PASS) {
                return result;
            }
        }

        return ActionResult.PASS;
    });

    ActionResult render(MatrixStack stack, Window window);
}
