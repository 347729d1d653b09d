/*
 * Holds client-wide GUI state in static fields, all shared by the listeners and components: the
 * current Menu, whether the FancyGui screen is open, the pause-menu and inventory replacement
 * settings that PacketListener writes, and one map per component type keyed by string. clearGUI
 * empties every component map but leaves the menu, the flags and the settings as they are, so a
 * closed GUI drops its components while the replacement settings stay.
 */
package com.dalneto.fancyclient.manager;

import com.dalneto.fancyclient.screen.choice.CheckBox;
import com.dalneto.fancyclient.screen.choice.ChoiceBox;
import com.dalneto.fancyclient.screen.choice.ClickButton;
import com.dalneto.fancyclient.screen.choice.MenuButton;
import com.dalneto.fancyclient.screen.choice.OptionSlider;
import com.dalneto.fancyclient.screen.containers.Menu;
import com.dalneto.fancyclient.screen.containers.PullPanel;
import com.dalneto.fancyclient.screen.display.EntityShow;
import com.dalneto.fancyclient.screen.display.ImageShow;
import com.dalneto.fancyclient.screen.display.ItemShow;
import com.dalneto.fancyclient.screen.display.TextLabel;
import com.dalneto.fancyclient.screen.enter.TextField;
import com.dalneto.fancyclient.screen.other.SlotItem;

import java.util.HashMap;
import java.util.Map;

public class GUIManager {

    /**
     * CheckBox reads menu.position in a field initializer, so constructing one while this is null
     * throws; MouseListener also checks it before forwarding.
     */
    public static Menu menu;
    /**
     * Set when the FancyGui screen opens and cleared when it closes; while false, mouse events are
     * not forwarded to the menu.
     */
    public static boolean gui_open;

    /**
     * Both enable flags start false, so nothing is replaced until a ModifyMenu message arrives.
     */
    public static boolean gameMenuEnable;
    public static String gameMenuMenu;

    public static boolean inventoryEnable;
    public static String inventoryMenu;

    public static Map<String, ClickButton> clickButtonMap_GUI = new HashMap<>();
    public static Map<String, MenuButton> menuButtonMap_GUI = new HashMap<>();

    public static Map<String, CheckBox> booleanChoiceMap_GUI = new HashMap<>();
    public static Map<String, ChoiceBox> textChoiceMap_GUI = new HashMap<>();

    public static Map<String, EntityShow> entityShowMap_GUI = new HashMap<>();
    public static Map<String, ImageShow> imageShowMap_GUI = new HashMap<>();
    public static Map<String, ItemShow> itemShowMap_GUI = new HashMap<>();

    public static Map<String, OptionSlider> sliderOptionMap_GUI = new HashMap<>();

    public static Map<String, PullPanel> pullPanelMap_GUI = new HashMap<>();

    public static Map<String, SlotItem> itemSlotMap_GUI = new HashMap<>();

    public static Map<String, TextLabel> textLabelMap_GUI = new HashMap<>();

    public static Map<String, TextField> textFieldMap_GUI = new HashMap<>();

    /**
     * Called by GUIListener when the FancyGui closes; components stay in these maps until then.
     */
    public static void clearGUI(){
        clickButtonMap_GUI.clear();
        menuButtonMap_GUI.clear();
        booleanChoiceMap_GUI.clear();
        textChoiceMap_GUI.clear();
        entityShowMap_GUI.clear();
        imageShowMap_GUI.clear();
        itemShowMap_GUI.clear();
        pullPanelMap_GUI.clear();
        sliderOptionMap_GUI.clear();
        itemSlotMap_GUI.clear();
        textLabelMap_GUI.clear();
        textFieldMap_GUI.clear();
    }

}
