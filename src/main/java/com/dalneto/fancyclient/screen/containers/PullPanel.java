/*
 * Shows a window onto a larger content image that the user can drag or scroll, with its own
 * buttons, text fields, images, labels and items laid out on that content. The constructor parses
 * the object list into per-type JSON lists, builds the widgets in init and registers the panel in
 * GUIManager.pullPanelMap_GUI by ID. Each frame renderGUI works out where the view sits, refreshes
 * the hover flag and, while a drag is held, the view offset, then draws the visible part of the
 * image and every child against the shifted content origin. mouseOn starts a drag, mouseOff ends
 * it and saves the clamped offset, and mouseScroll moves the offset vertically.
 */
package com.dalneto.fancyclient.screen.containers;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.screen.ActionJson;
import com.dalneto.fancyclient.api.screen.ButtonJson;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.dalneto.fancyclient.api.screen.ConversionJson;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.api.screen.MouseListener;
import com.dalneto.fancyclient.api.screen.PullPanelComponent;
import com.dalneto.fancyclient.manager.GUIManager;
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

import net.minecraft.client.gui.DrawableHelper;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;

public class PullPanel extends DrawableHelper implements MouseListener, GUIComponent {

    /**
     * The menu's placement mode at construction; below 10 the panel is placed within the menu's
     * area, otherwise within the whole window.
     */
    public int basePosition;
    public Identifier image;
    public int guiWidth;
    public int guiHeight;
    public String objectID;
    /**
     * Size of the full content image.
     */
    public int objectWidth;
    public int objectHeight;
    public int x;
    public int y;
    public int position;
    /**
     * Current top-left of the visible area within the content; renderGUI and mouseScroll only set
     * values between 0 and moveWidth or moveHeight.
     */
    public int startX;
    public int startY;
    /**
     * Size of the visible window onto the content.
     */
    public int displayWidth;
    public int displayHeight;
    /**
     * Largest offset the view can take on each axis, content size minus view size: 300-wide
     * content in a 100-wide view gives 200.
     */
    public int moveWidth;
    public int moveHeight;

    /**
     * True when the mouse was inside the view at the last renderGUI; mouseOn and mouseScroll act
     * only when it is set.
     */
    public boolean switch_status;
    /**
     * Mouse position where the current drag began.
     */
    public int clickX;
    public int clickY;
    /**
     * Set while a drag is held, between mouseOn and mouseOff.
     */
    public boolean isClick;
    /**
     * Offset saved at the end of the last drag or scroll; the next drag adds its movement to it.
     */
    public int clickOutX;
    public int clickOutY;
    Menu menu ;

    public List<ClickButtonJson> click_button_list = new ArrayList<>();
    public List<TextFieldJson> text_field_json_list = new ArrayList<>();
    public List<ImageShowJson> image_json_list = new ArrayList<>();
    public List<TextLabelJson> text_json_list = new ArrayList<>();
    public List<ItemShowJson> itemShowJsonList = new ArrayList<>();

    /**
     * A HashMap, so children draw in no defined order, unlike the menu's insertion-ordered map.
     */
    public Map<String, PullPanelComponent> pullPanelComponentMap = new HashMap<>();

    /**
     * Needs GUIManager.menu set, both for the placement mode and for adding input widgets. The
     * JSON lists are filled before init so it has something to build.
     */
    public PullPanel(PullPanelJson pullPanelJson, int guiWidth, int guiHeight){
        this.basePosition = GUIManager.menu.position;
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.menu = GUIManager.menu;
        this.objectID = pullPanelJson.getObjectID();
        this.image = ImageControl.getIdentifier(pullPanelJson.getImage());
        this.objectWidth = pullPanelJson.getWidth();
        this.objectHeight = pullPanelJson.getHeight();
        this.displayWidth = pullPanelJson.getDisplayWidth();
        this.displayHeight = pullPanelJson.getDisplayHeight();
        this.startX = pullPanelJson.getStartX();
        this.startY = pullPanelJson.getStartY();
        this.position = pullPanelJson.getPosition();
        this.x = pullPanelJson.getX();
        this.y = pullPanelJson.getY();

        this.moveWidth = this.objectWidth - this.displayWidth;
        this.moveHeight = this.objectHeight - this.displayHeight;

        this.addPullPanelComponent(pullPanelJson);
        this.init();
        // A panel with the same ID replaces the earlier entry.
        GUIManager.pullPanelMap_GUI.put(this.objectID, this);
    }

    public void init(){

        for(ClickButtonJson clickButtonJson : click_button_list){
            // Children get the content size as their container and the view size as the last two
            // arguments.
            ClickButton clickButton = new ClickButton(clickButtonJson, this.objectWidth, this.objectHeight, this.displayWidth, this.displayHeight);
            // On press: sends the button's left-click actions when there are any, then always
            // sends the button itself. With no target menu it closes only if the button asks to;
            // otherwise it closes this menu and then requests the target menu by name.
            clickButton.setOnPress((buttonWidget) -> {
                if(clickButtonJson.getLeftList().isEmpty()){

                }else {
                    FancyClient.fancyConnect.send("action", ConversionJson.writeJSON(new ActionJson(clickButtonJson.getLeftList())));
                }
                FancyClient.fancyConnect.send("button", ConversionJson.writeJSON(new ButtonJson(clickButtonJson)));
                if(clickButtonJson.getTo_menu() == null || clickButtonJson.getTo_menu().isEmpty()){
                    if(clickButtonJson.isClose()){
                        menu.onClose();
                    }
                }else {
                    menu.onClose();
                    FancyClient.fancyConnect.send("ToMenu", clickButtonJson.getTo_menu());
                }
            });
            // Buttons and text fields join the menu's children so they receive input; images,
            // labels and items are only drawn.
            this.menu.addButton(clickButton);
            pullPanelComponentMap.put(clickButtonJson.getObject_name(), clickButton);
        }
        for(TextFieldJson textFieldJson : text_field_json_list){
            TextField textField = new TextField(textFieldJson, this.objectWidth, this.objectHeight, this.displayWidth, this.displayHeight);
            menu.addButton(textField);
            pullPanelComponentMap.put(textFieldJson.getObject_name(), textField);
        }
        for(ImageShowJson imageShowJson : image_json_list){
            ImageShow imageShow = new ImageShow(imageShowJson, this.objectWidth, this.objectHeight, this.displayWidth, this.displayHeight);
            pullPanelComponentMap.put(imageShowJson.getObject_name(), imageShow);
        }
        for(TextLabelJson textLabelJson : text_json_list){
            TextLabel textLabel = new TextLabel(textLabelJson, this.objectWidth, this.objectHeight, this.displayWidth, this.displayHeight);
            pullPanelComponentMap.put(textLabelJson.getObject_name(), textLabel);
        }
        for(ItemShowJson itemShowJson : itemShowJsonList){
            ItemShow itemShow = new ItemShow(itemShowJson, this.objectWidth, this.objectHeight, this.displayWidth, this.displayHeight);
            pullPanelComponentMap.put(itemShowJson.getObject_name(), itemShow);
        }

    }

    @Override
    public void upData(ComponentJson componentJson) {
        if(!(componentJson instanceof PullPanelJson pullPanelJson)){
            return;
        }
    }

    @Override
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY) {
        // The view's top-left comes from BasePosition, measured against the menu size for placed
        // menus or against the window for full-window ones.
        Integer[] integers;
        if(this.basePosition < 10){
            integers = BasePosition.getObjectPoint(guiX, guiY, this.guiWidth, this.guiHeight, this.displayWidth, this.displayHeight, this.x, this.y, this.position);
        }else {
            int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
            int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();
            integers = BasePosition.getObjectPoint(guiX, guiY, windowWidth, windowHeight, this.displayWidth, this.displayHeight, this.x, this.y, this.position);
        }

        int mX = integers[0];
        int mY = integers[1];
        // Half-open bounds: a view at x 40 that is 100 wide covers mouse x 40 to 139.
        this.switch_status = (mouseX >= mX && mouseY >= mY
                && mouseX < mX + this.displayWidth
                && mouseY < mY + this.displayHeight);

        // Dragging left raises the offset, so the content follows the cursor. Example: clickOutX
        // 10, press at x 100, mouse now at 80 gives 100 - 80 + 10 = 30, used if within
        // 0..moveWidth; a value outside keeps the last offset.
        if(isClick){
            int moveLengthX = clickX - mouseX + clickOutX;
            if(moveLengthX >= 0 && moveLengthX <= this.moveWidth){
                this.startX = moveLengthX;
            }
            int moveLengthY = clickY - mouseY + clickOutY;
            if(moveLengthY >= 0 &&  moveLengthY <=  this.moveHeight){
                this.startY = moveLengthY;
            }
        }

        // Copies the display-sized region at startX, startY out of a texture of the full content
        // size.
        ImageDrawing.blit(mX, mY, this.startX, this.startY, this.displayWidth, this.displayHeight, this.objectWidth, this.objectHeight, this.image);

        // Children receive the content origin, shifted back by the offset, and the view corner.
        // Example: a view at y 30 with startY 20 gives a content origin at y 10.
        pullPanelComponentMap.forEach((s, pullPanelComponent) -> {
            pullPanelComponent.renderPull(matrixStack, mouseX, mouseY, partialTick, mX - this.startX, mY - this.startY, mX, mY);
        });

    }


    @Override
    public boolean mouseOn(double mouseX, double mouseY, int state) {
        // Always returns false, not claiming the press.
        if(this.switch_status){
            clickX = (int) mouseX;
            clickY = (int) mouseY;
            isClick = true;
        }

        return false;
    }

    @Override
    public boolean mouseOff(double mouseX, double mouseY, int state){
        // Stores the final offset clamped rather than skipped. Example: moveWidth 50, clickOutX
        // 30, press at 100, release at 20 gives 110, stored as 50.
        if(isClick){
            isClick = false;
            int moveLengthX = (int)(clickX - mouseX) + clickOutX;
            if(moveLengthX < 0){
                moveLengthX = 0;
            }
            if(moveLengthX > this.moveWidth){
                moveLengthX = this.moveWidth;
            }
            clickOutX = moveLengthX;

            int moveLengthY = (int)(clickY - mouseY) + clickOutY;
            if(moveLengthY < 0){
                moveLengthY = 0;
            }
            if(moveLengthY >  this.moveHeight){
                moveLengthY = this.moveHeight;
            }
            clickOutY = moveLengthY;
        }
        return false;
    }

    @Override
    public boolean mouseScroll(double mouseX, double mouseY, double scrollDelta) {
        // Each scroll unit moves 2 pixels, and a positive delta scrolls up. Steps that would leave
        // the range are ignored, not clamped. For example, at startY 119 with moveHeight 120, one
        // step down gives 121 and is skipped. The result is stored into clickOutY so a following
        // drag continues from the scrolled spot. Only a scroll over the panel (as of the last frame)
        // moves it.
        if(!this.switch_status){
            return false;
        }
        double scroll = startY - scrollDelta * 2;
        if(scroll >= 0 && scroll <= this.moveHeight){
            startY = (int)scroll;
            clickOutY = startY;
        }
        // Reports a scroll over the panel as handled, even one that is skipped.
        return true;
    }

    /**
     * Same prefix sorting as Menu, limited to five types; other keys are skipped. TextField is
     * tested before Text so text fields are not parsed as labels.
     */
    public void addPullPanelComponent(PullPanelJson pullPanelJson){
        for(String type : pullPanelJson.getObjectList().keySet()){
            String value = pullPanelJson.getObjectList().get(type);
            if(type.startsWith("Button")) {
                ClickButtonJson clickButtonJson = ClickButtonJson.readJSON(value);
                clickButtonJson.refreshSize();
                click_button_list.add(clickButtonJson);
            }else if(type.startsWith("TextField")){
                TextFieldJson textFieldJson = TextFieldJson.readJSON(value);
                textFieldJson.refreshSize();
                text_field_json_list.add(textFieldJson);
            }else if(type.startsWith("Image")) {
                ImageShowJson imageShowJson = ImageShowJson.readJSON(value);
                imageShowJson.refreshSize();
                image_json_list.add(imageShowJson);
            }else if(type.startsWith("Text")) {
                TextLabelJson textLabelJson = TextLabelJson.readJSON(value);
                text_json_list.add(textLabelJson);
            }else if(type.startsWith("Item")){
                ItemShowJson itemShowJson = ItemShowJson.readJSON(value);
                itemShowJsonList.add(itemShowJson);
            }
        }
    }

}
