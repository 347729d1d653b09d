/*
 * Injects at the start of the game's keyboard key handler and forwards the key, scancode, action
 * and modifiers to the key input event, dropping the window handle. When listeners return FAIL the
 * handler is cancelled, so the game never processes that key. Any other result lets the handler
 * proceed as usual.
 */
package com.dalneto.fancyclient.api.event.mixin;

import com.dalneto.fancyclient.api.event.callback.KeyInputCallback;

import net.minecraft.client.Keyboard;
import net.minecraft.util.ActionResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Keyboard.class)
public class KeyInputMixin {
    //持續監聽鍵盤輸入
    @Inject(at = @At("HEAD"), method = "onKey", cancellable = true)
    private void onKeyInput(long window, int key, int scancode, int action, int modifiers, CallbackInfo info) {
        ActionResult result = KeyInputCallback.EVENT.invoker().input(key, scancode, action, modifiers);
        if(result == ActionResult.FAIL) {
            info.cancel();
        }
    }
}
