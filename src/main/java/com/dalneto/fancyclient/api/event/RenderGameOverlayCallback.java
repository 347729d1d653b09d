/*
 * Declares a Fabric event that hands listeners the matrix stack and the game window. Listeners are
 * asked in order until one returns something other than PASS; that result is returned, or PASS
 * when every listener passes or none are registered.
 */
package com.dalneto.fancyclient.api.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.client.util.Window;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.ActionResult;

public interface RenderGameOverlayCallback {

    Event<RenderGameOverlayCallback> EVENT = EventFactory.createArrayBacked(RenderGameOverlayCallback.class,
        (listeners) -> (matrices, window) -> {
            for (RenderGameOverlayCallback listener : listeners) {
                ActionResult result = listener.render(matrices, window);

                if(result != ActionResult.PASS) {
                    return result;
                }
            }
            return ActionResult.PASS;
        });

    ActionResult render(MatrixStack matrices, Window window);

}
