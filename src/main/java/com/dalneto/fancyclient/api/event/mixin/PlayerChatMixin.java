/*
 * Hooks the start of the server network handler's chat message handling and passes the filtered
 * text, with the sending player from the shadowed field, to the chat event. Messages that begin
 * with a slash skip the event entirely, so commands are never reported or blocked here. A FAIL
 * from listeners cancels the handler so the message goes no further; any other result lets
 * handling continue.
 */
package com.dalneto.fancyclient.api.event.mixin;

import com.dalneto.fancyclient.api.event.callback.PlayerChatCallback;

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
    //監聽玩家聊天訊息
    @Shadow
    public ServerPlayerEntity player;

    @Inject(at = @At("HEAD"), method = "handleMessage", cancellable = true)
    private void onPlayerChat(TextStream.Message message, CallbackInfo info) {
        String chat = message.getFiltered();
        if(!chat.startsWith("/")){
            ActionResult result = PlayerChatCallback.EVENT.invoker().chat(player, chat);
            if(result == ActionResult.FAIL) {
                info.cancel();
            }
        }
    }
}
