// Stand-in host: nothing is rendered. Each drawing call prints one "[draw]" line, during a frame
// only.
package standin;

import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.math.Matrix4f;

public final class Draw {
    static boolean inFrame;

    private Draw() {
    }

    public static void line(String what) {
        if (inFrame) {
            Host.print("[draw] " + what);
        }
    }

    /** The point (x, y) through the matrices, as "x,y". */
    public static String at(MatrixStack matrices, float x, float y) {
        return at(matrices.peek().getModel(), x, y);
    }

    public static String at(Matrix4f model, float x, float y) {
        float[] p = model.transform(x, y, 0);
        return num(p[0]) + "," + num(p[1]);
    }

    public static String num(double value) {
        return value == Math.rint(value) ? Long.toString((long) value) : String.format("%.1f", value);
    }
}
