// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.screen.slot.SlotActionType.
package net.minecraft.screen.slot;

/**
 * Minecraft's enum has more constants.
 */
public enum SlotActionType {
    PICKUP,
    QUICK_MOVE,
    THROW
}
