// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.screen.slot.Slot: one stack of an inventory.
package net.minecraft.screen.slot;

import net.minecraft.item.ItemStack;

public class Slot {
    private final ItemStack stack = ItemStack.EMPTY;

    public ItemStack getStack() {
        return stack;
    }
}
