// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.server.network.ServerPlayNetworkHandler: the
// integrated server receiving a player's chat, which it broadcasts as a line of output.
// handleMessage is a mixin target.
package net.minecraft.server.network;

import net.minecraft.server.filter.TextStream;

import standin.Host;
import standin.Mixins;

public class ServerPlayNetworkHandler {
    public ServerPlayerEntity player;

    public ServerPlayNetworkHandler(ServerPlayerEntity player) {
        this.player = player;
    }

    public void handleMessage(TextStream.Message message) {
        if (Mixins.inject("HEAD", this, "handleMessage", message).isCancelled()) {
            return;
        }
        // Commands are printed too; Minecraft runs lines starting with a slash as commands
        // instead.
        Host.print("[chat] " + message.getFiltered());
        Mixins.inject("TAIL", this, "handleMessage", message);
    }
}
