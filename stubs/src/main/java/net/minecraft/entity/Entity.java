// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.entity.Entity: a UUID, a world and where it
// looks.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class Entity {
    /**
     * Each entity gets a fresh World here; Minecraft passes in the entity's world.
     */
    public World world = new World();
    protected final UUID uuid;
    private float yaw;
    private float pitch;

    public Entity(UUID uuid) {
        this.uuid = uuid;
    }

    public String getUuidAsString() {
        return uuid.toString();
    }

    public float getYaw() {
        return yaw;
    }

    /** The unit vector the entity looks along. */
    public final Vec3d getRotationVector() {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new Vec3d(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }
}
