// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.gui.hud.BossBarHud: drawn every frame
// of the in-game HUD; there are no boss bars here. Its render is a mixin target.
package net.minecraft.client.gui.hud;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.util.math.MatrixStack;

import standin.Mixins;

public class BossBarHud {
    public BossBarHud(MinecraftClient client) {
    }

    public void render(MatrixStack matrices) {
        if (Mixins.inject("HEAD", this, "render", matrices).isCancelled()) {
            return;
        }
        Mixins.inject("TAIL", this, "render", matrices);
    }
}
