/*
 * Defines a Fabric event for mouse button presses. MouseInputMixin fires it with the button,
 * action and modifier bits. Each listener returns PASS to let later listeners run, or any other
 * ActionResult to end the chain.
 */
package com.dalneto.fancyclient.api.event.callback;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.util.ActionResult;

public interface MouseInputCallback {
    /**
     * Listeners run in registration order, and the first result other than PASS stops the loop and
     * is returned. With no listeners, or all PASS, the result is PASS.
     */
    Event<MouseInputCallback> EVENT = EventFactory.createArrayBacked(MouseInputCallback.class,
            (listeners) -> (key, action, mods) -> {
                for (MouseInputCallback listener : listeners) {
                    ActionResult result = listener.input(key, action, mods);

                    if(result != ActionResult.PASS) {
                        return result;
                    }
                }
                return ActionResult.PASS;
            });

    /**
     * Here key is the mouse button number, because MouseInputMixin passes its button argument in
     * this slot.
     */
    ActionResult input(int key, int action, int mods);
}
