// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.util.math.Matrix4f: a 4x4 transform, row
// major.
package net.minecraft.util.math;

public final class Matrix4f {
    final float[] a = new float[16];

    public Matrix4f() {
    }

    public Matrix4f(Matrix4f source) {
        System.arraycopy(source.a, 0, a, 0, 16);
    }

    public Matrix4f(Quaternion q) {
        float x = q.getX(), y = q.getY(), z = q.getZ(), w = q.getW();
        set(0, 1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w), 0);
        set(1, 2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w), 0);
        set(2, 2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y), 0);
        set(3, 0, 0, 0, 1);
    }

    private void set(int row, float c0, float c1, float c2, float c3) {
        a[row * 4] = c0;
        a[row * 4 + 1] = c1;
        a[row * 4 + 2] = c2;
        a[row * 4 + 3] = c3;
    }

    public void loadIdentity() {
        java.util.Arrays.fill(a, 0);
        a[0] = a[5] = a[10] = a[15] = 1;
    }

    public static Matrix4f scale(float x, float y, float z) {
        Matrix4f m = new Matrix4f();
        m.a[0] = x;
        m.a[5] = y;
        m.a[10] = z;
        m.a[15] = 1;
        return m;
    }

    public static Matrix4f translate(float x, float y, float z) {
        Matrix4f m = new Matrix4f();
        m.loadIdentity();
        m.a[3] = x;
        m.a[7] = y;
        m.a[11] = z;
        return m;
    }

    /** this = this * other */
    public void multiply(Matrix4f other) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    r[i * 4 + j] += a[i * 4 + k] * other.a[k * 4 + j];
                }
            }
        }
        System.arraycopy(r, 0, a, 0, 16);
    }

    public void multiply(Quaternion quaternion) {
        multiply(new Matrix4f(quaternion));
    }

    public void multiplyByTranslation(float x, float y, float z) {
        multiply(translate(x, y, z));
    }

    public Matrix4f copy() {
        return new Matrix4f(this);
    }

    /** Stand-in helper for the [draw] lines: the point (x, y, z) through this transform. */
    public float[] transform(float x, float y, float z) {
        return new float[]{a[0] * x + a[1] * y + a[2] * z + a[3], a[4] * x + a[5] * y + a[6] * z + a[7],
                a[8] * x + a[9] * y + a[10] * z + a[11]};
    }
}
