// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.Tessellator.
package net.minecraft.client.render;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    public static Tessellator getInstance() {
        return INSTANCE;
    }

    public BufferBuilder getBuffer() {
        return buffer;
    }

    public void draw() {
        buffer.end();
        BufferRenderer.draw(buffer);
    }
}
