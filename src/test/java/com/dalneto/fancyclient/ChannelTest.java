/*
 * Drives the loaded mod through Game with text commands and checks the startup log, the Version
 * reply, the splitting of server messages and the key reports sent back. All tests share one
 * launcher started on the first Game.run in the JVM.
 */
package com.dalneto.fancyclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Start, Version, keys, and how server messages are split and dispatched.
 */
class ChannelTest {

    @Test
    void startRunsBothEntrypointsAndAppliesEveryListedMixin() {
        // With no commands, run only makes sure the launcher has started, which fills
        // Game.startLines.
        Game.run();
        assertTrue(Game.startLines.contains("[loader] main com.dalneto.fancyclient.FancyClientServer"));
        assertTrue(Game.startLines.contains("[loader] client com.dalneto.fancyclient.FancyClient"));
        // The order and the HEAD or TAIL injection points must match exactly. Mouse gets two
        // lines, one for button presses and one for scrolling.
        assertEquals(List.of(
                "[mixin] PlayerChatMixin -> net.minecraft.server.network.ServerPlayNetworkHandler.handleMessage at HEAD",
                "[mixin] KeyInputMixin -> net.minecraft.client.Keyboard.onKey at HEAD",
                "[mixin] MouseInputMixin -> net.minecraft.client.Mouse.onMouseButton at HEAD",
                "[mixin] MouseInputMixin -> net.minecraft.client.Mouse.onMouseScroll at HEAD",
                "[mixin] PlayerGuiOpenMixin -> net.minecraft.client.MinecraftClient.setScreen at TAIL",
                "[mixin] PlayerRendererMixin -> net.minecraft.client.render.entity.PlayerEntityRenderer.setModelPose at TAIL",
                "[mixin] RenderGameOverlayMixin -> net.minecraft.client.gui.hud.BossBarHud.render at HEAD"),
                Game.startLines.stream().filter(line -> line.startsWith("[mixin]")).toList());
    }

    @Test
    void versionIsAnswered() {
        // A message reads as type, then " : ", then a body. For Version the body is ignored and
        // the reply carries the mod version.
        assertEquals(List.of("version : 1.2.1"), Game.sent("server Version : 1"));
    }

    @Test
    void messagesSplitIntoExactlyTwoPartsAndTypesIgnoreCase() {
        // The type matches in any case, and the body x is not checked.
        assertEquals(List.of("version : 1.2.1"), Game.sent("server vERSION : x"));
        // Splitting on " : " here gives three parts, so the message is dropped and nothing is
        // sent.
        assertEquals(List.of(), Game.sent("server Version : a : b"));
    }

    @Test
    void keysAboveZeroAreSentWithTheirActionAndName() {
        // A bare key command is a press with action 1, and key 65 0 is a release with action 0.
        // Key 0 sends nothing because only key codes above zero are reported.
        assertEquals(List.of("keyboard : 65.1.A", "keyboard : 65.0.A"), Game.sent("key 65", "key 65 0", "key 0"));
    }
}
