/*
 * Contract for components drawn inside a pull panel: renderPull also takes the viewport's top-left
 * corner, and upData refreshes from component JSON.
 */
package com.dalneto.fancyclient.api.module;

import com.dalneto.fancyclient.config.module.ComponentJson;

import net.minecraft.client.util.math.MatrixStack;

public interface PullPanelComponent {

    void renderPull(MatrixStack matrices, int mouseX, int mouseY, float delta, int gui_mX, int gui_mY, int displayX, int displayY);

    void upData(ComponentJson componentJson);

}
