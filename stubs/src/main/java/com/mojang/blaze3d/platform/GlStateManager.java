// Stand-in for Minecraft 1.17.1's com.mojang.blaze3d.platform.GlStateManager: no GL context here;
// the scissor box (framebuffer pixels, from the window's bottom left) is printed as a [draw] line.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public static void _scissorBox(int x, int y, int width, int height) {
        standin.Draw.line("scissor " + x + "," + y + " size " + width + "x" + height);
    }

    /**
     * Holds only SRC_ALPHA; Minecraft's enum lists every GL source factor.
     */
    public enum SrcFactor {
        SRC_ALPHA
    }

    public enum DstFactor {
        ONE_MINUS_SRC_ALPHA
    }
}
