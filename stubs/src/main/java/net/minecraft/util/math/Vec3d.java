// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.util.math.Vec3d.
package net.minecraft.util.math;

public class Vec3d {
    public final double y;

    public Vec3d(double x, double y, double z) {
        // x and z are dropped; Minecraft's Vec3d keeps all three.
        this.y = y;
    }
}
