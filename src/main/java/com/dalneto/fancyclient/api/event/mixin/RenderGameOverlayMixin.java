/*
 * Uses the start of the boss bar HUD's render method as a hook to run the overlay render event,
 * handing listeners the HUD's matrix stack and the game window. The event fires only when the
 * client instance and its window are both non-null; otherwise the boss bar renders as usual. When
 * a listener returns FAIL the boss bar render is cancelled, so no boss bars are drawn on that
 * call.
 */
package com.dalneto.fancyclient.api.event.mixin;

import com.dalneto.fancyclient.api.event.callback.RenderGameOverlayCallback;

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

    //監聽遊戲畫面疊加層渲染(掛在Boss血條渲染上)
    @Inject(at = @At("HEAD"), method = "render", cancellable = true)
    private void onRenderGameOverlay(MatrixStack matrices, CallbackInfo info) {
        if(MinecraftClient.getInstance() != null){
            Window window = MinecraftClient.getInstance().getWindow();
            if(window != null){
                ActionResult result = RenderGameOverlayCallback.EVENT.invoker().render(matrices, window);

                if(result == ActionResult.FAIL) {
                    info.cancel();
                }
            }
        }
    }
}
