// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.texture.SpriteAtlasTexture.
package net.minecraft.client.texture;

import net.minecraft.util.Identifier;

public class SpriteAtlasTexture {
    public static final Identifier BLOCK_ATLAS_TEXTURE = new Identifier("textures/atlas/blocks.png");
}
