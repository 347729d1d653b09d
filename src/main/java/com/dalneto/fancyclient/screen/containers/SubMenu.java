/*
 * Builds a secondary panel inside an open Menu from a MenuJson and draws it each frame. The
 * constructor copies the panel's size and placement. addGUIComponent then sorts the raw object
 * entries into typed JSON lists, and init turns those lists into widgets. init registers buttons
 * and text fields with the Menu, adds pull panels as its mouse listeners, and stores every widget
 * in guiComponentMap. render places the panel's background and draws each stored widget relative
 * to the panel's corner, while its buttons report to the server through FancyClient.fancyConnect
 * and can take the panel down by undoing those Menu registrations.
 */
package com.dalneto.fancyclient.screen.containers;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.screen.ActionJson;
import com.dalneto.fancyclient.api.screen.ButtonJson;
import com.dalneto.fancyclient.api.screen.ConversionJson;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.screen.choice.ClickButton;
import com.dalneto.fancyclient.screen.choice.ClickButtonJson;
import com.dalneto.fancyclient.screen.display.ImageShow;
import com.dalneto.fancyclient.screen.display.ImageShowJson;
import com.dalneto.fancyclient.screen.display.ItemShow;
import com.dalneto.fancyclient.screen.display.ItemShowJson;
import com.dalneto.fancyclient.screen.display.TextLabel;
import com.dalneto.fancyclient.screen.display.TextLabelJson;
import com.dalneto.fancyclient.screen.enter.TextField;
import com.dalneto.fancyclient.screen.enter.TextFieldJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;

/**
 * 次級菜單
 * */
@Environment(EnvType.CLIENT)
public class SubMenu {

    /**
     * Values below 10 place the panel within the parent GUI of guiWidth by guiHeight; any larger
     * value places it within the scaled window.
     */
    public int basePosition;
    public int guiWidth;
    public int guiHeight;

    public Identifier identifier;

    public String menu_name;
    public int width;
    public int height;
    public int position;
    public int x;
    public int y;

    /**
     * Top-left corner found by the latest render call; every child is drawn from this point, so it
     * holds 0,0 until render has run once.
     */
    int mX = 0;
    int mY = 0;

    Menu menu;

    public List<ClickButtonJson> click_button_list = new ArrayList<>();
    public List<TextFieldJson> text_field_json_list = new ArrayList<>();
    public List<ImageShowJson> image_json_list = new ArrayList<>();
    public List<TextLabelJson> text_json_list = new ArrayList<>();
    public List<ItemShowJson> itemShowJsonList = new ArrayList<>();
    public List<PullPanelJson> pullPanelJsonList = new ArrayList<>();

    /**
     * Every widget built by init, keyed by its object name (pull panels by their object ID); a
     * repeated name replaces the earlier entry here.
     */
    public Map<String, GUIComponent> guiComponentMap = new HashMap<>();

    public SubMenu(MenuJson menuJson,int guiWidth, int guiHeight, Menu menu, int basePosition){

        this.basePosition = basePosition;
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.menu = menu;

        this.identifier = ImageControl.getIdentifier(menuJson.getImage());
        this.menu_name = menuJson.getMenu_name();
        this.width = menuJson.getWidth();
        this.height = menuJson.getHeight();
        this.position = menuJson.getPosition();
        this.x = menuJson.getX();
        this.y = menuJson.getY();

        // addGUIComponent has to run first, because init only builds widgets from the lists it
        // fills.
        addGUIComponent(menuJson);
        init();
    }

    /**
     * Each widget gets the panel's width and height as its parent size and 0,0 as the pull-area
     * size that ImageShow reads in renderPull. Only buttons and text fields join the Menu's button
     * list; images, labels and items are reached only through render.
     */
    protected void init(){
        for (ClickButtonJson clickButtonJson : click_button_list) {
            ClickButton clickButton = new ClickButton(clickButtonJson,width,height, 0,0);
            // The press handler sends "action" only when the button has left-click actions and
            // always sends "button". It then takes at most one of three branches in this order:
            // open a sub menu, jump to another menu, or close this panel. A button naming both a
            // sub menu and a target menu only opens the sub menu.
            clickButton.setOnPress(buttonWidget -> {
                if(!clickButtonJson.getLeftList().isEmpty()) {
                    FancyClient.fancyConnect.send("action", ConversionJson.writeJSON(new ActionJson(clickButtonJson.getLeftList())));
                }

                FancyClient.fancyConnect.send("button", ConversionJson.writeJSON(new ButtonJson(clickButtonJson)));

                if(clickButtonJson.getSubMenu() != null && !clickButtonJson.getSubMenu().isEmpty()){
                    FancyClient.fancyConnect.send("OpenSubMenu", clickButtonJson.getSubMenu());
                }else if (clickButtonJson.getTo_menu() != null && !clickButtonJson.getTo_menu().isEmpty()){
                    // The current menu is closed before the server is asked for the target menu.
                    menu.onClose();
                    FancyClient.fancyConnect.send("ToMenu", clickButtonJson.getTo_menu());
                }else if (clickButtonJson.isClose()){
                    // Closing tells the server which panel closed, then undoes what init
                    // registered with the Menu and detaches this panel by clearing menu.subMenu.
                    FancyClient.fancyConnect.send("CloseSubMenu", menu_name);
                    guiComponentMap.forEach((s, guiComponent) -> {
                        if(guiComponent instanceof ClickButton clickButton1){
                            menu.removeButton(clickButton1);
                        }
                        if(guiComponent instanceof TextField textField){
                            menu.removeButton(textField);
                        }

                        if(guiComponent instanceof PullPanel pullPanel){
                            menu.removeMouseListener(pullPanel);
                        }
                    });
                    menu.subMenu = null;
                }

            });
            menu.addButton(clickButton);
            this.guiComponentMap.put(clickButtonJson.getObject_name(), clickButton);
        }

        for (TextFieldJson textFieldJson : text_field_json_list) {
            TextField textField = new TextField(textFieldJson,width,height, 0,0);
            menu.addButton(textField);
            this.guiComponentMap.put(textFieldJson.getObject_name(), textField);
        }

        for (ImageShowJson imageShowJson : image_json_list) {
            ImageShow imageShow = new ImageShow(imageShowJson,width,height, 0,0);
            this.guiComponentMap.put(imageShowJson.getObject_name(), imageShow);
        }

        for (TextLabelJson textLabelJson : text_json_list) {
            TextLabel textLabel = new TextLabel(textLabelJson,width,height, 0,0);
            this.guiComponentMap.put(textLabelJson.getObject_name(), textLabel);
        }

        for (ItemShowJson itemShowJson : itemShowJsonList) {
            ItemShow itemShow = new ItemShow(itemShowJson,width,height, 0,0);
            this.guiComponentMap.put(itemShowJson.getObject_name(), itemShow);
        }

        // Pull panels take mouse input through the Menu's listener list rather than as buttons,
        // which is why closing removes them with removeMouseListener.
        for (PullPanelJson pullPanelJson : pullPanelJsonList) {
            PullPanel pullPanel = new PullPanel(pullPanelJson,width,height);
            this.guiComponentMap.put(pullPanelJson.getObjectID(), pullPanel);
            menu.addMouseListener(pullPanel);
        }

    }

    /**
     * Both branches pass gX,gY as the origin; only the containing size switches between the parent
     * GUI and the scaled window.
     */
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int gX, int gY){
        int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
        int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();

        Integer[] integers;
        if(basePosition < 10){
            integers = BasePosition.getObjectPoint(gX,gY, guiWidth,guiHeight, width, height, x,y,position);
        }else {
            integers = BasePosition.getObjectPoint(gX,gY, windowWidth,windowHeight, width, height, x,y,position);
        }
        mX = integers[0] ; mY = integers[1];
        // The background is drawn before the widgets so they appear on top of it.
        ImageDrawing.draw(mX, mY, width, height, identifier);
        guiComponentMap.forEach((s, guiComponent) -> {
            guiComponent.renderGUI(matrixStack,mouseX,mouseY,partialTick, mX, mY);
        });
    }

    /**
     * Keys are matched by prefix in this order, so "TextField2" becomes a text field even though
     * it also starts with "Text". A key matching no prefix, such as "Label1", is skipped. Labels
     * and items are not passed through refreshSize.
     */
    public void addGUIComponent(MenuJson menuJson){
        for (String type : menuJson.getObject_list().keySet()) {
            String value = menuJson.getObject_list().get(type);
            if(type.startsWith("Button")){
                ClickButtonJson clickButtonJson = ClickButtonJson.readJSON(value);
                clickButtonJson.refreshSize();
                click_button_list.add(clickButtonJson);
            }else if(type.startsWith("TextField")){
                TextFieldJson textFieldJson = TextFieldJson.readJSON(value);
                textFieldJson.refreshSize();
                text_field_json_list.add(textFieldJson);
            }else if(type.startsWith("Image")){
                ImageShowJson imageShowJson = ImageShowJson.readJSON(value);
                imageShowJson.refreshSize();
                image_json_list.add(imageShowJson);
            }else if(type.startsWith("Text")){
                TextLabelJson label = TextLabelJson.readJSON(value);
                text_json_list.add(label);
            }else if(type.startsWith("Item")){
                ItemShowJson itemShowJson = ItemShowJson.readJSON(value);
                itemShowJsonList.add(itemShowJson);
            }else if(type.startsWith("PullPanel")){
                PullPanelJson pullPanelJson = PullPanelJson.readJSON(value);
                pullPanelJson.refreshSize();
                pullPanelJsonList.add(pullPanelJson);

            }
        }

    }

}
