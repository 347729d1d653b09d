/*
 * Holds client-wide state in public static fields that listeners and display code read and change
 * directly. The display maps are keyed by string names, and the render listeners walk each of them
 * on every HUD or player render.
 */
package com.dalneto.fancyclient.manager;

import com.dalneto.fancyclient.api.gui.Menu;
import com.dalneto.fancyclient.api.image.ImageInfo;
import com.dalneto.fancyclient.api.module.image.ImageEntity;
import com.dalneto.fancyclient.api.module.image.ImageShow;
import com.dalneto.fancyclient.api.module.item.ItemEntityShow;
import com.dalneto.fancyclient.screen.display.ItemShow;
import com.dalneto.fancyclient.api.module.text.TextEntity;
import com.dalneto.fancyclient.api.module.text.TextLabel;

import java.util.HashMap;
import java.util.Map;

public class ClientManager {

    //圖片訊息
    public static Map<String, ImageInfo> imageInfoMap = new HashMap<>();
    //圖片顯示管理
    public static Map<String, ImageShow> imageShowMap = new HashMap<>();
    //textLabelMap文字顯示管理
    public static Map<String, TextLabel> textLabelMap = new HashMap<>();

    //ItemShowMap物品顯示管理
    public static Map<String, ItemShow> itemShowMap = new HashMap<>();

    //textEntityMap文字實體管理
    public static Map<String, TextEntity> textEntityMap = new HashMap<>();

    //ImageEntityMap圖像實體管理
    public static Map<String, ImageEntity> imageEntityMap = new HashMap<>();

    //ItemEntityShowMap物品實體顯示管理
    public static Map<String, ItemEntityShow> itemEntityShowMap = new HashMap<>();

    public static boolean open = false;

    /**
     * Current menu; its menu_name is sent on GUI open and close, so it must be assigned before the
     * FancyGui screen appears.
     */
    public static Menu menu;

    /**
     * True between an opengui and a closegui report, set by PlayerListener.
     */
    public static boolean gui_open = false;

}
