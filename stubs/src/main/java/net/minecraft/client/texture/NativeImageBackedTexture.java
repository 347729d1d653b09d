// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.texture.NativeImageBackedTexture.
package net.minecraft.client.texture;

public class NativeImageBackedTexture extends AbstractTexture {
    /**
     * Ignores image; Minecraft uploads it as a GPU texture.
     */
    public NativeImageBackedTexture(NativeImage image) {
    }
}
