// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.VertexFormat.
package net.minecraft.client.render;

public class VertexFormat {
    public enum DrawMode {
        QUADS
    }
}
