/*
 * Builds a Minecraft client screen from a MenuJson description. The constructor copies the menu's
 * size and placement and parses each entry of the object list into a per-type list of JSON
 * descriptions. init turns those lists into live widgets, files them in guiComponentMap by name or
 * ID, and routes their input either through the screen's children (buttons, text fields) or
 * through mouseListenerList. render draws the background image, then every component in map order
 * with the menu's top-left corner, then an optional sub menu and the item held on the cursor.
 * GUIManager.menu must point at this menu before init runs, because pull panels read it while
 * being built.
 */
package com.dalneto.fancyclient.screen.containers;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.api.screen.MouseListener;
import com.dalneto.fancyclient.manager.GUIManager;
import com.dalneto.fancyclient.screen.choice.CheckBox;
import com.dalneto.fancyclient.screen.choice.CheckBoxJson;
import com.dalneto.fancyclient.screen.choice.ChoiceBox;
import com.dalneto.fancyclient.screen.choice.ChoiceBoxJson;
import com.dalneto.fancyclient.screen.choice.ClickButton;
import com.dalneto.fancyclient.screen.choice.ClickButtonJson;
import com.dalneto.fancyclient.screen.choice.MenuButton;
import com.dalneto.fancyclient.screen.choice.MenuButtonJson;
import com.dalneto.fancyclient.screen.choice.OptionSlider;
import com.dalneto.fancyclient.screen.choice.OptionSliderJson;
import com.dalneto.fancyclient.screen.display.EntityShow;
import com.dalneto.fancyclient.screen.display.EntityShowJson;
import com.dalneto.fancyclient.screen.display.ImageShow;
import com.dalneto.fancyclient.screen.display.ImageShowJson;
import com.dalneto.fancyclient.screen.display.ItemShow;
import com.dalneto.fancyclient.screen.display.ItemShowJson;
import com.dalneto.fancyclient.screen.display.TextLabel;
import com.dalneto.fancyclient.screen.display.TextLabelJson;
import com.dalneto.fancyclient.screen.enter.TextField;
import com.dalneto.fancyclient.screen.enter.TextFieldJson;
import com.dalneto.fancyclient.screen.other.SlotItem;
import com.dalneto.fancyclient.screen.other.SlotItemJson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.Element;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.network.ClientPlayerEntity;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.item.ItemStack;
import net.minecraft.text.Text;
import net.minecraft.util.Identifier;

@Environment(EnvType.CLIENT)
public class Menu extends Screen{

    /**
     * Texture drawn as the menu background, resolved from the JSON image value.
     */
    public Identifier identifier;
    public String menu_name = "";
    /**
     * These hide Screen's own width and height fields, so in this class they hold the menu's size
     * from the JSON, not the window size; every component is built against this size.
     */
    public int width;
    public int height;
    /**
     * Placement mode: below 10 the menu is drawn at its own size at the point
     * BasePosition.getMenuPoint gives from x, y and this value; 10 or more stretches the image
     * over the whole window.
     */
    public int position;
    public int x;
    public int y;

    /**
     * Top-left corner where the menu was last drawn; render updates it every frame and hands it to
     * each component as guiX and guiY.
     */
    int mX = 0;
    int mY = 0;

    /**
     * Parsed descriptions are kept for the life of the screen so init can build fresh widgets from
     * them each time it runs.
     */
    public List<ClickButtonJson> clickButtonJsonList = new ArrayList<>();
    public List<MenuButtonJson> menuButtonJsonList = new ArrayList<>();
    public List<CheckBoxJson> checkBoxJsonList = new ArrayList<>();
    public List<ChoiceBoxJson> choiceBoxJsonList = new ArrayList<>();
    public List<EntityShowJson> entityShowJsonList = new ArrayList<>();
    public List<ImageShowJson> imageShowJsonList = new ArrayList<>();
    public List<ItemShowJson> itemShowJsonList = new ArrayList<>();
    public List<OptionSliderJson> optionSliderJsonList = new ArrayList<>();
    public List<PullPanelJson> pullPanelJsonList = new ArrayList<>();
    public List<SlotItemJson> slotItemJsonList = new ArrayList<>();
    public List<TextLabelJson> textLabelJsonList = new ArrayList<>();
    public List<TextFieldJson> textFieldJsonList = new ArrayList<>();
    /**
     * When set, components are drawn with the window's bottom-right corner passed in place of the
     * mouse position, and this sub menu is drawn over them.
     */
    public SubMenu subMenu;
    /**
     * Insertion-ordered, so components draw in the order init adds them, buttons first and text
     * fields last. A second component with the same key replaces the first but keeps its place,
     * and a rerun of init puts the same keys again, so the map does not grow.
     */
    public Map<String, GUIComponent> guiComponentMap = new LinkedHashMap<>();
    /**
     * Components that take mouse events through this list rather than as screen children; init
     * empties it before refilling.
     */
    public List<MouseListener> mouseListenerList = new ArrayList<>();

    /**
     * Sorts each object-list entry by the prefix of its key and parses the value with the matching
     * readJSON. Tests run in order and stop at the first match, so TextField must be tested before
     * the broader Text prefix or text fields would be parsed as labels. Keys with no known prefix
     * are skipped, and only some types get refreshSize after parsing.
     */
    public void addGUIComponent(MenuJson menuJson){
        for(String type : menuJson.getObject_list().keySet()){
            String value = menuJson.getObject_list().get(type);
            if(type.startsWith("Button")){
                ClickButtonJson clickButtonJson = ClickButtonJson.readJSON(value);
                clickButtonJson.refreshSize();
                clickButtonJsonList.add(clickButtonJson);
            }else if(type.startsWith("MenuButton")){
                MenuButtonJson menuButtonJson = MenuButtonJson.readJSON(value);
                menuButtonJson.refreshSize();
                menuButtonJsonList.add(menuButtonJson);
            }else if(type.startsWith("CheckBox")){
                CheckBoxJson checkBoxJson = CheckBoxJson.readJSON(value);
                checkBoxJson.refreshSize();
                checkBoxJsonList.add(checkBoxJson);
            }else if(type.startsWith("ChoiceBox")){
                ChoiceBoxJson choiceBoxJson = ChoiceBoxJson.readJSON(value);
                choiceBoxJson.refreshSize();
                choiceBoxJsonList.add(choiceBoxJson);
            }else if(type.startsWith("Entity")){
                EntityShowJson entityShowJson = EntityShowJson.readJSON(value);
                entityShowJsonList.add(entityShowJson);
            }else if(type.startsWith("Image")){
                ImageShowJson imageShowJson = ImageShowJson.readJSON(value);
                imageShowJson.refreshSize();
                imageShowJsonList.add(imageShowJson);
            }else if(type.startsWith("Item")){
                ItemShowJson itemShowJson = ItemShowJson.readJSON(value);
                itemShowJsonList.add(itemShowJson);
            }else if(type.startsWith("OptionSlider")){
                OptionSliderJson optionSliderJson = OptionSliderJson.readJSON(value);
                optionSliderJsonList.add(optionSliderJson);
            }else if(type.startsWith("PullPanel")){
                PullPanelJson pullPanelJson = PullPanelJson.readJSON(value);
                pullPanelJson.refreshSize();
                pullPanelJsonList.add(pullPanelJson);
            }else if(type.startsWith("SlotItem")){
                SlotItemJson itemSlotJson = SlotItemJson.readJSON(value);
                slotItemJsonList.add(itemSlotJson);
            }else if(type.startsWith("TextField")){
                TextFieldJson textFieldJson = TextFieldJson.readJSON(value);
                textFieldJson.refreshSize();
                textFieldJsonList.add(textFieldJson);
            }else if(type.startsWith("Text")){
                TextLabelJson textLabelJson = TextLabelJson.readJSON(value);
                textLabelJsonList.add(textLabelJson);
            }
        }
    }

    /**
     * Only copies data and parses components; widgets are not built until Minecraft calls init
     * when the screen opens.
     */
    public Menu(Text title, MenuJson menuJson) {
        super(title);
        // Empties the shared text field map whenever a new menu is built, so it holds nothing from
        // an earlier menu.
        GUIManager.textFieldMap_GUI.clear();
        identifier = ImageControl.getIdentifier(menuJson.getImage());
        this.menu_name = menuJson.getMenu_name();
        this.width = menuJson.getWidth();
        this.height = menuJson.getHeight();
        this.position = menuJson.getPosition();
        this.x = menuJson.getX();
        this.y = menuJson.getY();
        addGUIComponent(menuJson);
    }

    @Override
    protected void init() {

        // Publishes this screen's renderers in static fields; render draws the cursor item through
        // them, so they are set before any frame.
        FancyClient.itemRenderer = this.itemRenderer;
        FancyClient.fontRenderer = this.textRenderer;
        // init runs again when the window is resized, after Screen has cleared its children, so
        // the mouse listeners added below are cleared too rather than added a second time.
        mouseListenerList.clear();

        for(ClickButtonJson clickButtonJson : clickButtonJsonList){

            // Each component receives the menu size as its container and 0, 0 as the last two
            // arguments. ClickButton and TextField go into the screen's children so Minecraft
            // delivers their input.
            ClickButton clickButton = new ClickButton(clickButtonJson, width, height, 0, 0);
            this.addButton(clickButton);
            guiComponentMap.put(clickButtonJson.getObject_name(), clickButton);
        }
        // MenuButton, CheckBox, ChoiceBox, EntityShow, OptionSlider, PullPanel and SlotItem
        // register as mouse listeners instead.
        for(MenuButtonJson menuButtonJson : menuButtonJsonList){
            MenuButton menuButton = new MenuButton(menuButtonJson, width, height, 0, 0);
            this.guiComponentMap.put(menuButtonJson.getObjectID(), menuButton);
            this.addMouseListener(menuButton);
        }
        for(CheckBoxJson checkBoxJson : checkBoxJsonList){
            CheckBox checkBox = new CheckBox(checkBoxJson, this.width, this.height, 0, 0);
            this.guiComponentMap.put(checkBoxJson.getObjectID(), checkBox);
            this.addMouseListener(checkBox);
        }
        for(ChoiceBoxJson choiceBoxJson : choiceBoxJsonList){
            ChoiceBox choiceBox = new ChoiceBox(choiceBoxJson, this.width, this.height, 0, 0);
            this.guiComponentMap.put(choiceBoxJson.getObjectID(), choiceBox);
            this.addMouseListener(choiceBox);
        }
        for(EntityShowJson entityShowJson : entityShowJsonList){
            EntityShow entityShow = new EntityShow(entityShowJson, this.width, this.height, 0, 0);
            this.guiComponentMap.put(entityShowJson.getObjectID(), entityShow);
            this.addMouseListener(entityShow);
        }
        // ImageShow, ItemShow and TextLabel are only drawn: they join neither the children nor the
        // listener list.
        for(ImageShowJson imageShowJson : imageShowJsonList){
            ImageShow imageShow = new ImageShow(imageShowJson, this.width, this.height, 0, 0);
            this.guiComponentMap.put(imageShowJson.getObject_name(), imageShow);

        }
        for(ItemShowJson itemShowJson : itemShowJsonList){
            ItemShow itemShow = new ItemShow(itemShowJson, this.width, this.height, 0, 0);
            this.guiComponentMap.put(itemShowJson.getObject_name(), itemShow);
        }
        for(OptionSliderJson optionSliderJson : optionSliderJsonList){
            OptionSlider optionSlider = new OptionSlider(optionSliderJson, this.width, this.height, 0, 0);
            this.guiComponentMap.put(optionSliderJson.getObjectID(), optionSlider);
            this.addMouseListener(optionSlider);
        }
        // PullPanel takes no offsets and reads GUIManager.menu itself, adding its own buttons and
        // text fields to that menu's children.
        for(PullPanelJson pullPanelJson : pullPanelJsonList){
            PullPanel pullPanel = new PullPanel(pullPanelJson, this.width, this.height);
            this.guiComponentMap.put(pullPanelJson.getObjectID(), pullPanel);
            this.addMouseListener(pullPanel);
        }
        for(SlotItemJson slotItemJson : slotItemJsonList){
            SlotItem slotItem = new SlotItem(slotItemJson, this.width, this.height, 0, 0);
            this.guiComponentMap.put(slotItemJson.getObjectID(), slotItem);
            this.addMouseListener(slotItem);
        }
        for(TextLabelJson textLabelJson : textLabelJsonList){
            TextLabel textLabel = new TextLabel(textLabelJson, this.width, this.height, 0, 0);
            this.guiComponentMap.put(textLabelJson.getObject_name(), textLabel);
        }
        for(TextFieldJson textFieldJson : textFieldJsonList){
            TextField textField = new TextField(textFieldJson, this.width, this.height, 0, 0);
            this.addButton(textField);
            this.guiComponentMap.put(textFieldJson.getObject_name(), textField);
        }

        super.init();
    }

    /**
     * Overload that draws an item stack's tooltip at x, y, combining its tooltip lines with its
     * tooltip data.
     */
    public void renderTooltip(MatrixStack matrices, ItemStack stack, int x, int y) {
        this.renderTooltip(matrices, this.getTooltipFromItem(stack), stack.getTooltipData(), x, y);
    }


    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick) {
        // Scaled window size, in the same GUI units as the mouse coordinates.
        int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
        int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();
        // Example: position 3 dims the background and draws the image at the menu's own width and
        // height from the computed corner; position 10 skips the dimming and stretches the image
        // from 0, 0 over the full window.
        if(this.position < 10){
            this.renderBackground(matrixStack);
            Integer[] integers = BasePosition.getMenuPoint(windowWidth, windowHeight, this.width, this.height, this.x, this.y, this.position);
            mX = integers[0];
            mY = integers[1];
            ImageDrawing.draw(mX, mY, this.width, this.height, this.identifier);
        }else {
            mX = 0;
            mY = 0;
            ImageDrawing.draw(mX, mY, windowWidth, windowHeight, this.identifier);
        }
        if(subMenu == null){
            // Each component gets the real mouse position plus the menu corner from this frame.
            this.guiComponentMap.forEach((s, guiComponent) -> guiComponent.renderGUI(matrixStack, mouseX, mouseY, partialTick, mX, mY));
        } else{
            this.guiComponentMap.forEach((s, guiComponent) -> guiComponent.renderGUI(matrixStack, windowWidth, windowHeight, partialTick, mX, mY));
            // Drawn after the components so it appears over them.
            subMenu.render(matrixStack, mouseX, mouseY, partialTick, mX, mY);
        }
        // The held stack follows the cursor; the -8 offsets centre the 16-pixel item icon on the
        // pointer, and the count is passed as the overlay text.
        if(mouseItem != ItemStack.EMPTY){
            FancyClient.itemRenderer.renderInGuiWithOverrides(MinecraftClient.getInstance().player, this.mouseItem, mouseX - 8, mouseY - 8, 0);
            FancyClient.itemRenderer.renderGuiItemOverlay(FancyClient.fontRenderer, this.mouseItem, mouseX - 8, mouseY - 8, ""+mouseItem.getCount());
        }

        // Called last, so anything the base screen draws lands over the menu.
        super.render(matrixStack, mouseX, mouseY, partialTick);
    }

    /**
     * Null when no world is loaded.
     */
    public ClientPlayerEntity getPlayer(){
        return client.player;
    }

    /**
     * Stack carried on the cursor; the shared EMPTY instance means nothing is held.
     */
    public ItemStack mouseItem = ItemStack.EMPTY;

    public void addMouseListener(MouseListener mouseListener){
        mouseListenerList.add(mouseListener);
    }

    /**
     * Removes the first listener equal to the argument; one not in the list leaves it unchanged.
     */
    public void removeMouseListener(MouseListener mouseListener){
        mouseListenerList.remove(mouseListener);
    }

    /**
     * Adds only to children(), so the element receives input events. Drawing is done through
     * guiComponentMap. children() is typed List<? extends Element>, but it is the screen's own
     * List<Element>, so the element can be added to it.
     */
    public void addButton(Element element){
        ((List<Element>) children()).add(element);
    }

    /**
     * Removes from children only, so the element stops getting input; its entry in guiComponentMap
     * stays and is still drawn.
     */
    public void removeButton(Element element){
        children().remove(element);
    }

}
