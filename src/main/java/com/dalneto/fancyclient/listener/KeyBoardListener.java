/*
 * Sends each key event with a key code above zero to the server as "keyboard" data in the form
 * key.action.name, then lets the event pass on.
 */
package com.dalneto.fancyclient.listener;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.KeyBoard;
import com.dalneto.fancyclient.api.event.callback.KeyInputCallback;

import net.minecraft.util.ActionResult;

public class KeyBoardListener {

    public static void register(){

        KeyInputCallback.EVENT.register((key, scanCode, action, modifiers) -> {
            if(key > 0) {
                FancyClient.fancyConnect.send("keyboard", key + "." + action + "." + KeyBoard.toString(key));
            }

            return ActionResult.PASS;
        });
    }
}
