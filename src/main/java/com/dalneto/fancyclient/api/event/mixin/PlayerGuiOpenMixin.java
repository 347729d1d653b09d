/*
 * Hooks the end of the client's setScreen and reports the client's shadowed player field together
 * with the screen argument to the GUI open event. Because the injection point is TAIL, listeners
 * run only after setScreen's own body has finished. A FAIL result from listeners leads to a call
 * to cancel on the callback info.
 */
package com.dalneto.fancyclient.api.event.mixin;

import com.dalneto.fancyclient.api.event.callback.PlayerGuiOpenCallback;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.network.ClientPlayerEntity;
import net.minecraft.util.ActionResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftClient.class)
public class PlayerGuiOpenMixin{
    //監聽玩家打開GUI
    @Shadow
    public ClientPlayerEntity player;

    @Inject(at = @At("TAIL"), method = "setScreen", cancellable = true)
    private void onPlayerGuiOpen(Screen screen, CallbackInfo info) {
        ActionResult result = PlayerGuiOpenCallback.EVENT.invoker().open(player, screen);
        if(result == ActionResult.FAIL) {
            info.cancel();
        }
    }
}
