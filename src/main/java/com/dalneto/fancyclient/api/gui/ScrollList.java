/*
 * Wraps ExtendedList with fixed layout numbers and adds logging to two event overrides. The list
 * passes 32, height minus 61 and 18 to its parent, and its entry type draws nothing of its own.
 */
package com.dalneto.fancyclient.api.gui;

import com.dalneto.fancyclient.FancyClient;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.list.ExtendedList;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ScrollList extends ExtendedList<ScrollList.LanguageEntry> {

    public int field_230670_d_;
    public int field_230671_e_;


    public ScrollList(Minecraft client, int p_i50791_3_, int p_i50791_4_) {
        // height - 65 + 4 equals height minus 61; a height of 240 gives 179.
        super(client, p_i50791_3_, p_i50791_4_, 32, p_i50791_4_ - 65 + 4, 18);
    }



    @Override
    public void func_212927_b(double p_212927_1_, double p_212927_3_) {

        FancyClient.sendLogger("滑鼠移動!!!");
        super.func_212927_b(p_212927_1_, p_212927_3_);
    }


    @OnlyIn(Dist.CLIENT)
    public class LanguageEntry extends ExtendedList.AbstractListEntry<LanguageEntry> {
        /**
         * Logs, then returns the parent's result unchanged.
         */
        @Override
        public boolean func_231043_a_(double p_231043_1_, double p_231043_3_, double p_231043_5_) {
            FancyClient.sendLogger("滑鼠滾動!!!");
            return super.func_231043_a_(p_231043_1_, p_231043_3_, p_231043_5_);
        }

        /**
         * The empty body means each LanguageEntry renders nothing here.
         */
        @Override
        public void func_230432_a_(MatrixStack p_230432_1_, int p_230432_2_, int p_230432_3_, int p_230432_4_, int p_230432_5_, int p_230432_6_, int p_230432_7_, int p_230432_8_, boolean p_230432_9_, float p_230432_10_) {

        }
    }
}
