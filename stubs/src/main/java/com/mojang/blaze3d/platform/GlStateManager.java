// Stand-in for Minecraft 1.17.1's com.mojang.blaze3d.platform.GlStateManager: no GL context here.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public static void _scissorBox(int x, int y, int width, int height) {
    }

    public enum SrcFactor {
        SRC_ALPHA
    }

    public enum DstFactor {
        ONE_MINUS_SRC_ALPHA
    }
}
