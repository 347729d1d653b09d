// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.network.ClientPlayerInteractionManager:
// the game mode, and slot clicks, which go to the server as a line of output.
package net.minecraft.client.network;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.screen.slot.SlotActionType;

import standin.Host;

public class ClientPlayerInteractionManager {
    /** Stand-in: set by the launcher's gamemode command. */
    public boolean creative;

    public boolean hasCreativeInventory() {
        return creative;
    }

    /**
     * Only prints; Minecraft applies the click locally and sends a packet.
     */
    public void clickSlot(int syncId, int slotId, int button, SlotActionType actionType, PlayerEntity player) {
        Host.print("[click slot] " + syncId + " " + slotId + " " + button + " " + actionType);
    }
}
