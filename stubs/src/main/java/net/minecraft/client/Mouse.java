// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.Mouse: the pointer in window pixels,
// and GLFW's button and scroll callbacks; a press goes to the current screen in GUI coordinates.
// onMouseButton and onMouseScroll are mixin targets.
package net.minecraft.client;

import standin.Mixins;

public class Mouse {
    private final MinecraftClient client;
    private double x;
    private double y;

    public Mouse(MinecraftClient client) {
        this.client = client;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void onCursorPos(long window, double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void onMouseButton(long window, int button, int action, int mods) {
        if (Mixins.inject("HEAD", this, "onMouseButton", window, button, action, mods).isCancelled()) {
            return;
        }
        // Releases never reach the screen here; Minecraft passes them to mouseReleased.
        if (client.currentScreen != null && action == 1) {
            double scale = client.getWindow().getScaleFactor();
            client.currentScreen.mouseClicked(x / scale, y / scale, button);
        }
        Mixins.inject("TAIL", this, "onMouseButton", window, button, action, mods);
    }

    public void onMouseScroll(long window, double horizontal, double vertical) {
        if (Mixins.inject("HEAD", this, "onMouseScroll", window, horizontal, vertical).isCancelled()) {
            return;
        }
        // Nothing scrolls here; Minecraft passes the scroll to the screen or moves the hotbar
        // selection.
        Mixins.inject("TAIL", this, "onMouseScroll", window, horizontal, vertical);
    }
}
