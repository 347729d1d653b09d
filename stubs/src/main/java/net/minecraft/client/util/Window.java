// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.util.Window: an 854x480 window at GUI
// scale 2.
package net.minecraft.client.util;

public final class Window {
    /**
     * Fixed at 1 in this stub, where Minecraft holds the GLFW window pointer.
     */
    private final long handle = 1L;
    private final int framebufferWidth = 854;
    private final int framebufferHeight = 480;
    private final double scaleFactor = 2;

    public long getHandle() {
        return handle;
    }

    public int getFramebufferHeight() {
        return framebufferHeight;
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Always 427 here (854 / 2, rounded up); in Minecraft it follows window resizes and GUI scale
     * changes.
     */
    public int getScaledWidth() {
        return (int) Math.ceil(framebufferWidth / scaleFactor);
    }

    public int getScaledHeight() {
        return (int) Math.ceil(framebufferHeight / scaleFactor);
    }
}
