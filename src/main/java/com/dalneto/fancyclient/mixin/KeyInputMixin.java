/*
 * Injects at the start of Keyboard.onKey to fire KeyInputCallback for every raw key event, with
 * the window handle dropped.
 */
package com.dalneto.fancyclient.mixin;

import com.dalneto.fancyclient.api.event.callback.KeyInputCallback;

import net.minecraft.client.Keyboard;
import net.minecraft.util.ActionResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Keyboard.class)
public class KeyInputMixin {

    @Inject(at = @At("HEAD"), method = "onKey", cancellable = true)
    private void onKeyInput(long window, int key, int scancode, int action, int modifiers, CallbackInfo info){

        ActionResult result = KeyInputCallback.EVENT.invoker().input(key, scancode, action, modifiers);
        // A FAIL result cancels onKey, so the game never sees that key event.
        if (result == ActionResult.FAIL){
            info.cancel();
        }

    }

}
