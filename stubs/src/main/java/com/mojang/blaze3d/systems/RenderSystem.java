// Stand-in for Minecraft 1.17.1's com.mojang.blaze3d.systems.RenderSystem: there is no GL context,
// so only the state that the [draw] lines report is kept (shader texture, model-view stack).
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.function.Supplier;

import net.minecraft.client.render.Shader;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;

public class RenderSystem {
    private static final Identifier[] SHADER_TEXTURES = new Identifier[12];
    private static final MatrixStack MODEL_VIEW_STACK = new MatrixStack();

    public static void setShaderTexture(int texture, Identifier id) {
        SHADER_TEXTURES[texture] = id;
    }

    /**
     * Gives back the Identifier itself, where Minecraft returns a GL texture id.
     */
    public static Identifier getShaderTexture(int texture) {
        return SHADER_TEXTURES[texture];
    }

    public static MatrixStack getModelViewStack() {
        return MODEL_VIEW_STACK;
    }

    /**
     * These bodies are empty, so no GL or shader state changes, unlike Minecraft's RenderSystem.
     */
    public static void applyModelViewMatrix() {
    }

    public static void setShader(Supplier<Shader> shaderSupplier) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void blendFunc(GlStateManager.SrcFactor srcFactor, GlStateManager.DstFactor dstFactor) {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void depthMask(boolean mask) {
    }
}
