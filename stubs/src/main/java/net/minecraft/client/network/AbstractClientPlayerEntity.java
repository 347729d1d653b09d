// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.network.AbstractClientPlayerEntity.
package net.minecraft.client.network;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;

public class AbstractClientPlayerEntity extends PlayerEntity {
    /**
     * Built from a UUID alone in this stub; Minecraft's constructor takes a client world and a
     * game profile.
     */
    public AbstractClientPlayerEntity(UUID uuid) {
        super(uuid);
    }
}
