/*
 * Three optional mouse callbacks for client-side code, each taking the mouse position and
 * defaulting to false, so an implementer overrides only the ones it uses.
 */
package com.dalneto.fancyclient.api.module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface MouseListener {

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
