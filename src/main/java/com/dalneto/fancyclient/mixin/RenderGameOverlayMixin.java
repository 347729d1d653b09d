/*
 * Uses the start of BossBarHud.render, which runs while the in-game HUD is drawn, as the overlay
 * hook, handing listeners the matrix stack and the game window for scaled-size lookups.
 */
package com.dalneto.fancyclient.mixin;

import com.dalneto.fancyclient.api.event.RenderGameOverlayCallback;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.hud.BossBarHud;
import net.minecraft.client.util.Window;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.ActionResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BossBarHud.class)
public class RenderGameOverlayMixin {

    @Inject(at = @At("HEAD"), method = "render", cancellable = true)
    private void onRenderGameOverlay(MatrixStack matrices, CallbackInfo info){

        // Both getInstance and getWindow are checked so the callback never receives a null window.
        if(MinecraftClient.getInstance() != null){
            Window window = MinecraftClient.getInstance().getWindow();
            if(window != null){
                ActionResult result = RenderGameOverlayCallback.EVENT.invoker().render(matrices, window);
                // FAIL cancels the boss bar drawing itself, not just the callback.
                if (result == ActionResult.FAIL){
                    info.cancel();
                }
            }

        }
    }

}
