// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.screen.slot.Slot: one stack of an inventory,
// set by the server's inventory update (the launcher's slot command).
package net.minecraft.screen.slot;

import net.minecraft.item.ItemStack;

public class Slot {
    private ItemStack stack = ItemStack.EMPTY;

    public ItemStack getStack() {
        return stack;
    }

    /**
     * Kept here; Minecraft's Slot stores the stack in its inventory.
     */
    public void setStack(ItemStack stack) {
        this.stack = stack;
    }
}
