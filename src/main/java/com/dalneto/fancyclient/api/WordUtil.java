/*
 * Measures text in the client's font, giving the pixel width of a string and the line height. Both
 * come from MinecraftClient's shared text renderer, so the client must exist before either is
 * called.
 */
package com.dalneto.fancyclient.api;

import net.minecraft.client.MinecraftClient;

/**
 * Text sizes from the client's TextRenderer.
 */
public class WordUtil {

    //文字寬度
    public static int stringLength(String text){
        return MinecraftClient.getInstance().textRenderer.getWidth(text);
    }

    //文字行高
    public static int fontHeight(){
        return MinecraftClient.getInstance().textRenderer.fontHeight;
    }

}
