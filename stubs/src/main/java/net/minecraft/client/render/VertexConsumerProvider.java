// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.VertexConsumerProvider: the
// stand-in draws at once, so there is nothing to flush.
package net.minecraft.client.render;

public interface VertexConsumerProvider {
    class Immediate implements VertexConsumerProvider {
        public void draw() {
        }
    }
}
