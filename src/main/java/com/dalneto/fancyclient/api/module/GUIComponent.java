package com.dalneto.fancyclient.api.module;

import com.dalneto.fancyclient.config.module.ComponentJson;

import net.minecraft.client.util.math.MatrixStack;

public interface GUIComponent {

    /**
     * Draws the component each frame. gui_mX, gui_mY receive the menu's top-left corner.
     */
    void renderGUI(MatrixStack matrices, int mouseX, int mouseY, float delta, int gui_mX, int gui_mY);

    /**
     * Replaces the component's settings from new JSON.
     */
    void upData(ComponentJson componentJson);

}
