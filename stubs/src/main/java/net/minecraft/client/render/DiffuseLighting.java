// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.DiffuseLighting: no lighting
// here.
package net.minecraft.client.render;

public class DiffuseLighting {
    /**
     * No-op here; Minecraft sets the GUI light directions.
     */
    public static void enableGuiDepthLighting() {
    }

    public static void disableGuiDepthLighting() {
    }
}
