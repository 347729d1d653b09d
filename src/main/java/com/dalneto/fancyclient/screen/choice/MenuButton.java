/*
 * Builds a toggleable menu button from a MenuButtonJson, whose object map supplies child
 * components shown only while the button is open. Each render places the button against the parent
 * GUI or the scaled window, records whether the mouse is over it, and draws the on or off image,
 * any children and a centred label. mouseOn later reads that recorded hover flag to flip the open
 * state and fire the optional PressAction. The constructor reads GUIManager.menu and hands child
 * buttons and text fields to it, so that menu must exist before any MenuButton is built.
 */
package com.dalneto.fancyclient.screen.choice;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.api.screen.MouseListener;
import com.dalneto.fancyclient.api.screen.PullPanelComponent;
import com.dalneto.fancyclient.manager.GUIManager;
import com.dalneto.fancyclient.screen.display.ImageShow;
import com.dalneto.fancyclient.screen.display.ImageShowJson;
import com.dalneto.fancyclient.screen.display.ItemShow;
import com.dalneto.fancyclient.screen.display.ItemShowJson;
import com.dalneto.fancyclient.screen.display.TextLabel;
import com.dalneto.fancyclient.screen.display.TextLabelJson;
import com.dalneto.fancyclient.screen.enter.TextField;
import com.dalneto.fancyclient.screen.enter.TextFieldJson;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.DrawableHelper;
import net.minecraft.client.gui.widget.ClickableWidget;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;

public class MenuButton extends DrawableHelper implements MouseListener, GUIComponent, PullPanelComponent {

    /**
     * Null until setOnPress is called; mouseOn checks for null before calling it.
     */
    PressAction onPress;
    public int basePosition;

    public int guiWidth;
    public int guiHeight;
    public int guiDWidth;
    public int guiDHeight;

    public String objectID;

    public int x;
    public int y;

    public int position;
    public String display;


    public Identifier imageOn;
    public int objectWidthOn;
    public int objectHeightOn;

    public Identifier imageOff;
    public int objectWidthOff;
    public int objectHeightOff;

    /**
     * Recomputed on every render and read by mouseOn, so a click is judged against where the
     * button was last drawn.
     */
    public boolean withinRange;
    public boolean open;

    public Map<String, GUIComponent> guiComponentMap = new HashMap<>();

    public MenuButton(MenuButtonJson menuButtonJson, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight){
        // Read once here, so later changes to the menu's position do not reach this button.
        basePosition = GUIManager.menu.position;

        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;

        this.objectID = menuButtonJson.getObjectID();

        this.position = menuButtonJson.getPosition();
        this.x = menuButtonJson.getX();
        this.y = menuButtonJson.getY();

        this.display = menuButtonJson.getDisplayFont();

        this.imageOn = ImageControl.getIdentifier(menuButtonJson.getOnImage());
        this.objectWidthOn = menuButtonJson.getOnWidth();
        this.objectHeightOn = menuButtonJson.getOnHeight();

        this.imageOff = ImageControl.getIdentifier(menuButtonJson.getOffImage());
        this.objectWidthOff = menuButtonJson.getOffWidth();
        this.objectHeightOff = menuButtonJson.getOffHeight();

        // Runs after the off size is set, because each child takes objectWidthOff and
        // objectHeightOff as its parent size.
        addGUIComponent(menuButtonJson);

    }

    @Override
    public void upData(ComponentJson componentJson) {
        if(!(componentJson instanceof MenuButtonJson menuButtonJson)){
            return;
        }


    }

    @Override
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY) {
        Integer[] point;
        // Below 10 the button is placed within the parent GUI size, otherwise within the scaled
        // window size; both use the off image size as the object size, even when the on image is
        // drawn.
        if(basePosition < 10){
            point = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, objectWidthOff, objectHeightOff, x, y, position);
        }else{
            int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
            int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();
            point = BasePosition.getObjectPoint(guiX, guiY, windowWidth, windowHeight, objectWidthOff, objectHeightOff, x, y, position);
        }
        int mX = point[0];
        int mY = point[1];

        // The hit box uses the on size while placement used the off size, so the two only line up
        // when both images share a size.
        withinRange = mouseX >= mX && mouseY >= mY && mouseX < mX + objectWidthOn && mouseY < mY + objectHeightOn;

        if(open){
            ImageDrawing.draw(mX, mY, objectWidthOn, objectHeightOn, imageOn);
            // Children get the button's top-left corner as their guiX and guiY; HashMap iteration
            // means their drawing order is not fixed.
            guiComponentMap.forEach((s, guiComponent) -> guiComponent.renderGUI(matrixStack, mouseX, mouseY, partialTick, mX, mY));
        }else{
            ImageDrawing.draw(mX, mY, objectWidthOff, objectHeightOff, imageOff);
        }

        // Drawn in both states after the image so the label sits on top, centred horizontally on
        // the on width.
        ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, display, mX + (objectWidthOn / 2), mY + ((objectHeightOn - 8) / 2), 0xFFFFFF);

    }

    @Override
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY) {

    }

    /**
     * Each map key picks a component type by its prefix and its value is that component's JSON
     * text; keys matching no prefix are skipped without error.
     */
    public void addGUIComponent(MenuButtonJson menuButtonJson){
        for(String type : menuButtonJson.getObjectMap().keySet()){

            String jsonString = menuButtonJson.getObjectMap().get(type);

            if(type.startsWith("Button")){
                ClickButtonJson clickButtonJson = ClickButtonJson.readJSON(jsonString);
                clickButtonJson.refreshSize();
                ClickButton clickButton = new ClickButton(clickButtonJson, objectWidthOff, objectHeightOff, 0, 0);
                // Buttons and text fields are also handed to GUIManager.menu.addButton, while
                // images, text labels and items are only kept in the map.
                GUIManager.menu.addButton(clickButton);
                // Keyed by object_name, so a later child with the same name replaces the earlier
                // one in the map.
                guiComponentMap.put(clickButtonJson.getObject_name(), clickButton);
            }else if(type.startsWith("TextField")){
                TextFieldJson textFieldJson = TextFieldJson.readJSON(jsonString);
                textFieldJson.refreshSize();
                TextField textField = new TextField(textFieldJson, objectWidthOff, objectHeightOff, 0, 0);
                GUIManager.menu.addButton(textField);
                guiComponentMap.put(textFieldJson.getObject_name(), textField);
            }else if(type.startsWith("Image")){
                ImageShowJson imageShowJson = ImageShowJson.readJSON(jsonString);
                imageShowJson.refreshSize();
                ImageShow imageShow = new ImageShow(imageShowJson, objectWidthOff, objectHeightOff, 0, 0);
                guiComponentMap.put(imageShowJson.getObject_name(), imageShow);
            }else if(type.startsWith("Text")){
                TextLabelJson textLabelJson = TextLabelJson.readJSON(jsonString);
                TextLabel textLabel = new TextLabel(textLabelJson, objectWidthOff, objectHeightOff, 0, 0);
                guiComponentMap.put(textLabelJson.getObject_name(), textLabel);
            }else if(type.startsWith("Item")){
                ItemShowJson itemShowJson = ItemShowJson.readJSON(jsonString);
                ItemShow itemShow = new ItemShow(itemShowJson, objectWidthOff, objectHeightOff, 0, 0);
                guiComponentMap.put(itemShowJson.getObject_name(), itemShow);
            }

        }
    }

    /**
     * Any mouse button toggles; returns true to mark the click as handled, and false before the
     * first render since withinRange starts false.
     */
    @Override
    public boolean mouseOn(double mouseX, double mouseY, int button) {
        if(withinRange){
            open = !open;
            // The handler runs after the toggle, so it sees the new value of open.
            if(onPress != null){
                this.onPress();
            }
            return true;
        }

        return false;
    }

    public void setOnPress(PressAction pressAction) {
        onPress = pressAction;
    }

    /**
     * Calls the handler with no null check of its own; mouseOn checks before calling.
     */
    public void onPress() {
        onPress.onPress(this);
    }

    public class Run extends TimerTask {

        @Override
        public void run() {

        }

    }

    @Environment(EnvType.CLIENT)
    public interface PressAction {
        void onPress(MenuButton button);
    }

}
