/*
 * Defines a Fabric event for raw keyboard input. The keyboard hook calls EVENT.invoker() with the
 * GLFW key, scan code, action and modifier bits. Each listener returns PASS to let later listeners
 * run, or any other ActionResult to end the chain with that result.
 */
package com.dalneto.fancyclient.api.event.callback;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.util.ActionResult;

public interface KeyInputCallback {
    /**
     * Listeners run in registration order, and the first result other than PASS stops the loop and
     * is returned. With no listeners, or all PASS, the result is PASS.
     */
    Event<KeyInputCallback> EVENT = EventFactory.createArrayBacked(KeyInputCallback.class,
            (listeners) -> (key, scanCode, action, modifiers) -> {
                for (KeyInputCallback listener : listeners) {
                    ActionResult result = listener.input(key, scanCode, action, modifiers);

                    if(result != ActionResult.PASS) {
                        return result;
                    }
                }
                return ActionResult.PASS;
            });

    /**
     * Parameters arrive in the order the invoker passes them, which is key, scanCode, action,
     * modifiers.
     */
    ActionResult input(int key, int scanCode, int action, int modifiers);
}
