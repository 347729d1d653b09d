// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.BufferBuilderStorage.
package net.minecraft.client.render;

public class BufferBuilderStorage {
    private final VertexConsumerProvider.Immediate entityVertexConsumers = new VertexConsumerProvider.Immediate();

    public VertexConsumerProvider.Immediate getEntityVertexConsumers() {
        return entityVertexConsumers;
    }
}
