// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.font.TextRenderer: every glyph is 6
// pixels wide and a line 9 high; each draw prints a [draw] line where the text lands.
package net.minecraft.client.font;

import net.minecraft.client.render.VertexConsumerProvider;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.text.StringVisitable;
import net.minecraft.util.math.Matrix4f;

import standin.Draw;

public class TextRenderer {
    public final int fontHeight = 9;

    public int getWidth(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    /**
     * Color, shadow and the other style arguments are ignored; only the text and where it lands
     * are reported.
     */
    public int draw(MatrixStack matrices, String text, float x, float y, int color) {
        return draw(text, x, y, matrices.peek().getModel());
    }

    public int drawWithShadow(MatrixStack matrices, String text, float x, float y, int color) {
        return draw(text, x, y, matrices.peek().getModel());
    }

    public int draw(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, VertexConsumerProvider vertexConsumers, boolean seeThrough, int backgroundColor, int light) {
        return draw(text, x, y, matrix);
    }

    public void drawTrimmed(StringVisitable text, int x, int y, int maxWidth, int color) {
        Draw.line("text \"" + text.getString() + "\" at " + x + "," + y);
    }

    private int draw(String text, float x, float y, Matrix4f matrix) {
        Draw.line("text \"" + text + "\" at " + Draw.at(matrix, x, y));
        return (int) x + getWidth(text);
    }
}
