// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.util.math.Quaternion: a rotation.
package net.minecraft.util.math;

public final class Quaternion {
    private final float x;
    private final float y;
    private final float z;
    private final float w;

    /** Angles about X, then Y, then Z: in degrees when degrees is true, else in radians. */
    public Quaternion(float x, float y, float z, boolean degrees) {
        float k = degrees ? (float) (Math.PI / 180) : 1;
        float sx = (float) Math.sin(x * k / 2), cx = (float) Math.cos(x * k / 2);
        float sy = (float) Math.sin(y * k / 2), cy = (float) Math.cos(y * k / 2);
        float sz = (float) Math.sin(z * k / 2), cz = (float) Math.cos(z * k / 2);
        this.x = sx * cy * cz + cx * sy * sz;
        this.y = cx * sy * cz - sx * cy * sz;
        this.z = cx * cy * sz + sx * sy * cz;
        this.w = cx * cy * cz - sx * sy * sz;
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
