// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.resource.ResourceManager: reads
// assets/<namespace>/<path> from the classpath, as the game reads the mods' resource packs.
package net.minecraft.resource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.Identifier;

/**
 * A class reading classpath assets here; Minecraft's ResourceManager is an interface.
 */
public class ResourceManager {
    public Resource getResource(Identifier id) throws IOException {
        InputStream stream = ResourceManager.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/" + id.getPath());
        if (stream == null) {
            throw new FileNotFoundException(id.toString());
        }
        return () -> stream;
    }
}
