// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.texture.TextureManager: textures by
// identifier; a dynamic texture gets a fresh "dynamic/<prefix>_<n>" identifier.
package net.minecraft.client.texture;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.util.Identifier;

public class TextureManager {
    private final Map<Identifier, AbstractTexture> textures = new HashMap<>();
    private final Map<String, Integer> dynamicIds = new HashMap<>();

    /**
     * An unknown id gets a blank texture here; Minecraft loads it from resources.
     */
    public AbstractTexture getTexture(Identifier id) {
        return textures.computeIfAbsent(id, key -> new AbstractTexture() {
        });
    }

    public Identifier registerDynamicTexture(String prefix, NativeImageBackedTexture texture) {
        int number = dynamicIds.merge(prefix, 1, Integer::sum);
        Identifier id = new Identifier("minecraft", "dynamic/" + prefix + "_" + number);
        textures.put(id, Objects.requireNonNull(texture));
        return id;
    }
}
