/*
 * Draws one image panel placed from a PullPanelJson and lets a press inside it shift the
 * horizontal texture offset. Each renderGUI call gets the panel's corner from BasePosition,
 * refreshes switch_status from the pointer and, while isClick is set, sets placeX from how far the
 * pointer sits left of clickX. func_231044_a_ records the press point and sets isClick only when
 * the last renderGUI call saw the pointer inside, and func_231047_b_ clears it. The other event
 * overrides log a message and defer to the IGuiEventListener defaults.
 */
package com.dalneto.fancyclient.api.gui;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.util.BasePosition;
import com.dalneto.fancyclient.api.util.image.ImageControl;
import com.dalneto.fancyclient.config.module.pullpanel.PullPanelJson;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.util.ResourceLocation;

public class PullPanel extends AbstractGui implements IGuiEventListener {

    public ResourceLocation image;

    public int guiWidth;
    public int guiHeight;

    public int objectWidth;
    public int objectHeight;

    public int x;
    public int y;
    /**
     * The default of 1 is always replaced by the constructor with the JSON value.
     */
    public int position = 1;

    /**
     * Recomputed on every renderGUI call, so a press counts as inside only if the last drawn frame
     * had the pointer over the panel.
     */
    public boolean switch_status;
    public int clickX;
    public int clickY;
    /**
     * Stays true from an accepted press until func_231047_b_ runs; while true, each frame may
     * update placeX.
     */
    public boolean isClick;
    /**
     * Horizontal texture offset for the draw call; it keeps its last value after isClick is
     * cleared.
     */
    public int placeX;
    public int placeY;

    /**
     * Copies the size, position code and offsets from the JSON and resolves its image through
     * ImageControl; guiWidth and guiHeight are only stored.
     */
    public PullPanel(PullPanelJson pullPanelJson, int guiWidth, int guiHeight){
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;

        //图像
        image = ImageControl.getResourceLocation(pullPanelJson.getImage());

        this.objectWidth = pullPanelJson.getWidth();
        this.objectHeight = pullPanelJson.getHeight();

        this.position = pullPanelJson.getPosition();

        this.x = pullPanelJson.getX();
        this.y = pullPanelJson.getY();

    }


    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float pt, int w, int h){
        int sw = FancyClient.minecraft.func_228018_at_().func_198107_o();
        int sh = FancyClient.minecraft.func_228018_at_().func_198087_p();
        // The first two results act as the panel's top-left corner in the hit test below.
        Integer[] integers = BasePosition.getObjectHubPoint(sw, sh, objectWidth, objectHeight, x, y, position);
        int mX = integers[0];
        int mY = integers[1];
        // Bounds are half-open, so a pointer at exactly mX + objectWidth is outside.
        switch_status = mouseX >= mX && mouseY >= mY && mouseX < mX + objectWidth && mouseY < mY + objectHeight;

        if(switch_status){

        }

        if(isClick){
            // placeX changes only while the difference stays within 0..263. For example, clickX
            // 300 with mouseX 100 gives 200, while mouseX 310 leaves the previous value.
            if(clickX - mouseX >= 0 && clickX - mouseX <= 263){
                placeX = clickX - mouseX;
                FancyClient.sendLogger("移動!" + placeX);
            }

        }

        FancyClient.minecraft.func_110434_K().func_110577_a(image);
        // placeX and placeY are passed here, with objectWidth - 263 as the width argument.
        func_238463_a_(matrixStack, mX, mY, placeX, placeY, objectWidth - 263, objectHeight, objectWidth, objectHeight);

    }

    @Override
    public boolean func_231044_a_(double p_231044_1_, double p_231044_3_, int p_231044_5_) {

        if(switch_status){
            // The casts truncate toward zero, so 150.7 becomes 150.
            clickX = (int) p_231044_1_;
            clickY = (int) p_231044_3_;
            isClick = true;
            FancyClient.sendLogger("點擊!" + p_231044_1_);
        }

        // The result comes from the interface default; this override only records state.
        return IGuiEventListener.super.func_231044_a_(p_231044_1_, p_231044_3_, p_231044_5_);
    }

    @Override
    public void func_212927_b(double p_212927_1_, double p_212927_3_) {
        FancyClient.sendLogger("移動!");

        IGuiEventListener.super.func_212927_b(p_212927_1_, p_212927_3_);
    }

    @Override
    public boolean func_231048_c_(double p_231048_1_, double p_231048_3_, int p_231048_5_) {
        FancyClient.sendLogger("鼠標釋放!");
        return IGuiEventListener.super.func_231048_c_(p_231048_1_, p_231048_3_, p_231048_5_);
    }

    /**
     * Like func_212927_b, func_231048_c_ and func_231043_a_, this only logs before delegating.
     */
    @Override
    public boolean func_231045_a_(double p_231045_1_, double p_231045_3_, int p_231045_5_, double p_231045_6_, double p_231045_8_) {
        FancyClient.sendLogger("鼠標拖動!");
        return IGuiEventListener.super.func_231045_a_(p_231045_1_, p_231045_3_, p_231045_5_, p_231045_6_, p_231045_8_);
    }

    @Override
    public boolean func_231043_a_(double p_231043_1_, double p_231043_3_, double p_231043_5_) {
        FancyClient.sendLogger("捲動!");
        return IGuiEventListener.super.func_231043_a_(p_231043_1_, p_231043_3_, p_231043_5_);
    }

    @Override
    public boolean func_231047_b_(double p_231047_1_, double p_231047_3_) {
        // With isClick false, renderGUI stops changing placeX.
        isClick = false;
        FancyClient.sendLogger("結束!");
        return IGuiEventListener.super.func_231047_b_(p_231047_1_, p_231047_3_);
    }
}
