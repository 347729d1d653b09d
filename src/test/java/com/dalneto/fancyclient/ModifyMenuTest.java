/*
 * Checks that a ModifyMenu packet from the server makes the pause screen and the survival
 * inventory close at once and ask the server for the named menu. It also checks that a false pause
 * flag and creative mode leave those screens open.
 */
package com.dalneto.fancyclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * ModifyMenu "pauseEnabled.pauseMenu.inventoryEnabled.inventoryMenu" swaps vanilla screens for
 * server menus.
 */
class ModifyMenuTest {

    @Test
    void pauseScreenAndSurvivalInventoryCloseAndAskForTheirMenus() {
        Game.run("server ModifyMenu : true.pausemenu.true.bag", "gamemode survival");
        // The expected order is that the screen opens, is replaced by none, and only then is
        // ToMenu sent.
        assertEquals(List.of("[screen] Game Menu", "[screen] none", "[to server] ToMenu : pausemenu"), Game.run("open pause"));
        assertEquals(List.of("[screen] Crafting", "[screen] none", "[to server] ToMenu : bag"), Game.run("open inventory"));
    }

    @Test
    void falseKeepsThePauseScreenAndCreativeKeepsTheInventory() {
        Game.run("server ModifyMenu : false.pausemenu.true.bag", "gamemode creative");
        assertEquals(List.of("[screen] Game Menu"), Game.run("open pause"));
        assertEquals(List.of("[screen] Crafting"), Game.run("open inventory"));
        Game.run("close");
    }
}
