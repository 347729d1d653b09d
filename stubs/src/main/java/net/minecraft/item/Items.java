// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.item.Items.
package net.minecraft.item;

public class Items {
    public static final Item AIR = Item.byId("minecraft:air");
    public static final Item STONE = Item.byId("minecraft:stone");
}
