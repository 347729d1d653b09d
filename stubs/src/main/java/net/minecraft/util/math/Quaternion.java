// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.util.math.Quaternion: a rotation.
package net.minecraft.util.math;

public final class Quaternion {
    private final float x;
    private final float y;
    private final float z;
    private final float w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /** Angles about X, then Y, then Z: in degrees when degrees is true, else in radians. */
    public Quaternion(float x, float y, float z, boolean degrees) {
        float k = degrees ? (float) (Math.PI / 180) : 1;
        Quaternion q = fromEulerXyz(x * k, y * k, z * k);
        this.x = q.x;
        this.y = q.y;
        this.z = q.z;
        this.w = q.w;
    }

    /** Angles in radians, applied about X, then Y, then Z. */
    public static Quaternion fromEulerXyz(float x, float y, float z) {
        float sx = (float) Math.sin(x / 2), cx = (float) Math.cos(x / 2);
        float sy = (float) Math.sin(y / 2), cy = (float) Math.cos(y / 2);
        float sz = (float) Math.sin(z / 2), cz = (float) Math.cos(z / 2);
        return new Quaternion(sx * cy * cz + cx * sy * sz, cx * sy * cz - sx * cy * sz,
                cx * cy * sz + sx * sy * cz, cx * cy * cz - sx * sy * sz);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public float getW() {
        return w;
    }
}
