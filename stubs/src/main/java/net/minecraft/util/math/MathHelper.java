// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.util.math.MathHelper.
package net.minecraft.util.math;

public class MathHelper {
    public static int ceil(float value) {
        return (int) Math.ceil(value);
    }
}
