/*
 * Draws a living entity inside a GUI by handing the call to Minecraft's
 * InventoryScreen.drawEntity.
 */
package com.dalneto.fancyclient.api.entity;

import net.minecraft.client.gui.screen.ingame.InventoryScreen;
import net.minecraft.entity.LivingEntity;

public class EntityDrawing {

    /**
     * Draws the entity in a GUI as the inventory screen draws the player: its feet at x, y, and
     * looking towards the mouse offsets.
     */
    public static void drawEntity(int x, int y, float size, float mouseX, float mouseY, LivingEntity entity){
        // The cast truncates the size, so 12.9 draws at size 12.
        InventoryScreen.drawEntity(x, y, (int) size, mouseX, mouseY, entity);
    }

}
