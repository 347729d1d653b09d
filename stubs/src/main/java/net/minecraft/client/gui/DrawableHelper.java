// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.gui.DrawableHelper: fills and texts
// print [draw] lines; textures go through the tessellator like any other quad.
package net.minecraft.client.gui;

import net.minecraft.client.font.TextRenderer;
import net.minecraft.client.render.BufferBuilder;
import net.minecraft.client.render.Tessellator;
import net.minecraft.client.render.VertexFormat;
import net.minecraft.client.render.VertexFormats;
import net.minecraft.client.util.math.MatrixStack;

import standin.Draw;

public abstract class DrawableHelper {
    public static void fill(MatrixStack matrices, int x1, int y1, int x2, int y2, int color) {
        // The corners are reported as given; Minecraft swaps them so that either order fills the
        // same box.
        Draw.line("fill " + Draw.at(matrices, x1, y1) + " to " + Draw.at(matrices, x2, y2)
                + String.format(" color #%08X", color));
    }

    public static void drawCenteredText(MatrixStack matrices, TextRenderer textRenderer, String text, int centerX, int y, int color) {
        textRenderer.drawWithShadow(matrices, text, (float) (centerX - textRenderer.getWidth(text) / 2), (float) y, color);
    }

    public static void drawTexture(MatrixStack matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // No shader is set here, which Minecraft does before it builds the quad.
        BufferBuilder buffer = Tessellator.getInstance().getBuffer();
        buffer.begin(VertexFormat.DrawMode.QUADS, VertexFormats.POSITION_TEXTURE);
        float u0 = u / textureWidth, u1 = (u + width) / textureWidth;
        float v0 = v / textureHeight, v1 = (v + height) / textureHeight;
        buffer.vertex(matrices.peek().getModel(), x, y + height, 0).texture(u0, v1).next();
        buffer.vertex(matrices.peek().getModel(), x + width, y + height, 0).texture(u1, v1).next();
        buffer.vertex(matrices.peek().getModel(), x + width, y, 0).texture(u1, v0).next();
        buffer.vertex(matrices.peek().getModel(), x, y, 0).texture(u0, v0).next();
        Tessellator.getInstance().draw();
    }
}
