// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.gui.Element: a part of a screen that
// takes mouse and key input. Every default declines the event.
package net.minecraft.client.gui;

/**
 * Has fewer handlers than Minecraft's Element, which also has defaults for release, drag, scroll
 * and move.
 */
public interface Element {
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean charTyped(char chr, int modifiers) {
        return false;
    }

    default boolean isMouseOver(double mouseX, double mouseY) {
        return false;
    }
}
