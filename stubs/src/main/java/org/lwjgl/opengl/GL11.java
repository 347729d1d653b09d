// Stand-in for LWJGL's org.lwjgl.opengl.GL11: there is no GL context here, so these calls do
// nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_SCISSOR_TEST = 0x0C11;

    public static void glEnable(int target) {
    }

    public static void glDisable(int target) {
    }
}
