/*
 * Fabric client entry point that builds the shared connection, caches the client's renderers in
 * public static fields and attaches the event listeners.
 */
package com.dalneto.fancyclient.client;

import com.dalneto.fancyclient.communication.FancyConnect;
import com.dalneto.fancyclient.listener.PlayerListener;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.font.TextRenderer;
import net.minecraft.client.render.item.ItemRenderer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Environment(EnvType.CLIENT)
public class FancyClientClient implements ClientModInitializer {
    private static final Logger LOGGER = LogManager.getLogger("FancyClient");

    public static MinecraftClient minecraft;
    public static FancyConnect fancyConnect;
    public static TextRenderer fontRenderer;
    public static ItemRenderer itemRenderer;

    /**
     * fancyConnect is assigned before PlayerListener.register so the listener lambdas, which call
     * FancyClientClient.fancyConnect.send, find it set; the static fields stay null until this
     * runs.
     */
    public void onInitializeClient(){

        fancyConnect = new FancyConnect();

        minecraft = MinecraftClient.getInstance();
        itemRenderer = minecraft.getItemRenderer();
        fontRenderer = minecraft.textRenderer;
        PlayerListener.register();

    }

    /**
     * Writes at info level under the "FancyClient" logger name.
     */
    public static void sendLogger(String message){
        LOGGER.info(message);
    }

}
