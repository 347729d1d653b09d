// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.Keyboard: GLFW's key and char
// callbacks; key presses and chars go to the current screen. onKey is a mixin target.
package net.minecraft.client;

import net.minecraft.client.util.InputUtil;

import standin.Mixins;

public class Keyboard {
    private final MinecraftClient client;

    public Keyboard(MinecraftClient client) {
        this.client = client;
    }

    public void onKey(long window, int key, int scancode, int action, int modifiers) {
        if (Mixins.inject("HEAD", this, "onKey", window, key, scancode, action, modifiers).isCancelled()) {
            return;
        }
        InputUtil.setKeyPressed(key, action != 0);
        // Only the press path is kept; Minecraft also handles its debug keys here and passes
        // releases to the screen's keyReleased.
        if (client.currentScreen != null && action != 0) {
            client.currentScreen.keyPressed(key, scancode, modifiers);
        }
        Mixins.inject("TAIL", this, "onKey", window, key, scancode, action, modifiers);
    }

    public void onChar(long window, int codePoint, int modifiers) {
        if (client.currentScreen != null) {
            for (char chr : Character.toChars(codePoint)) {
                client.currentScreen.charTyped(chr, modifiers);
            }
        }
    }
}
