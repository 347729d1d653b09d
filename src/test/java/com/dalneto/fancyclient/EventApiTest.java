/*
 * Registers listeners on every callback the mod exposes and checks how the mod's mixins fire them
 * and honour their results. The registrations run once, after Game.run has loaded the mod, so the
 * mod's own listeners always come first in each chain. Answers are kept in static fields that the
 * lambdas read at each event, so a test changes a field to steer one listener's result. The heard
 * list records what the passive listeners saw and is cleared before each test.
 */
package com.dalneto.fancyclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalneto.fancyclient.api.event.callback.KeyInputCallback;
import com.dalneto.fancyclient.api.event.callback.MouseInputCallback;
import com.dalneto.fancyclient.api.event.callback.MouseScrollCallback;
import com.dalneto.fancyclient.api.event.callback.PlayerChatCallback;
import com.dalneto.fancyclient.api.event.callback.PlayerGuiOpenCallback;
import com.dalneto.fancyclient.api.event.callback.PlayerRendererCallback;
import com.dalneto.fancyclient.api.event.callback.RenderGameOverlayCallback;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.MinecraftClient;
import net.minecraft.util.ActionResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The event API for other mods: listeners registered after the mod's own, fired from the mixins.
 */
class EventApiTest {

    /**
     * Read on every event, not captured at registration, so changing these between commands takes
     * effect at once.
     */
    static ActionResult keyAnswer;
    static ActionResult mouseAnswer;
    static ActionResult chatAnswer;
    /**
     * Shared by all tests in this class; passAll empties it before each one.
     */
    static final List<String> heard = new ArrayList<>();

    @BeforeAll
    static void listen() {
        Game.run();
        // Each of these lambdas returns whatever the matching static answer holds at that moment.
        KeyInputCallback.EVENT.register((key, scanCode, action, modifiers) -> keyAnswer);
        MouseInputCallback.EVENT.register((key, action, mods) -> mouseAnswer);
        // Registered before the hear listener for chat, so an answer other than PASS here keeps
        // hear from running; the chat test depends on this order.
        PlayerChatCallback.EVENT.register((player, message) -> chatAnswer);
        PlayerChatCallback.EVENT.register((player, message) -> hear(message));
        MouseScrollCallback.EVENT.register((x, y, amount) -> hear("scroll " + x + "," + y + " " + amount));
        // Records the scaled window width. The frame test expects 427, the width the launcher's
        // window reports.
        RenderGameOverlayCallback.EVENT.register((stack, window) -> hear("overlay " + window.getScaledWidth()));
        PlayerRendererCallback.EVENT.register(player -> hear("render " + player.getUuidAsString()));
        // A null screen means a screen was closed and is recorded as none; otherwise the title
        // text is recorded.
        PlayerGuiOpenCallback.EVENT.register((player, screen) -> hear("open " + (screen == null ? "none" : screen.getTitle().getString())));
    }

    /**
     * Always returns PASS, so the recording listeners never end a chain on their own.
     */
    private static ActionResult hear(String what) {
        heard.add(what);
        return ActionResult.PASS;
    }

    @BeforeEach
    void passAll() {
        // The answers reset before close runs, so a FAIL left by an earlier test cannot block that
        // close.
        keyAnswer = mouseAnswer = chatAnswer = ActionResult.PASS;
        // Closing first and clearing afterwards keeps the close's own GuiOpen event, recorded as
        // open none, out of the next test's list.
        Game.run("close");
        heard.clear();
    }

    @Test
    void failOnAKeyKeepsItFromTheScreen() {
        Game.run("open pause");
        keyAnswer = ActionResult.FAIL;
        // With FAIL the mod's own listener, which runs first, still reports Escape to the server,
        // but the pause screen stays open.
        assertEquals(List.of("[to server] keyboard : 256.1.ESCAPE"), Game.run("key 256"));
        keyAnswer = ActionResult.PASS;
        // With PASS the same key also reaches the screen, and Escape closes it.
        assertEquals(List.of("[to server] keyboard : 256.1.ESCAPE", "[screen] none"), Game.run("key 256"));
    }

    @Test
    void failOnAMouseButtonKeepsItFromTheScreen() {
        // The button sits at position 1 of the menu at 113,60 and is 40x20, so 115,62 lies inside
        // it.
        Game.run(Game.open("m", "Button_1", Game.button("ok", "close", true)), "frame 115 62");
        mouseAnswer = ActionResult.FAIL;
        // FAIL stops the click completely: neither the button message nor the close is sent.
        assertEquals(List.of(), Game.sent("click 115 62"));
        mouseAnswer = ActionResult.PASS;
        assertEquals(List.of("button : {\"object_name\":\"ok\"}", "closegui : m"), Game.sent("click 115 62"));
    }

    @Test
    void theFirstAnswerOtherThanPassEndsTheChatListenersAndOnlyFailDropsTheChat() {
        // With every answer PASS, both listeners run and the chat line is shown.
        assertEquals(List.of("[chat] hi"), Game.run("chat hi"));
        assertEquals(List.of("hi"), heard);
        heard.clear();
        // SUCCESS ends the chain before hear runs, but the chat is still shown.
        chatAnswer = ActionResult.SUCCESS;
        assertEquals(List.of("[chat] hi"), Game.run("chat hi"));
        assertEquals(List.of(), heard);
        // Only FAIL drops the message. A line starting with a slash is still shown even then.
        chatAnswer = ActionResult.FAIL;
        assertEquals(List.of(), Game.run("chat hi"));
        assertEquals(List.of("[chat] /help"), Game.run("chat /help"));
    }

    @Test
    void framesFireTheOverlayAndPlayerRenderCallbacksAndScreenChangesFireGuiOpen() {
        // One frame fires the overlay and the player render, then opening and closing pause fire
        // GuiOpen twice, in this order.
        Game.run("frame 0 0", "open pause", "close");
        assertEquals(List.of("overlay 427", "render " + MinecraftClient.getInstance().player.getUuidAsString(), "open Game Menu", "open none"), heard);
    }

    @Test
    void scrollPassesThePointerInGuiCoordinates() {
        // The integer pointer and amount from the command arrive as doubles 30.0, 40.0 and 2.0.
        Game.run("scroll 30 40 2");
        assertEquals(List.of("scroll 30.0,40.0 2.0"), heard);
    }
}
