// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.VertexFormats.
package net.minecraft.client.render;

public class VertexFormats {
    public static final VertexFormat POSITION_TEXTURE = new VertexFormat();
}
