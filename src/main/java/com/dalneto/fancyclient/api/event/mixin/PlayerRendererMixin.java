/*
 * Hooks the end of the player renderer's model-pose setup and passes the player being posed to the
 * player render event, once per call. Because the injection point is TAIL, listeners see the
 * player after the renderer has finished setting its model pose. A FAIL result leads to a call to
 * cancel on the callback info.
 */
package com.dalneto.fancyclient.api.event.mixin;

import com.dalneto.fancyclient.api.event.callback.PlayerRendererCallback;

import net.minecraft.client.network.AbstractClientPlayerEntity;
import net.minecraft.client.render.entity.PlayerEntityRenderer;
import net.minecraft.util.ActionResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerEntityRenderer.class)
public class PlayerRendererMixin{

    //監聽玩家渲染事件
    @Inject(at = @At("TAIL"), method = "setModelPose", cancellable = true)
    private void onPlayerRender(AbstractClientPlayerEntity clientPlayer, CallbackInfo info) {
        ActionResult result = PlayerRendererCallback.EVENT.invoker().render(clientPlayer);
        if(result == ActionResult.FAIL) {
            info.cancel();
        }
    }
}
