// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.screen.PlayerScreenHandler: the player's 46
// inventory slots (crafting, armour, main, hotbar, offhand).
package net.minecraft.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.screen.slot.Slot;

public class PlayerScreenHandler {
    public final int syncId = 0;
    public final List<Slot> slots = new ArrayList<>();

    public PlayerScreenHandler() {
        for (int i = 0; i < 46; i++) {
            // Unlike Minecraft's, these slots have no backing inventory.
            slots.add(new Slot());
        }
    }
}
