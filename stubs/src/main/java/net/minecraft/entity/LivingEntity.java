// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.entity.LivingEntity.
package net.minecraft.entity;

import java.util.UUID;

public class LivingEntity extends Entity {
    public float bodyYaw;

    public LivingEntity(UUID uuid) {
        super(uuid);
    }
}
