/*
 * Opens menus through server messages, then drives frames, clicks, keys and scrolling through Game
 * and checks the draw lines and the messages sent back. Every click in these tests is preceded by
 * a frame at the same pointer position, and the expected coordinates come from the menu at 113,60
 * plus each component's offsets. State carries over between tests, since one launcher serves the
 * whole class and each open replaces the last menu. The slot helper at the end builds the 18x18
 * slot JSON shared by the last few tests.
 */
package com.dalneto.fancyclient;

import static com.dalneto.fancyclient.Game.IMAGE;
import static com.dalneto.fancyclient.Game.button;
import static com.dalneto.fancyclient.Game.drew;
import static com.dalneto.fancyclient.Game.frame;
import static com.dalneto.fancyclient.Game.json;
import static com.dalneto.fancyclient.Game.open;
import static com.dalneto.fancyclient.Game.sent;
import static com.dalneto.fancyclient.Game.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalneto.fancyclient.manager.GUIManager;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Menus from MenuOpen, their components, UpDataMenu, sub menus and MenuClose. The menu is 200x120
 * at 113,60; a component at position 1 sits at 113 + x, 60 + y.
 */
class MenuTest {

    @Test
    void menuOpenShowsTheMenuSendsOpenguiAndDrawsItsComponents() {
        // The button at offset 10,10 lands at 123,70; the text at 10,40 lands at 123,100.
        List<String> lines = Game.run(open("main", "Button_1", button("ok", "x", 10, "y", 10), "Text_1", text("title", "Hello", "x", 10, "y", 40)));
        // Opening prints the screen change first, then the opengui message carrying the menu name.
        assertEquals(List.of("[screen] FancyGui", "[to server] opengui : main"), lines);
        List<String> frame = frame(0, 0);
        assertTrue(drew(frame, "background"));
        assertTrue(drew(frame, "texture " + IMAGE + " at 113,60 size 200x120"));
        assertTrue(drew(frame, "texture " + IMAGE + " at 123,70 size 40x20"));
        // The button's label defaults to its name in upper case and is drawn inside the 40x20 box
        // at 123,70.
        assertTrue(drew(frame, "text \"OK\" at 137,76"));
        assertTrue(drew(frame, "text \"Hello\" at 123,100"));
    }

    @Test
    void buttonSendsItsActionsThenOpensASubMenuGoesToAMenuOrCloses() {
        // The three buttons sit at 123, 173 and 223 across, all at y 70 and 40x20, so clicks at
        // 130, 180 and 230 with y 75 hit each one in turn.
        String open = open("nav", "Button_a", button("sub", "x", 10, "y", 10, "leftList", List.of("cmd"), "subMenu", "settings"),
                "Button_b", button("shop", "x", 60, "y", 10, "to_menu", "shop"), "Button_c", button("bye", "x", 110, "y", 10, "close", true));
        // A button sends its action list first, then its own name, then OpenSubMenu; the menu
        // stays open.
        assertEquals(List.of("opengui : nav", "action : {\"action_list\":[\"cmd\"]}", "button : {\"object_name\":\"sub\"}", "OpenSubMenu : settings"),
                sent(open, "frame 130 75", "click 130 75"));
        // to_menu sends closegui before ToMenu, so the nav menu is closed afterwards.
        assertEquals(List.of("button : {\"object_name\":\"shop\"}", "closegui : nav", "ToMenu : shop"), sent("frame 180 75", "click 180 75"));
        // Because shop closed nav, the menu is opened again, which sends a second opengui.
        assertEquals(List.of("opengui : nav", "button : {\"object_name\":\"bye\"}", "closegui : nav"), sent(open, "frame 230 75", "click 230 75"));
    }

    @Test
    void textFieldSendsWhatWasTypedOnEnter() {
        // The 80x12 field lands at 123,100, so 125,105 focuses it.
        String field = json("object_name", "name", "image", IMAGE, "width", 80, "height", 12, "position", 1, "x", 10, "y", 40);
        // Enter is reported as a key first; the typed text then goes out as name|text. It goes
        // only after the following frame, hence frame 0 0.
        assertEquals(List.of("opengui : form", "keyboard : 257.1.ENTER", "input : name|Steve"),
                sent(open("form", "TextField_1", field), "frame 125 105", "click 125 105", "type Steve", "key 257", "frame 0 0"));
    }

    @Test
    void checkBoxSendsItsNewStateOnEachClick() {
        // checkState is given as the string "false"; the 10x10 box lands at 123,120, so 125,122
        // hits it.
        String box = json("objectID", "music", "checkState", "false", "direction", 1, "displayFont", "Music", "fontSize", 1.0,
                "onImage", IMAGE, "onWidth", 10, "onHeight", 10, "offImage", IMAGE, "offWidth", 10, "offHeight", 10, "position", 1, "x", 10, "y", 60);
        assertEquals(List.of("opengui : check", "input : music|true", "input : music|false"),
                sent(open("check", "CheckBox_1", box), "frame 125 122", "click 125 122", "click 125 122"));
    }

    @Test
    void choiceBoxOpensOnItsHeaderAndSendsThePickedOption() {
        // The 30x12 header lands at 123,70, and options are listed every 12 pixels below it.
        String choice = json("objectID", "lang", "direction", 1, "displayFont", "en", "optionList", List.of("en", "fr"), "space", 12,
                "onImage", IMAGE, "onWidth", 30, "onHeight", 12, "offImage", IMAGE, "offWidth", 30, "offHeight", 12,
                "onBackImage", IMAGE, "onBackWidth", 30, "onBackHeight", 12, "offBackImage", IMAGE, "offBackWidth", 30, "offBackHeight", 12,
                "position", 1, "x", 10, "y", 10);
        // Clicking the header only opens the list and sends nothing.
        assertEquals(List.of("opengui : pick"), sent(open("pick", "ChoiceBox_1", choice), "frame 125 72", "click 125 72"));
        // With the list open, en sits at 82 and fr at 94, so the fr text is drawn at 132,96.
        assertTrue(drew(frame(125, 96), "text \"fr\" at 132,96"));
        // A click on the fr row sends the pick with the object id: lang|fr.
        assertEquals(List.of("input : lang|fr"), sent("click 125 96"));
    }

    @Test
    void optionSliderShowsTheSelectedOptionThenSendsTheOptionUnderItsHandleOnRelease() {
        // The bar is 60 wide and holds three options, which gives each a 20 pixel slot: low 123 to
        // 143, mid 143 to 163, high 163 to 183.
        String slider = json("objectID", "vol", "optionList", List.of("low", "mid", "high"), "selectString", "mid", "fontSize", 1.0,
                "backImage", IMAGE, "backWidth", 60, "backHeight", 10, "pullImage", IMAGE, "pullWidth", 6, "pullHeight", 10, "position", 1, "x", 10, "y", 10);
        assertEquals(List.of("opengui : slide"), sent(open("slide", "OptionSlider_1", slider)));
        // the first frame centres the handle on "mid"'s slot, 143 to 163 of the 60 wide bar at 123,70
        List<String> first = frame(125, 75);
        // The 6 wide handle is centred on mid's slot at 153, so it is drawn from 150.
        assertTrue(drew(first, "texture " + IMAGE + " at 150,70 size 6x10"));
        assertTrue(drew(first, "text \"mid\""));
        // Nothing is sent on press or drag. On release the handle is at 170, inside high's slot,
        // so high is sent.
        assertEquals(List.of("input : vol|high"), sent("press 125 75", "frame 170 75", "release 170 75"));
        // the option's text is centred on the 10 high bar
        assertTrue(drew(frame(0, 0), "text \"high\" at 141,71"));
    }

    @Test
    void menuButtonShowsItsComponentsWhenClicked() {
        // The inner button is nested in objectMap and sits 25 below the menu button's own 123,70
        // box.
        String more = json("objectID", "more", "displayFont", "More", "objectMap", Game.object("Button_m", button("inner", "x", 0, "y", 25)),
                "onImage", IMAGE, "onWidth", 40, "onHeight", 20, "offImage", IMAGE, "offWidth", 40, "offHeight", 20, "position", 1, "x", 10, "y", 10);
        Game.run(open("mb", "MenuButton_1", more));
        // Before the click the inner button is not drawn.
        assertFalse(drew(frame(125, 75), "text \"INNER\""));
        Game.run("click 125 75");
        // After the click it is drawn in a 40x20 box at 123,95, with its label at 128,101.
        assertTrue(drew(frame(125, 100), "text \"INNER\" at 128,101"));
        // The shown inner button now takes clicks like a top-level one.
        assertEquals(List.of("button : {\"object_name\":\"inner\"}"), sent("click 125 100"));
    }

    @Test
    void pullPanelDrawsItsComponentsAndScrollMovesThem() {
        // The panel is 100x200 but only a 100x50 view is visible at 123,70; the row text sits at
        // offset 5,30 inside it.
        String panel = json("objectID", "list", "image", IMAGE, "width", 100, "height", 200, "displayWidth", 100, "displayHeight", 50,
                "position", 1, "x", 10, "y", 10, "objectList", Game.object("Text_p", text("row", "row", "x", 5, "y", 30)));
        Game.run(open("pull", "PullPanel_1", panel));
        // Unscrolled, the text is at 123 + 5, 70 + 30 = 128,100.
        assertTrue(drew(frame(130, 80), "text \"row\" at 128,100"));
        // A scroll of -3 over the panel moves its content up by 6 pixels, to y 94.
        Game.run("scroll 130 80 -3");
        assertTrue(drew(frame(130, 80), "text \"row\" at 128,94"));
    }

    @Test
    void customSlotIsPickedUpAndPutBackOneByRightClick() {
        // A custom slot holding five apples at 123,70, 18x18; its id's last part, 3, is the slot
        // number in the messages.
        String slot = json("objectID", "chest.slot.3", "slotID", 0, "custom", true, "itemJson", "{id:\"minecraft:apple\",Count:5b}",
                "itemScale", 1.0, "image", IMAGE, "objectWidth", 18, "objectHeight", 18, "position", 1, "x", 10, "y", 10);
        // A left click takes the whole stack, so slot 3 is reported as air.
        assertEquals(List.of("opengui : slots", "SlotActionType : CustomPlace|3|{id:\"minecraft:air\",Count:1b}"),
                sent(open("slots", "SlotItem_1", slot), "frame 125 75", "click 125 75"));
        // A right click, the trailing 1, puts one apple back, so the slot is reported with Count
        // 1.
        assertEquals(List.of("SlotActionType : CustomPlace|3|{id:\"minecraft:apple\",Count:1b}"), sent("click 125 75 1"));
    }

    @Test
    void inventorySlotIsPickedUpByHalfAndPutIntoAnEmptyCustomSlot() {
        // An inventory slot for player slot 36 at 123,70, with no itemJson.
        String inventory = json("objectID", "inv.36", "slotID", 36, "custom", false, "itemScale", 1.0, "image", IMAGE,
                "objectWidth", 18, "objectHeight", 18, "position", 1, "x", 10, "y", 10);
        // An empty custom slot numbered 5, at 153,70.
        String chest = json("objectID", "chest.slot.5", "custom", true, "itemJson", "{id:\"minecraft:air\",Count:1b}", "itemScale", 1.0,
                "image", IMAGE, "objectWidth", 18, "objectHeight", 18, "position", 1, "x", 40, "y", 10);
        // The slot command fills player slot 36 with seven apples before the menu opens; the right
        // click on it picks up half.
        Game.run("slot 36 {id:\"minecraft:apple\",Count:7b}", open("bag", "SlotItem_1", inventory, "SlotItem_2", chest),
                "frame 125 75", "click 125 75 1", "frame 155 75");
        // A right click on the empty custom slot places one item. That sends Delete.1 first, then
        // slot 5 holding one apple.
        assertEquals(List.of("SlotActionType : Delete.1", "SlotActionType : CustomPlace|5|{id:\"minecraft:apple\",Count:1b}"), sent("click 155 75 1"));
    }

    @Test
    void imagesItemsAndEntitiesAreDrawnWhereTheyAreAnchored() {
        // Position 9 is the bottom right of the 200x120 menu, position 7 the bottom left and
        // position 3 the top right.
        Game.run(open("show", "Image_1", json("object_name", "logo", "image", IMAGE, "width", 16, "height", 16, "position", 9),
                "Item_1", json("object_name", "gem", "item", "{id:\"minecraft:diamond\",Count:3b}", "scale", 1.0, "position", 7),
                "Entity_1", json("objectID", "me", "size", 30, "position", 3)));
        List<String> frame = frame(0, 0);
        // For position 9 the 16x16 image sits at 113 + 200 - 16 = 297 and 60 + 120 - 16 = 164.
        assertTrue(drew(frame, "texture " + IMAGE + " at 297,164 size 16x16"));
        // For position 7 the item keeps x 113 and takes y 164; items are drawn 16x16.
        assertTrue(drew(frame, "item minecraft:diamond at 113,164 size 16x16"));
        // The entity's id text varies, so only its place and its size of 30 are matched.
        assertTrue(frame.stream().anyMatch(line -> line.matches("\\[draw] entity \\S+ at 299,117 size 30 .*")));
    }

    @Test
    void upDataMenuChangesComponentsByNameAndLeavesUnknownNamesAlone() {
        Game.run(open("upd", "Button_1", button("ok", "x", 10, "y", 10), "Text_1", text("title", "Hello", "x", 10, "y", 40)));
        // Update messages send nothing back. Button_1 is replaced by its key with a new x, label
        // and target, and Text_9 matches no existing component.
        assertEquals(List.of(), sent("server UpDataMenu : " + Game.menu("upd", "Button_1", button("ok", "x", 60, "y", 10, "display_name", "NEW", "to_menu", "shop"),
                "Text_9", text("ghost", "Boo"))));
        List<String> frame = frame(180, 75);
        // The moved button is at 113 + 60 = 173, and its new label NEW is drawn at 184,76.
        assertTrue(drew(frame, "text \"NEW\" at 184,76"));
        assertTrue(drew(frame, "text \"Hello\""));
        // An unknown key is not added as a new component, so Boo is never drawn.
        assertFalse(drew(frame, "text \"Boo\""));
        // The click at 180,75 hits the moved button, which now follows its new to_menu.
        assertEquals(List.of("button : {\"object_name\":\"ok\"}", "closegui : upd", "ToMenu : shop"), sent("click 180 75"));
    }

    @Test
    void subMenuOpensOverTheMenuUpdatesAndItsCloseButtonSendsCloseSubMenu() {
        // The host's text sits low at y 160, clear of the sub menu.
        Game.run(open("host", "Text_1", text("title", "Host", "x", 10, "y", 100)));
        // The sub menu's position 1 anchors at the host menu's corner 113,60, so its button at 5,5
        // sits at 118,65.
        String sub = json("menu_name", "settings", "image", IMAGE, "width", 80, "height", 40, "position", 1,
                "object_list", Game.object("Button_c", button("cls", "x", 5, "y", 5, "close", true)));
        Game.run("server OpenSubGUI : " + sub);
        List<String> frame = frame(0, 0);
        assertTrue(drew(frame, "text \"Host\""));
        // The host text stays drawn under the sub menu, and CLS is drawn inside the button at
        // 118,65.
        assertTrue(drew(frame, "text \"CLS\" at 129,71"));
        // The button JSON sits inside object_list as an escaped string, so the label has to be
        // matched with its backslashes.
        Game.run("server UpDataSubGUI : " + sub.replace("\\\"CLS\\\"", "\\\"SHUT\\\""));
        assertTrue(drew(frame(120, 67), "text \"SHUT\""));
        // The click at 120,67 lands on the sub menu's close button.
        List<String> sent = sent("click 120 67");
        assertEquals("button : {\"object_name\":\"cls\"}", sent.get(0));
        // Closing a sub menu sends CloseSubMenu with the sub menu's name, not closegui.
        assertEquals("CloseSubMenu : settings", sent.get(1));
        // Once closed, the sub menu's button is no longer drawn.
        assertFalse(drew(frame(0, 0), "text \"SHUT\""));
    }

    @Test
    void menuCloseClosesTheScreenSendsCloseguiOnceAndClearsTheComponents() {
        // The button is at offset 0,0; only its name matters here.
        Game.run(open("bye", "Button_1", button("ok")));
        List<String> lines = Game.run("server MenuClose : x");
        // The screen closes before closegui is sent, with the name of the menu that was open.
        assertEquals(List.of("[screen] none", "[to server] closegui : bye"), lines);
        // The button click map is emptied, so no stale button can fire later.
        assertTrue(GUIManager.clickButtonMap_GUI.isEmpty());
        // With no menu of the mod open, a later MenuClose sends nothing, so closegui goes out once
        // per menu.
        assertEquals(List.of(), sent("open pause", "close", "server MenuClose : x"));
    }

    @Test
    void closedChoiceBoxPicksNoOptionWhereTheListWouldOpen() {
        // Unlike the earlier choice box, this one gives no onImage, onBackImage or offBackImage.
        String choice = json("objectID", "lang", "direction", 1, "displayFont", "en", "optionList", List.of("en", "fr"), "space", 12, "position", 1,
                "x", 10, "y", 10, "onWidth", 30, "onHeight", 12, "offImage", IMAGE, "offWidth", 30, "offHeight", 12, "offBackWidth", 30, "offBackHeight", 12);
        // "fr" would lie at 123,94 if the list were open
        assertEquals(List.of("opengui : shut", "input : lang|en"), sent(open("shut", "ChoiceBox_1", choice), "frame 125 96", "click 125 96"));
        // The header keeps showing en at 132,72.
        assertTrue(drew(frame(0, 0), "text \"en\" at 132,72"));
    }

    @Test
    void pullPanelClipsItsTextsToItsViewAndAVerticalLabelStaysWhereItIsAnchored() {
        String field = json("object_name", "pf", "image", IMAGE, "width", 60, "height", 12, "position", 1, "x", 5, "y", 5);
        String panel = json("objectID", "clip", "image", IMAGE, "width", 100, "height", 200, "displayWidth", 100, "displayHeight", 50,
                "position", 1, "x", 10, "y", 10, "objectList", Game.object("Text_p", text("row", "row", "x", 5, "y", 30), "TextField_p", field));
        // The vertical label at scale 2 is outside the panel, at offset 150,10.
        Game.run(open("clip", "PullPanel_1", panel, "Text_v", text("up", "ab", "scale", 2.0, "vertical", true, "x", 150, "y", 10)));
        List<String> frame = frame(0, 0);
        // the 100x50 view at 123,70 is 200x100 window pixels whose bottom edge is 240 above the window's bottom
        assertEquals(List.of("[draw] scissor 246,240 size 200x100", "[draw] scissor 246,240 size 200x100"),
                frame.stream().filter(line -> line.startsWith("[draw] scissor")).toList());
        // The vertical label is drawn at its anchor, 113 + 150 = 263 and 60 + 10 = 70, whatever
        // its scale.
        assertTrue(drew(frame, "text \"ab\" at 263,70"));
    }

    @Test
    void pullPanelButtonFiresOnlyFromItsVisiblePartAndNotOnceScrolledOut() {
        // The window is 100x50 at 123,70; "right" sticks 20 past its right edge, "left" 10 past its left.
        String panel = json("objectID", "btns", "image", IMAGE, "width", 200, "height", 200, "displayWidth", 100, "displayHeight", 50,
                "position", 1, "x", 10, "y", 10, "objectList", Game.object("Button_r", button("right", "x", 80, "y", 10),
                        "Button_l", button("left", "x", -10, "y", 28)));
        Game.run(open("cut", "PullPanel_1", panel));
        // 230,85 is on the right button but outside the view, so nothing fires.
        assertEquals(List.of(), sent("frame 230 85", "click 230 85"));
        assertEquals(List.of(), sent("frame 158 105", "click 158 105"));
        // 210,85 is on the right button and inside the view, so it fires.
        assertEquals(List.of("button : {\"object_name\":\"right\"}"), sent("frame 210 85", "click 210 85"));
        // After scrolling, nothing is sent for these commands.
        assertEquals(List.of(), sent("scroll 210 85 -20", "frame 0 0", "click 0 0"));
    }

    @Test
    void pullPanelClipsButtonTextAndItemsToItsWindowCountedFromTheBottom() {
        // A button and an item inside the same 100x50 view.
        String panel = json("objectID", "clip", "image", IMAGE, "width", 100, "height", 200, "displayWidth", 100, "displayHeight", 50,
                "position", 1, "x", 10, "y", 10, "objectList", Game.object("Button_1", button("ok", "x", 5, "y", 5),
                        "Item_1", json("object_name", "gem", "item", "{id:\"minecraft:diamond\",Count:3b}", "scale", 1.0, "position", 1, "x", 50, "y", 5)));
        Game.run(open("clip", "PullPanel_1", panel));
        // The view's 123,70, 100x50 rectangle gives window pixels 246,240, 200x100, the same for
        // the button text and the item.
        List<String> scissors = frame(0, 0).stream().filter(line -> line.startsWith("[draw] scissor")).toList();
        assertEquals(List.of("[draw] scissor 246,240 size 200x100", "[draw] scissor 246,240 size 200x100"), scissors);
    }

    @Test
    void pullPanelImageLargerThanItsWindowIsTrimmedOnEverySide() {
        // The image is 120x70 at offset -10,-10, so it starts at 113,60, 10 pixels outside the
        // view on the top and left and beyond it on the right and bottom.
        String panel = json("objectID", "pic", "image", IMAGE, "width", 100, "height", 200, "displayWidth", 100, "displayHeight", 50,
                "position", 1, "x", 10, "y", 10, "objectList", Game.object("Image_1",
                        json("object_name", "big", "image", IMAGE, "width", 120, "height", 70, "position", 1, "x", -10, "y", -10)));
        Game.run(open("pic", "PullPanel_1", panel));
        // It is cut to the view 123,70, 100x50, and the texture coordinates follow. Across, 10 /
        // 120 gives 0.08 and 110 / 120 gives 0.92; down, 10 / 70 gives 0.14 and 60 / 70 gives
        // 0.86.
        assertTrue(drew(frame(0, 0), "texture " + IMAGE + " at 123,70 size 100x50 uv 0.08,0.14-0.92,0.86"));
    }

    @Test
    void shiftClickOnACustomSlotActsOnThatSlot() {
        // Shift is pressed before the click and released after it. The click still acts only on
        // slot 3, which reports air, and no other message comes between the key reports.
        assertEquals(List.of("opengui : shift", "keyboard : 340.1.LEFT_SHIFT", "SlotActionType : CustomPlace|3|{id:\"minecraft:air\",Count:1b}",
                "keyboard : 340.0.LEFT_SHIFT"), sent(open("shift", "SlotItem_1", slot("chest.slot.3", 10, "{id:\"minecraft:apple\",Count:5b}", 0)),
                "key 340", "frame 125 75", "click 125 75", "key 340 0"));
    }

    @Test
    void theLastItemRightClickedIntoAnEmptyCustomSlotLandsThereAndEmptiesTheCursor() {
        String apple = "{id:\"minecraft:apple\",Count:1b}";
        // Taking the apple empties slot 1. A right click puts it into empty slot 2, which empties
        // the cursor, so the last click on slot 1 sends nothing.
        assertEquals(List.of("opengui : last", "SlotActionType : CustomPlace|1|{id:\"minecraft:air\",Count:1b}", "SlotActionType : CustomPlace|2|" + apple),
                sent(open("last", "SlotItem_1", slot("c.1", 10, apple, 0), "SlotItem_2", slot("c.2", 40, "{id:\"minecraft:air\",Count:1b}", 0)),
                        "frame 125 75", "click 125 75", "frame 155 75", "click 155 75 1", "frame 125 75", "click 125 75"));
    }

    @Test
    void rightClickOutsideTheSlotsThrowsOneItemOnlyFromTheSlotOfTheLastPickup() {
        // Slots 36 and 38 are filled, with seven apples and three stone, and 37 is left empty. The
        // three inventory slots sit at 123, 153 and 183, and 300,200 is outside them all.
        List<String> lines = Game.run("close", "slot 36 {id:\"minecraft:apple\",Count:7b}", "slot 38 {id:\"minecraft:stone\",Count:3b}",
                open("three", "SlotItem_1", slot("inv.36", 10, null, 36), "SlotItem_2", slot("inv.37", 40, null, 37), "SlotItem_3", slot("inv.38", 70, null, 38)),
                "frame 125 75", "click 125 75", "frame 155 75", "click 155 75", "frame 185 75", "click 185 75", "frame 300 200", "click 300 200 1");
        // Each left click sends one PICKUP for its slot. The right click outside then acts only on
        // 38, the slot of the last pickup: it picks up, throws one and picks up again.
        assertEquals(List.of("[click slot] 0 36 0 PICKUP", "[click slot] 0 37 0 PICKUP", "[click slot] 0 38 0 PICKUP",
                "[click slot] 0 38 0 PICKUP", "[click slot] 0 38 0 THROW", "[click slot] 0 38 0 PICKUP"),
                lines.stream().filter(line -> line.startsWith("[click slot]")).toList());
        // The cursor's stack is drawn beside the pointer, and its count now shows 2.
        assertTrue(drew(frame(300, 200), "text \"2\" at 303,201"));
    }

    /** An 18x18 slot at x, 10 in the menu: custom with that item, or (item null) inventory slot slotID. */
    private static String slot(String objectID, int x, String item, int slotID) {
        // custom is true exactly when an item is given; itemJson stays null for inventory slots,
        // and every slot is 18x18 at y 10.
        return json("objectID", objectID, "slotID", slotID, "custom", item != null, "itemJson", item, "itemScale", 1.0, "image", IMAGE,
                "objectWidth", 18, "objectHeight", 18, "position", 1, "x", x, "y", 10);
    }
}
