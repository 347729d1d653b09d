/*
 * Declares a Fabric event for mouse scrolling. Its invoker asks registered listeners in order and
 * stops at the first one that returns anything other than PASS, handing that result back. If every
 * listener passes, or none is registered, PASS is returned.
 */
package com.dalneto.fancyclient.api.event.callback;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.util.ActionResult;

public interface MouseScrollCallback {
    Event<MouseScrollCallback> EVENT = EventFactory.createArrayBacked(MouseScrollCallback.class,
            (listeners) -> (mouse_x, mouse_y, scroll_value) -> {
                for (MouseScrollCallback listener : listeners) {
                    ActionResult result = listener.scroll(mouse_x, mouse_y, scroll_value);

                    if(result != ActionResult.PASS) {
                        return result;
                    }
                }
                return ActionResult.PASS;
            });

    ActionResult scroll(double mouse_x, double mouse_y, double scroll_value);
}
