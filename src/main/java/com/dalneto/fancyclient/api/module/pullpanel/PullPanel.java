/*
 * Shows a scrollable panel: a window of displayWidth by displayHeight cut from a larger
 * objectWidth by objectHeight background, holding child components built from the panel's JSON.
 * The constructor parses the JSON into per-type lists, and init turns those lists into live
 * components keyed by object name. After that, renderGUI runs each frame. It places the window,
 * records whether the mouse is over it, and moves the visible offset while a drag is active.
 * mouseClicked starts a drag only if the last frame saw the mouse inside, and isMouseOver ends the
 * drag by storing the clamped offset. upData later pushes new JSON into existing children by name.
 */
package com.dalneto.fancyclient.api.module.pullpanel;

import com.dalneto.fancyclient.api.gui.Menu;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.module.GUIComponent;
import com.dalneto.fancyclient.api.module.PullPanelComponent;
import com.dalneto.fancyclient.api.module.button.ClickButton;
import com.dalneto.fancyclient.api.module.image.ImageShow;
import com.dalneto.fancyclient.screen.display.ItemShow;
import com.dalneto.fancyclient.api.module.text.TextLabel;
import com.dalneto.fancyclient.api.module.textfield.TextField;
import com.dalneto.fancyclient.api.util.BasePosition;
import com.dalneto.fancyclient.client.FancyClientClient;
import com.dalneto.fancyclient.config.module.ComponentJson;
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

import net.minecraft.client.gui.DrawableHelper;
import net.minecraft.client.gui.Element;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;

public class PullPanel extends DrawableHelper implements Element, GUIComponent {

    //基础位置
    public int basePosition;

    //加载UI图片
    public Identifier image;

    //界面宽度
    public int guiWidth;
    //界面高度
    public int guiHeight;

    //对象原始宽度
    public int objectWidth;
    //对象原始高度
    public int objectHeight;

    //对象x轴
    public int x;
    //对象y轴
    public int y;
    //对象参考位置
    public int position;

    //对象开始x轴
    public int startX;
    //对象开始y轴
    public int startY;
    //显示宽度
    public int displayWidth;
    //显示高度
    public int displayHeight;

    //可移动宽度
    public int moveWidth;
    //可移动高度
    public int moveHeight;

    //判断范围内
    public boolean switch_status;

    //点击 x轴
    public int clickX;

    //点击 y轴
    public int clickY;
    //是否点击
    public boolean isClick;

    //拖移 x轴
    public int clickOutX;
    //拖移 y轴
    public int clickOutY;

    //父GUI
    Menu menu;

    //按钮列表
    public List<ClickButtonJson> click_button_list = new ArrayList<>();
    //文字输入框列表
    public List<TextFieldJson> text_field_json_list = new ArrayList<>();
    //图片列表
    public List<ImageShowJson> image_json_list = new ArrayList<>();
    //文字列表
    public List<TextLabelJson> text_json_list = new ArrayList<>();
    //物品显示框
    public List<ItemShowJson> itemShowJsonList = new ArrayList<>();
    //其他组件
    public Map<String, PullPanelComponent> pullPanelComponentMap = new HashMap<>();

    /**
     * Field order matters here: the sizes must be set before moveWidth and moveHeight are derived,
     * and the component lists must be filled before init runs.
     */
    public PullPanel(PullPanelJson pullPanelJson, int guiWidth, int guiHeight, Menu menu, int basePosition){
        this.basePosition = basePosition;
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.menu = menu;
        this.image = ImageControl.getIdentifier(pullPanelJson.getImage());
        this.objectWidth = pullPanelJson.getWidth();
        this.objectHeight = pullPanelJson.getHeight();
        this.displayWidth = pullPanelJson.getDisplayWidth();
        this.displayHeight = pullPanelJson.getDisplayHeight();
        // The configured start is also the base the first drag moves from.
        this.startX = this.clickOutX = pullPanelJson.getStartX();
        this.startY = this.clickOutY = pullPanelJson.getStartY();
        this.position = pullPanelJson.getPosition();
        this.x = pullPanelJson.getX();
        this.y = pullPanelJson.getY();
        // Sets the largest scroll offset: with objectWidth 300 and displayWidth 200, startX may
        // range from 0 to 100.
        this.moveWidth = this.objectWidth - this.displayWidth;
        this.moveHeight = this.objectHeight - this.displayHeight;
        // Parsing fills the JSON lists that init then iterates, so these two calls cannot be
        // swapped.
        addPullPanelComponent(pullPanelJson);
        init();
    }

    /**
     * Builds one component per parsed JSON entry, sized against the full object and the visible
     * display. Buttons and text fields are also registered with the menu so they get input.
     * Images, labels and item views only go into the map, which is used for drawing and updates.
     */
    public void init(){

        for(ClickButtonJson clickButtonJson : this.click_button_list){
            ClickButton clickButton = new ClickButton(clickButtonJson, this.objectWidth, this.objectHeight, this.displayWidth, this.displayHeight);
            // On press, the "action" message is sent only when the left list has entries, and the
            // "button" message is always sent. A non-empty target menu then closes this GUI and
            // requests the new one. The close flag is only consulted when there is no target menu.
            clickButton.setOnPress((clickButton1)->{
                if(!clickButtonJson.getLeftList().isEmpty()){
                    FancyClientClient.fancyConnect.send("action", ConversionJson.writeJSON(new ActionJson(clickButtonJson.getLeftList())));
                }
                FancyClientClient.fancyConnect.send("button", ConversionJson.writeJSON(new ButtonJson(clickButtonJson)));
                if(clickButtonJson.getTo_menu() != null && !clickButtonJson.getTo_menu().isEmpty()){
                    //关闭当前GUI
                    this.menu.onClose();
                    FancyClientClient.fancyConnect.send("ToMenu", clickButtonJson.getTo_menu());
                }else if(clickButtonJson.isClose()){
                    //关闭当前GUI
                    this.menu.onClose();
                }
            });
            this.menu.addButton(clickButton);
            // Keys are object names, so a second entry with the same name replaces the first in
            // the map. A replaced button or text field stays registered with the menu.
            this.pullPanelComponentMap.put(clickButtonJson.getObject_name(), clickButton);
        }

        for(TextFieldJson textFieldJson : this.text_field_json_list){
            TextField textField = new TextField(textFieldJson, this.objectWidth, this.objectHeight, this.displayWidth, this.displayHeight);
            this.menu.addButton(textField);
            this.pullPanelComponentMap.put(textFieldJson.getObject_name(), textField);
        }

        // These are not added to the menu, so they are drawn through the map but receive no
        // clicks.
        for(ImageShowJson imageShowJson : this.image_json_list){
            ImageShow imageShow = new ImageShow(imageShowJson, this.objectWidth, this.objectHeight, this.displayWidth, this.displayHeight);
            this.pullPanelComponentMap.put(imageShowJson.getObject_name(), imageShow);
        }

        for(TextLabelJson textLabelJson : this.text_json_list){
            TextLabel textLabel = new TextLabel(textLabelJson, this.objectWidth, this.objectHeight, this.displayWidth, this.displayHeight);
            this.pullPanelComponentMap.put(textLabelJson.getObject_name(), textLabel);
        }

        for(ItemShowJson itemShowJson : this.itemShowJsonList){
            ItemShow itemShow = new ItemShow(itemShowJson, this.objectWidth, this.objectHeight, this.displayWidth, this.displayHeight);
            this.pullPanelComponentMap.put(itemShowJson.getObject_name(), itemShow);
        }
    }

    @Override
    public void upData(ComponentJson componentJson) {
        // Any JSON that is not a pull-panel description is ignored.
        if(!(componentJson instanceof PullPanelJson pullPanelJson)){
            return;
        }
        componentUpData(pullPanelJson);
    }

    @Override
    public void renderGUI(MatrixStack matrices, int mouseX, int mouseY, float delta, int guiX, int guiY) {

        int windowWidth = FancyClientClient.minecraft.getWindow().getScaledWidth();
        int windowHeight = FancyClientClient.minecraft.getWindow().getScaledHeight();

        // A basePosition below 10 places the window inside the parent GUI's area. Any other value
        // places it against the whole scaled game window.
        Integer[] integers;
        if(basePosition < 10){
            integers = BasePosition.getObjectPoint(guiX, guiY, this.guiWidth, this.guiHeight, this.displayWidth, this.displayHeight, this.x, this.y, this.position);
        }else{
            integers = BasePosition.getObjectPoint(guiX, guiY, windowWidth, windowHeight, this.displayWidth, this.displayHeight, this.x, this.y, this.position);
        }

        int mX = integers[0];
        int mY = integers[1];

        // Hover is computed on the half-open rectangle, so a mouse exactly on the right or bottom
        // edge counts as outside. mouseClicked reads this flag from the last rendered frame.
        this.switch_status = mouseX >= mX && mouseY >= mY && mouseX < mX + this.displayWidth && mouseY < mY + this.displayHeight;

        // While dragging, the offset follows the mouse: moving it left or up raises the offset,
        // which shifts the content the same way.
        if(this.isClick){

            // Example: clickOutX 20, press at x 100, mouse now at 90 gives 30. If moveWidth is 25,
            // 30 is out of range, so startX keeps its last in-range value instead of being
            // clamped.
            int moveLengthX = this.clickX - mouseX + this.clickOutX;
            if(moveLengthX >= 0 && moveLengthX <= this.moveWidth){
                this.startX = moveLengthX;
            }

            int moveLengthY = this.clickY - mouseY + this.clickOutY;
            if(moveLengthY >= 0 && moveLengthY <= this.moveHeight){
                this.startY = moveLengthY;
            }
        }

        // Draws the displayWidth by displayHeight region of the background image starting at
        // (startX, startY) inside the full texture.
        ImageDrawing.blit(mX, mY, this.startX, this.startY, this.displayWidth,
                this.displayHeight, this.objectWidth, this.objectHeight, this.image);

        // Each child gets the content origin (window position minus the scroll offset), so it
        // scrolls with the background, and also the window position. The HashMap gives no fixed
        // drawing order among children.
        this.pullPanelComponentMap.forEach((s, pullPanelComponent) -> pullPanelComponent.renderPull(matrices, mouseX, mouseY, delta, mX - this.startX, mY - this.startY, mX, mY));
    }

    /**
     * Begins a drag only when the last frame found the mouse inside the window. The press point is
     * stored as the reference for renderGUI, and the event is consumed.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {

        if(this.switch_status){
            this.clickX = (int) mouseX;
            this.clickY = (int) mouseY;
            this.isClick = true;
            return true;
        }

        return false;
    }
    /**
     * Ends an active drag: it clears the flag and commits the offset from this mouse position as
     * the new base for the next drag. It returns true only on that call.
     */
    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        if(this.isClick){
            this.isClick = false;

            // Unlike rendering, this clamps: with clickOutX 20, press at 100 and release at 60, 40
            // + 20 = 60 becomes moveWidth if moveWidth is smaller. A negative result becomes 0.
            int moveLengthX = (int) (clickX - mouseX) + this.clickOutX;
            if(moveLengthX < 0){
                moveLengthX = 0;
            }
            if(moveLengthX > this.moveWidth){
                moveLengthX = this.moveWidth;
            }
            this.clickOutX = moveLengthX;

            int moveLengthY = (int) (clickY - mouseY) + this.clickOutY;
            if(moveLengthY < 0){
                moveLengthY = 0;
            }
            if(moveLengthY > this.moveHeight){
                moveLengthY = this.moveHeight;
            }
            this.clickOutY = moveLengthY;

            return true;
        }
        return false;
    }

    /**
     * Only updates children whose object name already exists in the map. Entries with unknown
     * names are parsed and dropped, and the panel's own size and image stay as built.
     */
    public void componentUpData(PullPanelJson pullPanelJson){

        for(String type : pullPanelJson.getObjectList().keySet()){
            String value = pullPanelJson.getObjectList().get(type);
            // "TextField" must be tested before "Text" because every "TextField" key also starts
            // with "Text".
            if(type.startsWith("Button")){
                ClickButtonJson clickButtonJson = ClickButtonJson.readJSON(value);
                clickButtonJson.refreshSize();
                String object_id = clickButtonJson.getObject_name();
                if(this.pullPanelComponentMap.containsKey(object_id)){
                    PullPanelComponent pullPanelComponent = this.pullPanelComponentMap.get(object_id);
                    pullPanelComponent.upData(clickButtonJson);
                }
            }else if(type.startsWith("TextField")){
                TextFieldJson textFieldJson = TextFieldJson.readJSON(value);
                textFieldJson.refreshSize();
                String object_id = textFieldJson.getObject_name();
                if(this.pullPanelComponentMap.containsKey(object_id)){
                    PullPanelComponent pullPanelComponent = this.pullPanelComponentMap.get(object_id);
                    pullPanelComponent.upData(textFieldJson);
                }
            }else if(type.startsWith("Image")){
                ImageShowJson imageShowJson = ImageShowJson.readJSON(value);
                imageShowJson.refreshSize();
                String object_id = imageShowJson.getObject_name();
                if(this.pullPanelComponentMap.containsKey(object_id)){
                    PullPanelComponent pullPanelComponent = this.pullPanelComponentMap.get(object_id);
                    pullPanelComponent.upData(imageShowJson);
                }
            }else if(type.startsWith("Text")){
                TextLabelJson textLabelJson = TextLabelJson.readJSON(value);
                String object_id = textLabelJson.getObject_name();
                if(this.pullPanelComponentMap.containsKey(object_id)){
                    PullPanelComponent pullPanelComponent = this.pullPanelComponentMap.get(object_id);
                    pullPanelComponent.upData(textLabelJson);
                }
            }else if(type.startsWith("Item")){
                ItemShowJson itemShowJson = ItemShowJson.readJSON(value);
                String object_id = itemShowJson.getObject_name();
                if(this.pullPanelComponentMap.containsKey(object_id)){
                    PullPanelComponent pullPanelComponent = this.pullPanelComponentMap.get(object_id);
                    pullPanelComponent.upData(itemShowJson);
                }
            }
        }

    }

    /**
     * Sorts each entry of the object list by key prefix into the matching JSON list. Keys matching
     * no prefix are skipped. Buttons, text fields and images have their size refreshed; labels and
     * items do not.
     */
    public void addPullPanelComponent(PullPanelJson pullPanelJson){
        for(String type : pullPanelJson.getObjectList().keySet()){
            String value = pullPanelJson.getObjectList().get(type);
            if(type.startsWith("Button")){
                ClickButtonJson clickButtonJson = ClickButtonJson.readJSON(value);
                clickButtonJson.refreshSize();
                this.click_button_list.add(clickButtonJson);
            } else if(type.startsWith("TextField")){
                TextFieldJson textFieldJson = TextFieldJson.readJSON(value);
                textFieldJson.refreshSize();
                this.text_field_json_list.add(textFieldJson);
            } else if(type.startsWith("Image")){
                ImageShowJson imageShowJson = ImageShowJson.readJSON(value);
                imageShowJson.refreshSize();
                this.image_json_list.add(imageShowJson);
            } else if(type.startsWith("Text")){
                TextLabelJson textLabelJson = TextLabelJson.readJSON(value);
                this.text_json_list.add(textLabelJson);
            } else if(type.startsWith("Item")){
                ItemShowJson itemShowJson = ItemShowJson.readJSON(value);
                this.itemShowJsonList.add(itemShowJson);
            }
        }
    }

}
