// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.BufferRenderer: prints the
// textured quads of a draw call as one [draw] line, with their bounds and texture coordinates.
package net.minecraft.client.render;

import com.mojang.blaze3d.systems.RenderSystem;

import standin.Draw;

public class BufferRenderer {
    /**
     * Prints one summary line and clears the vertices; Minecraft uploads and draws them on the
     * GPU.
     */
    public static void draw(BufferBuilder bufferBuilder) {
        if (bufferBuilder.vertices.isEmpty()) {
            return;
        }
        double[] min = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};
        double[] max = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (double[] v : bufferBuilder.vertices) {
            for (int i = 0; i < 5; i++) {
                min[i] = Math.min(min[i], v[i]);
                max[i] = Math.max(max[i], v[i]);
            }
        }
        Draw.line("texture " + RenderSystem.getShaderTexture(0) + " at " + Draw.num(min[0]) + "," + Draw.num(min[1])
                + " size " + Draw.num(max[0] - min[0]) + "x" + Draw.num(max[1] - min[1])
                + " uv " + String.format("%.2f,%.2f-%.2f,%.2f", min[3], min[4], max[3], max[4]));
        bufferBuilder.vertices.clear();
    }
}
