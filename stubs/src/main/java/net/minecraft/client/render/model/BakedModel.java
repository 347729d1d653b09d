// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.model.BakedModel.
package net.minecraft.client.render.model;

public interface BakedModel {
    boolean isSideLit();
}
