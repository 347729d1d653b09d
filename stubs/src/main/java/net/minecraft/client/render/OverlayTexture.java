// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.OverlayTexture.
package net.minecraft.client.render;

public class OverlayTexture {
    public static final int DEFAULT_UV = 10 << 16;
}
