// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.network.ClientPlayerEntity: the local
// player.
package net.minecraft.client.network;

import java.util.UUID;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public ClientPlayerEntity(UUID uuid) {
        super(uuid);
    }
}
