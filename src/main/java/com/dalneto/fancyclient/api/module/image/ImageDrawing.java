/*
 * Builds textured quads through the tessellator's buffer: a flat rectangle set by a corner and a
 * size, and a two-sided horizontal quad centred on the origin. Each method opens the buffer, adds
 * four vertices per face (each a position followed by a 0-1 coordinate pair), then ends the batch,
 * so the order begin, vertices, end must hold.
 */
package com.dalneto.fancyclient.api.module.image;

import com.dalneto.fancyclient.FancyClient;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class ImageDrawing {


    /**
     * Spans the whole texture over the rectangle from (mX, mY) to (mX + screenWidth, mY +
     * screenHeight) at depth zero; for example mX 10, mY 20, width 100 and height 50 give corners
     * (10, 70), (110, 70), (110, 20) and (10, 20).
     */
    public static void draw(int mX, int mY, double screenWidth, double screenHeight, ResourceLocation resourceLocation){
        Tessellator tesselator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tesselator.func_178180_c();
        bufferBuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        // Each coordinate pair follows its corner's position, so (0,1) sits at the larger y and
        // (0,0) at (mX, mY).
        bufferBuilder.func_181662_b(mX, mY + screenHeight, 0).func_187315_a(0, 1).func_181675_d();
        bufferBuilder.func_181662_b(mX + screenWidth, mY + screenHeight, 0).func_187315_a(1, 1).func_181675_d();
        bufferBuilder.func_181662_b(mX + screenWidth, mY, 0).func_187315_a(1, 0).func_181675_d();
        bufferBuilder.func_181662_b(mX, mY, 0).func_187315_a(0, 0).func_181675_d();
        tesselator.func_78381_a();
    }

    public static void draw3D(float width, float height, int direction, ResourceLocation resourceLocation) {
        FancyClient.minecraft.func_110434_K().func_110577_a(resourceLocation);
        Tessellator tesselator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tesselator.func_178180_c();
        bufferBuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        // Position and texture only: no colour, so the colour calls below write nothing.
        bufferBuilder.func_78914_f();

        int red = 255;
        int green = 255;
        int blue = 255;
        int alpha = 255;
        int light = 15728640;
        // Halving makes the arguments full extents centred on the origin: width 4 and height 2 put
        // the corners at x ±2 and z ±1.
        width = width / 2;
        height = height / 2;

        // Any direction other than 2, 3 or 4 keeps these pairs for the four corners: (0,0), (1,0),
        // (1,1), (0,1).
        float u1 = 0.0F;
        float v1 = 0.0F;
        float u2 = 1.0F;
        float v2 = 0.0F;
        float u3 = 1.0F;
        float v3 = 1.0F;
        float u4 = 0.0F;
        float v4 = 1.0F;

        // The direction rotates the texture coordinates of the quad corners
        if (direction == 2) {
            // Direction 2 gives (1,0), (1,1), (0,1), (0,0), which is the default list moved one
            // corner along.
            u1 = u2 = v2 = v3 = 1.0F;
            v1 = u3 = u4 = v4 = 0.0F;
        }

        // Direction 3 gives (0,1), (1,1), (1,0), (0,0) and direction 4 gives (0,0), (0,1), (1,1),
        // (1,0); both walk the pairs in reverse order, so the image comes out mirrored rather than
        // only turned.
        if (direction == 3) {
            v1 = u2 = v2 = u3 = 1.0F;
            u1 = v3 = u4 = v4 = 0.0F;
        }

        if (direction == 4) {
            u1 = v1 = u2 = v4 = 0.0F;
            v2 = u3 = v3 = u4 = 1.0F;
        }

        // Top face, slightly above zero
        bufferBuilder.func_181662_b(-width, 0.00390625,  height)
                .func_181669_b(red, green, blue, alpha)
                .func_187315_a(u1, v1)
                .func_181675_d();

        bufferBuilder.func_181662_b(width, 0.00390625,  height)
                .func_181669_b(red, green, blue, alpha)
                .func_187315_a(u2, v2)
                .func_181675_d();

        bufferBuilder.func_181662_b(width, 0.00390625, -height)
                .func_181669_b(red, green, blue, alpha)
                .func_187315_a(u3, v3)
                .func_181675_d();

        bufferBuilder.func_181662_b(-width, 0.00390625, -height)
                .func_181669_b(red, green, blue, alpha)
                .func_187315_a(u4, v4)
                .func_181675_d();

        // Bottom face, slightly below zero, with reversed winding
        bufferBuilder.func_181662_b(-width, -0.00390625, -height)
                .func_181669_b(red, green, blue, alpha)
                .func_187315_a(u4, v4)
                .func_181675_d();

        // Each bottom vertex reuses the pair of the top vertex at the same x and z, so the image
        // lines up on both sides; the two faces sit 1/256 above and below zero, 0.0078125 apart.
        bufferBuilder.func_181662_b(width, -0.00390625, -height)
                .func_181669_b(red, green, blue, alpha)
                .func_187315_a(u3, v3)
                .func_181675_d();

        bufferBuilder.func_181662_b(width, -0.00390625, height)
                .func_181669_b(red, green, blue, alpha)
                .func_187315_a(u2, v2)
                .func_181675_d();

        bufferBuilder.func_181662_b(-width, -0.00390625, height)
                .func_181669_b(red, green, blue, alpha)
                .func_187315_a(u1, v1)
                .func_181675_d();

        // Ends the batch holding both faces' eight vertices.
        tesselator.func_78381_a();
    }

}
