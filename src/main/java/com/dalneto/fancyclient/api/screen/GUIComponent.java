/*
 * Contract for GUI elements: draw at an offset dx, dy, and update from parsed JSON data.
 */
package com.dalneto.fancyclient.api.screen;

import net.minecraft.client.util.math.MatrixStack;

public interface GUIComponent {

    void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float delta, int dx, int dy);

    void upData(ComponentJson componentJson);

}
