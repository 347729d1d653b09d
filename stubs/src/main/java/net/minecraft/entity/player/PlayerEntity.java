// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.entity.player.PlayerEntity: a player and its
// inventory screen handler.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.screen.PlayerScreenHandler;

public class PlayerEntity extends LivingEntity {
    public final PlayerScreenHandler playerScreenHandler = new PlayerScreenHandler();

    public PlayerEntity(UUID uuid) {
        super(uuid);
    }
}
