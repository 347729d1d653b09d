/*
 * Builds a client screen from a MenuJson description. The constructor copies the menu's image,
 * size and anchor settings and sorts each entry of the object list into a typed JSON list. init()
 * later turns those lists into widgets, stores them in guiComponentMap by object name and adds the
 * interactive ones to the screen's children. Each frame, render() works out the menu's top-left
 * corner, draws the background image, then passes that corner to every component. Button presses
 * are reported through FancyClientClient.fancyConnect.
 */
package com.dalneto.fancyclient.api.gui;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.module.GUIComponent;
import com.dalneto.fancyclient.api.module.button.ClickButton;
import com.dalneto.fancyclient.api.module.image.ImageShow;
import com.dalneto.fancyclient.screen.display.ItemShow;
import com.dalneto.fancyclient.api.module.pullpanel.PullPanel;
import com.dalneto.fancyclient.api.module.text.TextLabel;
import com.dalneto.fancyclient.api.module.textfield.TextField;
import com.dalneto.fancyclient.api.util.BasePosition;
import com.dalneto.fancyclient.client.FancyClientClient;
import com.dalneto.fancyclient.screen.containers.MenuJson;
import com.dalneto.fancyclient.screen.choice.ClickButtonJson;
import com.dalneto.fancyclient.screen.display.ImageShowJson;
import com.dalneto.fancyclient.screen.display.ItemShowJson;
import com.dalneto.fancyclient.screen.containers.PullPanelJson;
import com.dalneto.fancyclient.screen.display.TextLabelJson;
import com.dalneto.fancyclient.screen.enter.TextFieldJson;
import com.dalneto.fancyclient.api.screen.ActionJson;
import com.dalneto.fancyclient.api.screen.ButtonJson;
import com.dalneto.fancyclient.api.screen.ConversionJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.Element;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.item.ItemStack;
import net.minecraft.text.Text;
import net.minecraft.util.Identifier;

/**
 * The width and height fields hide Screen's fields of the same names, so inside this class they
 * mean the menu size read from JSON, while Screen's own code keeps using the window size it is
 * given.
 */
@Environment(EnvType.CLIENT)
public class Menu extends Screen {
    //図片的Identifier
    public Identifier identifier;
    //GUI名字
    public String menu_name = "";
    //GUI大小
    public int width;
    public int height;
    //基準點
    public int position;
    //基準點X軸
    public int x;
    //基準點Y軸
    public int y;
    /**
     * Top-left corner of the menu from the last render, passed to every component; when position
     * is 10 or more it is never updated and stays at 0, 0.
     */
    int mX = 0;
    int mY = 0;
    //按鈕列表
    public List<ClickButtonJson> click_button_list = new ArrayList<>();
    //文字輸入框列表
    public List<TextFieldJson> text_field_json_list = new ArrayList<>();
    //圖片展示列表
    public List<ImageShowJson> image_json_list = new ArrayList<>();
    //文字展示列表
    public List<TextLabelJson> text_json_list = new ArrayList<>();
    //物品展示列表
    public List<ItemShowJson> itemShowJsonList = new ArrayList<>();
    //彈出面板
    public List<PullPanelJson> pullPanelJsonList = new ArrayList<>();
    //GUI物件Map
    public Map<String, GUIComponent> guiComponentMap = new HashMap<>();

    //建構子
    public Menu(Text title, MenuJson menuJson) {
        // Component JSON is parsed once, here, so the lists are full before init() runs; each
        // init() call builds new widgets from the same lists.
        super(title);
        //取得圖片的Identifier
        this.identifier = ImageControl.getIdentifier(menuJson.getImage());
        //GUI名字
        this.menu_name = menuJson.getMenu_name();
        //GUI大小
        this.width = menuJson.getWidth();
        this.height = menuJson.getHeight();
        //基準點
        this.position = menuJson.getPosition();
        //基準點X軸
        this.x = menuJson.getX();
        //基準點Y軸
        this.y = menuJson.getY();
        //添加GUI物件
        addGUIComponent(menuJson);
    }
    //GUI初始化時執行
    @Override
    protected void init() {
        //物品渲染器
        FancyClientClient.itemRenderer = itemRenderer;
        //字體
        FancyClientClient.fontRenderer = textRenderer;
        //創建按鈕
        for(ClickButtonJson clickButtonJson : click_button_list){
            //創建按鈕
            ClickButton clickButton = new ClickButton(clickButtonJson, width, height, 0, 0);
            //按鈕點擊發送
            clickButton.setOnPress((widget) -> {
                // Runs on each press; it captures this loop's clickButtonJson, so every button
                // reports its own data.
                FancyClientClient.sendLogger("TEST MESSAGE!");
                //呼叫LeftAction
                if(!clickButtonJson.getLeftList().isEmpty()){
                    // Messages go out in a fixed order: an "action" message with the left list
                    // only when that list is non-empty, then a "button" message with the whole
                    // button JSON on every press.
                    FancyClientClient.fancyConnect.send("action", ConversionJson.writeJSON(new ActionJson(clickButtonJson.getLeftList())));
                }
                //按鈕點擊發送給服務器
                FancyClientClient.fancyConnect.send("button", ConversionJson.writeJSON(new ButtonJson(clickButtonJson)));
                //呼叫開啟GUI
                if(clickButtonJson.getTo_menu() != null && !clickButtonJson.getTo_menu().isEmpty()){
                    // A non-empty to_menu wins over the close flag: the screen closes first, then
                    // the target menu name is sent under "ToMenu". With no target, the screen
                    // closes only when close is set.
                    this.onClose();
                    FancyClientClient.fancyConnect.send("ToMenu", clickButtonJson.getTo_menu());
                }else {
                    //呼叫關閉GUI
                    if(clickButtonJson.isClose()){
                        this.onClose();
                    }
                }
            });
            //添加按鈕
            this.addButton(clickButton);
            // Put in children so the screen forwards mouse events, and in the map so it is drawn;
            // a later component with the same object name replaces this one in the map, yet both
            // stay in children.
            guiComponentMap.put(clickButtonJson.getObject_name(), clickButton);
        }
        //訊息輸入框
        for(TextFieldJson textFieldJson : text_field_json_list){
            TextField textField = new TextField(textFieldJson, width, height, 0, 0);
            this.addButton(textField);
            guiComponentMap.put(textFieldJson.getObject_name(), textField);
        }
        //圖片展示
        for(ImageShowJson imageShowJson : image_json_list){
            // Images, labels and item shows go only into the map: they are drawn each frame but
            // are not children, so the screen sends them no mouse or key events.
            ImageShow imageShow = new ImageShow(imageShowJson, width, height, 0, 0);
            guiComponentMap.put(imageShowJson.getObject_name(), imageShow);
        }
        //文字展示
        for(TextLabelJson textLabelJson : text_json_list){
            TextLabel textLabel = new TextLabel(textLabelJson, width, height, 0, 0);
            guiComponentMap.put(textLabelJson.getObject_name(), textLabel);
        }
        //物品展示
        for(ItemShowJson itemShowJson : itemShowJsonList){
            ItemShow itemShow = new ItemShow(itemShowJson, width, height, 0, 0);
            guiComponentMap.put(itemShowJson.getObject_name(), itemShow);
        }
        //彈出式面板
        for(PullPanelJson pullPanelJson : pullPanelJsonList){
            // Unlike the other components, pull panels receive this screen and the menu's position
            // value, and are keyed by getObjectID.
            PullPanel pullPanel = new PullPanel(pullPanelJson, width, height, this, position);
            guiComponentMap.put(pullPanelJson.getObjectID(), pullPanel);
            this.addButton(pullPanel);
        }
        super.init();
    }

    /**
     * Expands one item stack into its tooltip lines and tooltip data and draws them at x, y
     * through Screen's general renderTooltip.
     */
    public void renderTooltip(MatrixStack matrices, ItemStack stack, int x, int y) {
        this.renderTooltip(matrices, this.getTooltipFromItem(stack), stack.getTooltipData(), x, y);
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick) {
        //螢幕大小
        int screenWidth  = FancyClientClient.minecraft.getWindow().getScaledWidth();
        int screenHeight  = FancyClientClient.minecraft.getWindow().getScaledHeight();
        // Positions below 10 place a menu of the JSON size inside the scaled window over a
        // darkened background; 10 and above stretch the image over the whole scaled window without
        // darkening.
        if(position < 10){
            //渲染背景暗
            this.renderBackground(matrixStack);
            // Returns the top-left corner as a two-element array from the window size, menu size,
            // x, y offsets and position code.
            Integer[] integers = BasePosition.getMenuPoint(screenWidth, screenHeight, width, height, x, y, position);
            mX = integers[0];
            mY = integers[1];
            ImageDrawing.draw(mX, mY, width, height, identifier);
        }else {
            // mX and mY are only set in the branch above, so here they keep their last value: 0, 0
            // unless position was lower on an earlier frame.
            ImageDrawing.draw(mX, mY, screenWidth, screenHeight, identifier);
        }
        //渲染GUI物件
        guiComponentMap.forEach((s, guiComponent) -> guiComponent.renderGUI(matrixStack, mouseX, mouseY, partialTick, mX, mY));

        // Components are drawn after the background image and before super.render, in HashMap
        // order, which need not match the order in the JSON.
        super.render(matrixStack, mouseX, mouseY, partialTick);

    }

    //添加按鈕
    public void addButton(Element element){
        ((List<Element>) children()).add(element);
    }


    /**
     * The component type is chosen by key prefix, tested in this order. "TextField" is checked
     * before "Text", so such keys never become labels. Keys matching no prefix are ignored. Text
     * and Item JSON skip refreshSize.
     */
    public void addGUIComponent(MenuJson menuJson){
        //讀取GUI物件
        for(String componentName : menuJson.getObject_list().keySet() ){
            // Each value is that component's JSON string; only the key picks the reader, so
            // identical JSON under another prefix is parsed as a different type.
            String componentString = menuJson.getObject_list().get(componentName);
            if(componentName.startsWith("Button")){
                ClickButtonJson clickButtonJson = ClickButtonJson.readJSON(componentString);
                clickButtonJson.refreshSize();
                click_button_list.add(clickButtonJson);
            }
            //訊息輸入框
            else if(componentName.startsWith("TextField")){
                TextFieldJson textFieldJson = TextFieldJson.readJSON(componentString);
                textFieldJson.refreshSize();
                text_field_json_list.add(textFieldJson);
            }
            //圖片展示
            else if(componentName.startsWith("Image")){
                ImageShowJson imageShowJson = ImageShowJson.readJSON(componentString);
                imageShowJson.refreshSize();
                image_json_list.add(imageShowJson);
            }
            //文字展示
            else if(componentName.startsWith("Text")){
                TextLabelJson textLabelJson = TextLabelJson.readJSON(componentString);
                text_json_list.add(textLabelJson);
            }
            //物品展示
            else if(componentName.startsWith("Item")){
                ItemShowJson itemShowJson = ItemShowJson.readJSON(componentString);
                itemShowJsonList.add(itemShowJson);
            }
            //彈出面板
            else if(componentName.startsWith("PullPanel")){
                PullPanelJson pullPanelJson = PullPanelJson.readJSON(componentString);
                pullPanelJson.refreshSize();
                pullPanelJsonList.add(pullPanelJson);
            }
        }
    }
}
