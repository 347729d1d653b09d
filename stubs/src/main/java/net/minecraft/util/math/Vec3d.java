// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.util.math.Vec3d.
package net.minecraft.util.math;

public class Vec3d {
    public final double x;
    public final double y;
    public final double z;

    public Vec3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
