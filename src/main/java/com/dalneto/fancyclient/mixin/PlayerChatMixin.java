/*
 * Server-side hook at the head of ServerPlayNetworkHandler.handleMessage that passes each
 * non-command chat line and its sender to PlayerChatCallback.
 */
package com.dalneto.fancyclient.mixin;

import com.dalneto.fancyclient.api.event.PlayerChatCallback;

import net.minecraft.server.filter.TextStream;
import net.minecraft.server.network.ServerPlayNetworkHandler;
import net.minecraft.server.network.ServerPlayerEntity;
import net.minecraft.util.ActionResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayNetworkHandler.class)
public class PlayerChatMixin {

    @Shadow
    public ServerPlayerEntity player;

    @Inject(at = @At("HEAD"), method = "handleMessage", cancellable = true)
    private void onPlayerChat(TextStream.Message textMessage, CallbackInfo info){

        String message = textMessage.getFiltered();
        // Slash-prefixed text is a command and skips the callback; only the filtered text is
        // checked and passed on.
        if(!message.startsWith("/")){
            ActionResult result = PlayerChatCallback.EVENT.invoker().chat(player, message);
            // FAIL cancels handleMessage, so the message is not processed further.
            if (result == ActionResult.FAIL){
                info.cancel();
            }
        }

    }

}
