// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.gui.screen.GameMenuScreen: the pause
// screen.
package net.minecraft.client.gui.screen;

import net.minecraft.text.Text;

public class GameMenuScreen extends Screen {
    /**
     * showMenu is ignored; Minecraft adds the menu buttons when it is true.
     */
    public GameMenuScreen(boolean showMenu) {
        super(Text.of("Game Menu"));
    }
}
