/*
 * Draws textured rectangles on screen and a flat textured quad in 3D, each through the game's
 * Tessellator and RenderSystem. Each drawing routine that binds a texture first sets the same
 * state: depth test and depth writes off, default alpha blending, white shader colour and the
 * position-texture shader. It then binds the texture to slot 0, emits one quad and resets depth
 * and blend to fixed values. The blit overloads narrow down in steps: a source rectangle in
 * texture pixels becomes edge coordinates, then normalised UVs, before the shared quad routine
 * draws it.
 */
package com.dalneto.fancyclient.api.image;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.DrawableHelper;
import net.minecraft.client.render.BufferBuilder;
import net.minecraft.client.render.BufferRenderer;
import net.minecraft.client.render.GameRenderer;
import net.minecraft.client.render.Tessellator;
import net.minecraft.client.render.VertexFormat;
import net.minecraft.client.render.VertexFormats;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;
import net.minecraft.util.math.Matrix4f;

public class ImageDrawing {

    /**
     * Stretches the whole texture (UV 0 to 1 on both axes) over the rectangle whose top-left is
     * (mX, mY) and whose size is screenWidth by screenHeight, with Y growing downward.
     */
    public static void draw(double mX, double mY, double screenWidth, double screenHeight, Identifier resourceLocation){


        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderTexture(0, resourceLocation);//绑定材质
        Tessellator tesselator = Tessellator.getInstance();
        BufferBuilder bufferBuilder = tesselator.getBuffer();
        bufferBuilder.begin(VertexFormat.DrawMode.QUADS, VertexFormats.POSITION_TEXTURE);
        // Vertices go bottom-left, bottom-right, top-right, top-left, since mY + screenHeight is
        // the lower edge; V is 1 at the bottom so the image is not flipped.
        bufferBuilder.vertex(mX, mY + screenHeight, 0.0D).texture(0.0F, 1.0F).next();//Y+顶点
        bufferBuilder.vertex(mX + screenWidth, mY + screenHeight, 0.0D).texture(1.0F, 1.0F).next();//XY+顶点
        bufferBuilder.vertex(mX + screenWidth, mY, 0.0D).texture(1.0F, 0.0F).next();//X+顶点
        bufferBuilder.vertex(mX, mY, 0.0D).texture(0.0F, 0.0F).next();//原点
        tesselator.draw();

        // State is reset to fixed values, not to what it was before, so a caller that had blending
        // on finds it off after this returns.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();

    }

    /**
     * Samples a texture region the same size as the area drawn, so one texture pixel maps to one
     * screen unit, by passing displayWidth and displayHeight again as the sampled width and
     * height.
     */
    public static void blit(int mX, int mY, float mXX, float mYY, int displayWidth, int displayHeight, int objectWidth, int objectHeight, Identifier resourceLocation) {
        blit(mX, mY, displayWidth, displayHeight, mXX, mYY, displayWidth, displayHeight, objectWidth, objectHeight, resourceLocation);
    }

    /**
     *
     * @param mX    在屏幕的原点X轴坐标 (原点是左上角(0,0))
     * @param mY    在屏幕的原点Y轴坐标 (原点是左上角(0,0))
     * @param displayWidth  显示宽度
     * @param displayHeight 显示高度
     * @param mXX 显示在素材上面的原点X轴坐标 (原点是左上角(0,0))
     * @param mYY 显示在素材上面的原点Y轴坐标 (原点是左上角(0,0))
     * @param width     强制固定宽度
     * @param height    强制固定高度
     * @param objectWidth   显示素材本身的宽度
     * @param objectHeight  显示素材本身的高度
     * @param resourceLocation  材质
     */
    public static void blit(int mX, int mY, int displayWidth, int displayHeight, float mXX, float mYY, int width, int height, int objectWidth, int objectHeight, Identifier resourceLocation) {
        innerBlit(mX, mX + displayWidth, mY, mY + displayHeight, 0, width, height, mXX, mYY, objectWidth, objectHeight, resourceLocation);
    }

    private static void innerBlit(int mX, int mXdisplayWidth, int mY, int mYdisplayHeight, int mZ, int width, int height, float mXX, float mYY, int objectWidth, int objectHeight, Identifier resourceLocation) {
        // Divides the sampled texture rectangle by the full texture size to get UVs between 0 and
        // 1. Example: mXX 32, width 16, objectWidth 256 gives u0 = 32/256 = 0.125 and u1 = 48/256
        // = 0.1875. The division is in float, so an objectWidth of zero gives infinite or NaN UVs
        // rather than an exception.
        innerBlit(mX, mXdisplayWidth, mY, mYdisplayHeight, mZ, (mXX + 0.0F) / (float)objectWidth, (mXX + width) / (float)objectWidth, (mYY + 0.0F) / (float)objectHeight, (mYY + height) / (float)objectHeight, resourceLocation);
    }

    /**
     * Same state setup and vertex order as draw, but with explicit edges, a depth value and a UV
     * sub-rectangle; u0/v0 land on the top-left corner and u1/v1 on the bottom-right.
     */
    private static void innerBlit(int mX, int mXdisplayWidth, int mY, int mYdisplayHeight, int mZ, float u0, float u1, float v0, float v1, Identifier resourceLocation){

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderTexture(0, resourceLocation);//绑定材质
        Tessellator tesselator = Tessellator.getInstance();
        BufferBuilder bufferBuilder = tesselator.getBuffer();
        bufferBuilder.begin(VertexFormat.DrawMode.QUADS, VertexFormats.POSITION_TEXTURE);
        bufferBuilder.vertex((float)mX, (float)mYdisplayHeight, (float)mZ).texture(u0, v1).next();//Y+顶点
        bufferBuilder.vertex((float)mXdisplayWidth, (float)mYdisplayHeight, (float)mZ).texture(u1, v1).next();//XY+顶点
        bufferBuilder.vertex((float)mXdisplayWidth, (float)mY, (float)mZ).texture(u1, v0).next();//X+顶点
        bufferBuilder.vertex((float)mX, (float)mY, (float)mZ).texture(u0, v0).next();//原点
        tesselator.draw();

        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();

    }


    /**
     * Passes each vertex through the matrix and draws with end plus BufferRenderer.draw; it sets
     * no texture, blend or depth state, so the caller must bind the texture first. y1 is paired
     * with v2 and y2 with v1.
     */
    private static void innerBlit(Matrix4f matrix, int x1, int x2, int y2, int y1, int z, float u1, float u2, float v1, float v2) {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        BufferBuilder bufferbuilder = Tessellator.getInstance().getBuffer();
        bufferbuilder.begin(VertexFormat.DrawMode.QUADS, VertexFormats.POSITION_TEXTURE);
        bufferbuilder.vertex(matrix, (float)x1, (float)y1, (float)z).texture(u1, v2).next();
        bufferbuilder.vertex(matrix, (float)x2, (float)y1, (float)z).texture(u2, v2).next();
        bufferbuilder.vertex(matrix, (float)x2, (float)y2, (float)z).texture(u2, v1).next();
        bufferbuilder.vertex(matrix, (float)x1, (float)y2, (float)z).texture(u1, v1).next();
        bufferbuilder.end();
        BufferRenderer.draw(bufferbuilder);
    }

    /**
     * Lightens a slot under the mouse with a translucent white fill, as the game's inventories
     * do.
     */
    public static void drawSlotHighlight(MatrixStack matrixStack, int mX, int mY, int width, int height){
        // The colour is ARGB: alpha 0x80 (128 of 255, about half opacity) over full white.
        DrawableHelper.fill(matrixStack, mX, mY, mX + width, mY + height, 0x80FFFFFF);
    }

    /**
     * 在3D环境下显示
     * @param matrix
     * @param width
     * @param height
     * @param direction
     * @param resourceLocation
     */
    public static void draw3D(Matrix4f matrix, float width, float height, int direction, Identifier resourceLocation){

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderTexture(0, resourceLocation);//绑定材质
        Tessellator tesselator = Tessellator.getInstance();
        BufferBuilder bufferBuilder = tesselator.getBuffer();
        bufferBuilder.begin(VertexFormat.DrawMode.QUADS, VertexFormats.POSITION_TEXTURE);

        int red = 255;
        int green = 255;
        int blue = 255;
        int alpha = 255;
        int light = 15728640;
        // Width and height become half-extents so the quad is centred on the matrix origin; a
        // width of 2 spans X from -1 to 1, and height spans Z, since the quad lies flat.
        width = width /2;
        height = height/2;

        float u0 = 0.0F;
        float v0 = 0.0F;
        float u1 = 1.0F;
        float v1 = 0.0F;
        float u2 = 1.0F;
        float v2 = 1.0F;
        float u3 = 0.0F;
        float v3 = 1.0F;

        // Any direction other than 2, 3 or 4 keeps the default layout. 2 moves every corner's UV
        // one step round the quad (a quarter turn), 3 flips V (mirroring top and bottom) and 4
        // swaps U and V.
        if(direction == 2){
            u0 = 1.0F;
            v0 = 0.0F;
            u1 = 1.0F;
            v1 = 1.0F;
            u2 = 0.0F;
            v2 = 1.0F;
            u3 = 0.0F;
            v3 = 0.0F;
        }
        if(direction == 3){
            u0 = 0.0F;
            v0 = 1.0F;
            u1 = 1.0F;
            v1 = 1.0F;
            u2 = 1.0F;
            v2 = 0.0F;
            u3 = 0.0F;
            v3 = 0.0F;
        }
        if(direction == 4){
            u0 = 0.0F;
            v0 = 0.0F;
            u1 = 0.0F;
            v1 = 1.0F;
            u2 = 1.0F;
            v2 = 1.0F;
            u3 = 1.0F;
            v3 = 0.0F;
        }

        // Two copies of the quad are emitted, just above and just below y = 0 (±0.00390625, i.e.
        // 1/256); the lower copy lists the same corners in reverse order so it faces the other
        // way, each corner keeping its UV.
        bufferBuilder.vertex(matrix, -width, 0.00390625F, height).color(red, green, blue, alpha).texture(u0, v0).light(light).next();
        bufferBuilder.vertex(matrix, width, 0.00390625F, height).color(red, green, blue, alpha).texture(u1, v1).light(light).next();
        bufferBuilder.vertex(matrix, width, 0.00390625F, -height).color(red, green, blue, alpha).texture(u2, v2).light(light).next();
        bufferBuilder.vertex(matrix, -width, 0.00390625F, -height).color(red, green, blue, alpha).texture(u3, v3).light(light).next();
        bufferBuilder.vertex(matrix, -width, -0.00390625F, -height).color(red, green, blue, alpha).texture(u3, v3).light(light).next();
        bufferBuilder.vertex(matrix, width, -0.00390625F, -height).color(red, green, blue, alpha).texture(u2, v2).light(light).next();
        bufferBuilder.vertex(matrix, width, -0.00390625F, height).color(red, green, blue, alpha).texture(u1, v1).light(light).next();
        bufferBuilder.vertex(matrix, -width, -0.00390625F, height).color(red, green, blue, alpha).texture(u0, v0).light(light).next();
        tesselator.draw();

        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();


    }

}
