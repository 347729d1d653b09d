// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.GameRenderer.
package net.minecraft.client.render;

public class GameRenderer {
    private static final Shader POSITION_TEX_SHADER = new Shader();

    /**
     * Always the same empty Shader in this stub, while Minecraft returns the loaded
     * position-texture program.
     */
    public static Shader getPositionTexShader() {
        return POSITION_TEX_SHADER;
    }
}
