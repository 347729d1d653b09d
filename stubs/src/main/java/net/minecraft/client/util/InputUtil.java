// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.util.InputUtil: which keys are held,
// as Keyboard.onKey last saw them.
package net.minecraft.client.util;

import java.util.HashSet;
import java.util.Set;

public class InputUtil {
    private static final Set<Integer> PRESSED = new HashSet<>();

    public static boolean isKeyPressed(long handle, int code) {
        return PRESSED.contains(code);
    }

    /** Stand-in: what GLFW would report after a key event. */
    public static void setKeyPressed(int code, boolean pressed) {
        if (pressed) {
            PRESSED.add(code);
        } else {
            PRESSED.remove(code);
        }
    }
}
