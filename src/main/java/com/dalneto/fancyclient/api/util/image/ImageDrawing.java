package com.dalneto.fancyclient.api.util.image;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;

public class ImageDrawing {

    /**
     * Stretches the whole texture (u and v from 0 to 1) over a screen rectangle that starts at
     * (mX, mY) and spans screenWidth by screenHeight.
     */
    public static void draw(int mX, int mY, double screenWidth, double screenHeight, ResourceLocation resourceLocation){


        // The render state set here is set back after the draw at the end of the method. Keep the
        // two blocks matched when editing either.
        RenderSystem.m_69465_();
        RenderSystem.m_69458_(false);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, resourceLocation);//绑定材质
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferBuilder = tesselator.m_85915_();
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // The corners go bottom-left, bottom-right, top-right, top-left, with screen y growing
        // downward. Each corner's UV matches its position.
        bufferBuilder.m_5483_(mX, mY + screenHeight, 0.0D).m_7421_(0.0F, 1.0F).m_5752_();//Y+顶点
        bufferBuilder.m_5483_(mX + screenWidth, mY + screenHeight, 0.0D).m_7421_(1.0F, 1.0F).m_5752_();//XY+顶点
        bufferBuilder.m_5483_(mX + screenWidth, mY, 0.0D).m_7421_(1.0F, 0.0F).m_5752_();//X+顶点
        bufferBuilder.m_5483_(mX, mY, 0.0D).m_7421_(0.0F, 0.0F).m_5752_();//原点
        tesselator.m_85914_();

        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_69461_();
        RenderSystem.m_69458_(true);
        RenderSystem.m_69482_();

    }

    /**
     * Shows a texture region of the same size as the on-screen rectangle, so nothing is scaled.
     */
    public static void blit(int mX, int mY, float mXX, float mYY, int displayWidth, int displayHeight, int objectWidth, int objectHeight, ResourceLocation resourceLocation) {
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
    public static void blit(int mX, int mY, int displayWidth, int displayHeight, float mXX, float mYY, int width, int height, int objectWidth, int objectHeight, ResourceLocation resourceLocation) {
        // The region read from the texture is width by height, but it is drawn at displayWidth by
        // displayHeight. If those differ, the region is stretched.
        innerBlit(mX, mX + displayWidth, mY, mY + displayHeight, 0, width, height, mXX, mYY, objectWidth, objectHeight, resourceLocation);
    }

    private static void innerBlit(int mX, int mXdisplayWidth, int mY, int mYdisplayHeight, int mZ, int displayWidth, int displayHeight, float mXX, float mYY, int objectWidth, int objectHeight, ResourceLocation resourceLocation) {
        // UVs are texel offsets divided by the full texture size. For example, mXX 16 with span 32
        // on a 256-wide texture gives u from 0.0625 to 0.1875. An objectWidth or objectHeight of 0
        // makes the float division give infinite or NaN UVs.
        innerBlit(mX, mXdisplayWidth, mY, mYdisplayHeight, mZ, (mXX + 0.0F) / (float)objectWidth, (mXX + displayWidth) / (float)objectWidth, (mYY + 0.0F) / (float)objectHeight, (mYY + displayHeight) / (float)objectHeight, resourceLocation);
    }

    private static void innerBlit(int mX, int mXdisplayWidth, int mY, int mYdisplayHeight, int mZ, float u0, float u1, float v0, float v1, ResourceLocation resourceLocation){

        RenderSystem.m_69465_();
        RenderSystem.m_69458_(false);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, resourceLocation);//绑定材质
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferBuilder = tesselator.m_85915_();
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferBuilder.m_5483_((float)mX, (float)mYdisplayHeight, (float)mZ).m_7421_(u0, v1).m_5752_();//Y+顶点
        bufferBuilder.m_5483_((float)mXdisplayWidth, (float)mYdisplayHeight, (float)mZ).m_7421_(u1, v1).m_5752_();//XY+顶点
        bufferBuilder.m_5483_((float)mXdisplayWidth, (float)mY, (float)mZ).m_7421_(u1, v0).m_5752_();//X+顶点
        bufferBuilder.m_5483_((float)mX, (float)mY, (float)mZ).m_7421_(u0, v0).m_5752_();//原点
        tesselator.m_85914_();

        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_69461_();
        RenderSystem.m_69458_(true);
        RenderSystem.m_69482_();

    }


    /**
     * The fourth argument is y2 and the fifth is y1. Corners at y1 take v2 and corners at y2 take
     * v1. This overload binds no texture and changes no render state, so the caller must set both
     * first.
     */
    private static void innerBlit(Matrix4f matrix, int x1, int x2, int y2, int y1, int z, float u1, float u2, float v1, float v2) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_85982_(matrix, (float)x1, (float)y1, (float)z).m_7421_(u1, v2).m_5752_();
        bufferbuilder.m_85982_(matrix, (float)x2, (float)y1, (float)z).m_7421_(u2, v2).m_5752_();
        bufferbuilder.m_85982_(matrix, (float)x2, (float)y2, (float)z).m_7421_(u2, v1).m_5752_();
        bufferbuilder.m_85982_(matrix, (float)x1, (float)y2, (float)z).m_7421_(u1, v1).m_5752_();
        bufferbuilder.m_85721_();
        BufferUploader.m_85761_(bufferbuilder);
    }

    /**
     * 在3D环境下显示
     * @param matrix
     * @param width
     * @param height
     * @param direction
     * @param resourceLocation
     */
    public static void draw3D(Matrix4f matrix, float width, float height, int direction, ResourceLocation resourceLocation){

        RenderSystem.m_69465_();
        RenderSystem.m_69458_(false);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, resourceLocation);//绑定材质
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferBuilder = tesselator.m_85915_();
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

        int red = 255;
        int green = 255;
        int blue = 255;
        int alpha = 255;
        int light = 15728640;
        // Halving centres the quad on the matrix origin. For example, width 2 spans x from -1 to
        // 1.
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

        // Only 2, 3 and 4 change the mapping. Any other value keeps the default corner UVs set
        // above. The checks are exclusive, so their order does not matter.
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

        // The first face lies 1/256 above y = 0. The next four vertices repeat the same corners
        // 1/256 below, in reverse order, so the image is placed on both faces.
        bufferBuilder.m_85982_(matrix, -width, 0.00390625F, height).m_6122_(red, green, blue, alpha).m_7421_(u0, v0).m_85969_(light).m_5752_();
        bufferBuilder.m_85982_(matrix, width, 0.00390625F, height).m_6122_(red, green, blue, alpha).m_7421_(u1, v1).m_85969_(light).m_5752_();
        bufferBuilder.m_85982_(matrix, width, 0.00390625F, -height).m_6122_(red, green, blue, alpha).m_7421_(u2, v2).m_85969_(light).m_5752_();
        bufferBuilder.m_85982_(matrix, -width, 0.00390625F, -height).m_6122_(red, green, blue, alpha).m_7421_(u3, v3).m_85969_(light).m_5752_();
        bufferBuilder.m_85982_(matrix, -width, -0.00390625F, -height).m_6122_(red, green, blue, alpha).m_7421_(u3, v3).m_85969_(light).m_5752_();
        bufferBuilder.m_85982_(matrix, width, -0.00390625F, -height).m_6122_(red, green, blue, alpha).m_7421_(u2, v2).m_85969_(light).m_5752_();
        bufferBuilder.m_85982_(matrix, width, -0.00390625F, height).m_6122_(red, green, blue, alpha).m_7421_(u1, v1).m_85969_(light).m_5752_();
        bufferBuilder.m_85982_(matrix, -width, -0.00390625F, height).m_6122_(red, green, blue, alpha).m_7421_(u0, v0).m_85969_(light).m_5752_();
        tesselator.m_85914_();

        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_69461_();
        RenderSystem.m_69458_(true);
        RenderSystem.m_69482_();


    }

}
