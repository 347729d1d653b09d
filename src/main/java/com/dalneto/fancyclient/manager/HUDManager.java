/*
 * Holds the image, text-label and item maps that RenderListener draws on the overlay every frame;
 * clear empties all three and runs when the multiplayer screen opens.
 */
package com.dalneto.fancyclient.manager;

import com.dalneto.fancyclient.screen.display.ImageShow;
import com.dalneto.fancyclient.screen.display.ItemShow;
import com.dalneto.fancyclient.screen.display.TextLabel;

import java.util.HashMap;
import java.util.Map;

public class HUDManager {

    public static Map<String, ImageShow> imageShowMap_HUD = new HashMap<>();

    public static Map<String, TextLabel> textLabelMap_HUD = new HashMap<>();

    public static Map<String, ItemShow> itemShowMap_HUD = new HashMap<>();

    public static void clear(){
        imageShowMap_HUD.clear();
        textLabelMap_HUD.clear();
        itemShowMap_HUD.clear();
    }
}
