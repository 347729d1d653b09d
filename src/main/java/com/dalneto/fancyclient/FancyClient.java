/*
 * Client entry point that Fabric runs once at startup. It builds the shared connection object and
 * caches the game client and its item and text renderers in public static fields for other code to
 * reach. It then calls each listener's register method in turn. The statics are set before any
 * register call, so code run from those calls can read them.
 */
package com.dalneto.fancyclient;

import com.dalneto.fancyclient.communication.FancyConnect;
import com.dalneto.fancyclient.listener.GUIListener;
import com.dalneto.fancyclient.listener.KeyBoardListener;
import com.dalneto.fancyclient.listener.MouseListener;
import com.dalneto.fancyclient.listener.RenderListener;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.font.TextRenderer;
import net.minecraft.client.render.item.ItemRenderer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Environment(EnvType.CLIENT)
public class FancyClient implements ClientModInitializer{

    private static final Logger LOGGER = LogManager.getLogger("FancyClient");

    /**
     * Each public static below stays null until onInitializeClient runs and is then set once, so
     * readers must run after initialization.
     */
    public static FancyConnect fancyConnect;

    public static MinecraftClient minecraft;

    public static TextRenderer fontRenderer;

    public static ItemRenderer itemRenderer;

    @Override
    public void onInitializeClient() {
        fancyConnect = new FancyConnect();
        minecraft = MinecraftClient.getInstance();
        itemRenderer = minecraft.getItemRenderer();
        fontRenderer = minecraft.textRenderer;
        GUIListener.register();

        MouseListener.register();
        RenderListener.register();

        KeyBoardListener.register();
    }

    public static void sendLogger(String text) {
        LOGGER.info(text);
    }

}
