// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.item.Item: an item is its id; every id names
// one.
package net.minecraft.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.Identifier;

public class Item {
    private static final Map<Identifier, Item> REGISTRY = new ConcurrentHashMap<>();
    private final Identifier id;

    private Item(Identifier id) {
        this.id = id;
    }

    /** Stand-in for the item registry's lookup. */
    public static Item byId(String id) {
        // Any id makes a new item here; Minecraft's registry returns air for unknown ids.
        return REGISTRY.computeIfAbsent(new Identifier(id), Item::new);
    }

    public Identifier getId() {
        return id;
    }

    public String getTranslationKey() {
        return "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
}
