package com.dalneto.fancyclient.api.module;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public interface MouseListener {

    /**
     * Each default returns false, so an implementer overrides only the events it uses.
     */
    default boolean mouseOn(double mouseX, double mouseY, int state){
        return false;
    }

    default boolean mouseOff(double mouseX, double mouseY, int state){
        return false;
    }

    default boolean mouseScroll(double mouseX, double mouseY, double scrollDelta){
        return false;
    }

}
