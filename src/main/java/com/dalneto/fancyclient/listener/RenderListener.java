package com.dalneto.fancyclient.listener;

import com.dalneto.fancyclient.api.event.callback.PlayerRendererCallback;

import net.minecraft.util.ActionResult;

public class RenderListener {

    public static void register(){
        // Registered with an empty body. It returns PASS, so player rendering proceeds unchanged.
        PlayerRendererCallback.EVENT.register((player) -> {


            //沒指定任何事件
            return ActionResult.PASS;
        });
    }

}
