// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.util.Identifier: namespace:path, "minecraft"
// when no namespace is given.
package net.minecraft.util;

public class Identifier {
    protected final String namespace;
    protected final String path;

    /**
     * No character check here; Minecraft throws InvalidIdentifierException on an invalid namespace
     * or path.
     */
    public Identifier(String namespace, String path) {
        this.namespace = namespace == null || namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
    }

    public Identifier(String id) {
        this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : null, id.substring(id.indexOf(':') + 1));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identifier id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }
}
