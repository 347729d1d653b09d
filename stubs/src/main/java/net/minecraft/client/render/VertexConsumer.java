// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.VertexConsumer.
package net.minecraft.client.render;

import net.minecraft.util.math.Matrix4f;

public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z);

    VertexConsumer color(int red, int green, int blue, int alpha);

    VertexConsumer texture(float u, float v);

    VertexConsumer light(int uv);

    void next();

    default VertexConsumer vertex(Matrix4f matrix, float x, float y, float z) {
        float[] p = matrix.transform(x, y, z);
        return vertex(p[0], p[1], p[2]);
    }
}
