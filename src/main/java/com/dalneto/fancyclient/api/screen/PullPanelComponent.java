/*
 * Contract for pull-panel elements: draw given offsets and a position, and update from parsed JSON
 * data.
 */
package com.dalneto.fancyclient.api.screen;

import net.minecraft.client.util.math.MatrixStack;

public interface PullPanelComponent {

    void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float delta, int offsetX, int offsetY, int x, int y);

    void upData(ComponentJson componentJson);

}
