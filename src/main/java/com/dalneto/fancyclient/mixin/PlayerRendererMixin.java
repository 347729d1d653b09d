/*
 * Fires PlayerRendererCallback with the player at the end of PlayerEntityRenderer.setModelPose,
 * which runs as each player is rendered, so listeners can add extra drawing per player.
 */
package com.dalneto.fancyclient.mixin;

import com.dalneto.fancyclient.api.event.callback.PlayerRendererCallback;

import net.minecraft.client.network.AbstractClientPlayerEntity;
import net.minecraft.client.render.entity.PlayerEntityRenderer;
import net.minecraft.util.ActionResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerEntityRenderer.class)
public class PlayerRendererMixin {

    @Inject(at = @At("TAIL"), method = "setModelPose", cancellable = true)
    private void onPlayerRender(AbstractClientPlayerEntity player, CallbackInfo info){

        // Because the hook sits at TAIL, listeners see the pose already applied.
        ActionResult result = PlayerRendererCallback.EVENT.invoker().render(player);
        if (result == ActionResult.FAIL){
            info.cancel();
        }

    }

}
