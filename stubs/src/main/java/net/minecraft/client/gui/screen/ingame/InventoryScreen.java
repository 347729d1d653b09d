// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.gui.screen.ingame.InventoryScreen: the
// player's inventory, and drawEntity, which draws a living entity in a GUI.
package net.minecraft.client.gui.screen.ingame;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.text.Text;

import standin.Draw;

public class InventoryScreen extends Screen {
    public InventoryScreen(PlayerEntity player) {
        super(Text.of("Crafting"));
    }

    /**
     * Prints a text line; Minecraft renders the entity model here.
     */
    public static void drawEntity(int x, int y, int size, float mouseX, float mouseY, LivingEntity entity) {
        Draw.line("entity " + entity.getUuidAsString() + " at " + x + "," + y + " size " + size
                + " looking " + Draw.num(mouseX) + "," + Draw.num(mouseY));
    }
}
