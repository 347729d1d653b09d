/*
 * Runs PlayerGuiOpenCallback at the start of every MinecraftClient.setScreen call, passing the new
 * screen, which is null when a screen is closed.
 */
package com.dalneto.fancyclient.mixin;

import com.dalneto.fancyclient.api.event.PlayerGuiOpenCallback;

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
public class PlayerGuiOpenMixin {
    /**
     * Shadows the client's player field; it is null while no world is loaded.
     */
    @Shadow
    public ClientPlayerEntity player;

    @Inject(at = @At("HEAD"), method = "setScreen", cancellable = true)
    private void onPlayerGuiOpen(Screen screen, CallbackInfo info){

        ActionResult result = PlayerGuiOpenCallback.EVENT.invoker().open(player, screen);
        // FAIL cancels setScreen, so the current screen stays unchanged.
        if (result == ActionResult.FAIL){
            info.cancel();
        }

    }
}
