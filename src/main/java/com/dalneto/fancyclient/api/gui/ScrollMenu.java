/*
 * Subclasses Forge's ScrollPanel with no content: getContentHeight reports 0 and drawPanel draws
 * nothing. Its func_230430_a_ draws the fixed string "text" at (20, 20) in colour 0xEB0505, then
 * hands over to the panel's own method.
 */
package com.dalneto.fancyclient.api.gui;

import com.dalneto.fancyclient.FancyClient;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraftforge.client.gui.ScrollPanel;

public class ScrollMenu extends ScrollPanel {


    public ScrollMenu(Minecraft client, int width, int height, int top, int left) {
        super(client, width, height, top, left);
    }


    @Override
    protected int getContentHeight() {
        return 0;

    }

    @Override
    protected void drawPanel(MatrixStack mStack, int entryRight, int relativeY, Tessellator tess, int mouseX, int mouseY) {


    }

    @Override
    public void func_230430_a_(MatrixStack p_230430_1_, int p_230430_2_, int p_230430_3_, float p_230430_4_) {
        // Drawn before the super call runs.
        FancyClient.fontRenderer.func_238421_b_(p_230430_1_, "text", 20, 20,  0xEB0505);

        super.func_230430_a_(p_230430_1_, p_230430_2_, p_230430_3_, p_230430_4_);
    }
}
