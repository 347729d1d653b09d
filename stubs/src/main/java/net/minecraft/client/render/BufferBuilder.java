// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.BufferBuilder: collects the
// vertices of one draw call.
package net.minecraft.client.render;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    final List<double[]> vertices = new ArrayList<>();
    private double[] vertex;

    public void begin(VertexFormat.DrawMode drawMode, VertexFormat format) {
        vertices.clear();
    }

    @Override
    public VertexConsumer vertex(double x, double y, double z) {
        vertex = new double[]{x, y, z, 0, 0};
        return this;
    }

    /**
     * Drops the color, and light below too; Minecraft writes both into the vertex data.
     */
    @Override
    public VertexConsumer color(int red, int green, int blue, int alpha) {
        return this;
    }

    @Override
    public VertexConsumer texture(float u, float v) {
        vertex[3] = u;
        vertex[4] = v;
        return this;
    }

    @Override
    public VertexConsumer light(int uv) {
        return this;
    }

    @Override
    public void next() {
        vertices.add(vertex);
    }

    public void end() {
    }
}
