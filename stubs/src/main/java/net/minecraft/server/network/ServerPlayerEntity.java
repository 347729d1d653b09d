// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.server.network.ServerPlayerEntity: the
// integrated server's side of the local player.
package net.minecraft.server.network;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayerEntity(UUID uuid) {
        super(uuid);
    }
}
