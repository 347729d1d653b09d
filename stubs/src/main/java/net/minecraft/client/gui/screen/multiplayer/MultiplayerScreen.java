// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.gui.screen.multiplayer.MultiplayerScreen.
package net.minecraft.client.gui.screen.multiplayer;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.text.Text;

public class MultiplayerScreen extends Screen {
    /**
     * Drops parent, which Minecraft keeps to return to.
     */
    public MultiplayerScreen(Screen parent) {
        super(Text.of("Play Multiplayer"));
    }
}
