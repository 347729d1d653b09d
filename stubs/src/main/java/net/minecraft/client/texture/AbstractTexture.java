// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.texture.AbstractTexture.
package net.minecraft.client.texture;

public abstract class AbstractTexture {
    public void setFilter(boolean bilinear, boolean mipmap) {
    }
}
