// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.render.item.ItemRenderer: each item
// drawn prints a [draw] line with its id and the square it covers; in GUI mode the model spans
// -0.5..0.5 around the model-view origin.
package net.minecraft.client.render.item;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.font.TextRenderer;
import net.minecraft.client.render.VertexConsumerProvider;
import net.minecraft.client.render.model.BakedModel;
import net.minecraft.client.render.model.json.ModelTransformation;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Matrix4f;
import net.minecraft.world.World;

import standin.Draw;

public class ItemRenderer {
    private static final BakedModel MODEL = () -> true;

    /**
     * Returns one fixed model for every stack, where Minecraft looks up the item's own model.
     */
    public BakedModel getModel(ItemStack stack, World world, LivingEntity entity, int seed) {
        return MODEL;
    }

    public BakedModel getHeldItemModel(ItemStack stack, World world, LivingEntity entity, int seed) {
        return MODEL;
    }

    /**
     * Prints the covered square instead of drawing quads; mode, hand, light, overlay and model go
     * unused, unlike Minecraft.
     */
    public void renderItem(ItemStack stack, ModelTransformation.Mode renderMode, boolean leftHanded, MatrixStack matrices, VertexConsumerProvider vertexConsumers, int light, int overlay, BakedModel model) {
        Matrix4f transform = RenderSystem.getModelViewStack().peek().getModel().copy();
        transform.multiply(matrices.peek().getModel());
        float[] corner = transform.transform(-0.5f, 0.5f, 0);
        float[] opposite = transform.transform(0.5f, -0.5f, 0);
        Draw.line("item " + stack.getItem().getId() + " at " + Draw.num(corner[0]) + "," + Draw.num(corner[1])
                + " size " + Draw.num(opposite[0] - corner[0]) + "x" + Draw.num(opposite[1] - corner[1]));
    }

    public void renderInGuiWithOverrides(LivingEntity entity, ItemStack stack, int x, int y, int seed) {
        if (!stack.isEmpty()) {
            Draw.line("item " + stack.getItem().getId() + " at " + x + "," + y + " size 16x16");
        }
    }

    /**
     * Draws only the count label; Minecraft also draws the durability bar and cooldown overlay
     * here.
     */
    public void renderGuiItemOverlay(TextRenderer renderer, ItemStack stack, int x, int y, String countLabel) {
        if (!stack.isEmpty() && (stack.getCount() != 1 || countLabel != null)) {
            String label = countLabel == null ? String.valueOf(stack.getCount()) : countLabel;
            renderer.drawWithShadow(new MatrixStack(), label, (float) (x + 19 - 2 - renderer.getWidth(label)), (float) (y + 6 + 3), 16777215);
        }
    }
}
