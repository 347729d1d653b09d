/*
 * Draws an image button with centered text, either placed directly on the panel or screen, or
 * clipped to a scrolled display window. Whichever render method ran last sets withinRange.
 * mouseClicked reads that flag and runs the press action. The JSON constructor stores its data,
 * registers the button by id, and builds an action that sends messages and may open a sub menu,
 * move to another menu, or close the current one. upData swaps in new data without rebuilding that
 * action, because the action reads the stored data when it runs.
 */
package com.dalneto.fancyclient.screen.choice;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.screen.ActionJson;
import com.dalneto.fancyclient.api.screen.ButtonJson;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.dalneto.fancyclient.api.screen.ConversionJson;
import com.dalneto.fancyclient.api.screen.GUIComponent;
import com.dalneto.fancyclient.api.screen.PullPanelComponent;
import com.dalneto.fancyclient.manager.GUIManager;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.DrawableHelper;
import net.minecraft.client.gui.Element;
import net.minecraft.client.gui.widget.ClickableWidget;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.opengl.GL11;

@Environment(EnvType.CLIENT)
public class ClickButton extends DrawableHelper implements Element, GUIComponent, PullPanelComponent {

    /** 物件ID */
    public String objectID;
    /** 按下圖片 */
    public Identifier imageOn;
    /** 關閉圖片 */
    public Identifier imageOff;
    /** 開啟圖片寬 */
    public int objectWidthOn;
    /** 開啟圖片高 */
    public int objectHeightOn;
    /** 關閉圖片寬 */
    public int objectWidthOff;
    /** 關閉圖片高 */
    public int objectHeightOff;
    /** 基本位置 */
    public int basePosition;
    public int guiWidth;
    public int guiHeight;
    public int guiDWidth;
    public int guiDHeight;
    /** X */
    public double x;
    /** Y */
    public double y;
    /** 位置 */
    public int position = 1;
    /** 顯示的文字 */
    public String display = "";
    /** 滑鼠是否在按鈕範圍內 */
    public boolean withinRange;
    /** 初始化 */
    public ClickButton(int x, double y, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight) {
        // Builds a button with fixed defaults. It sets no press action and does not register, so a
        // click on it only returns true.
        basePosition = GUIManager.menu.position;
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;
        this.objectID = "B1";
        this.imageOn = ImageControl.getIdentifier("https://i.imgur.com/VmfhCq2.png");
        this.imageOff = ImageControl.getIdentifier("https://i.imgur.com/9q8FpAt.png");

        this.objectWidthOn = 60;
        this.objectHeightOn = 20;
        this.objectWidthOff = 60;
        this.objectHeightOff = 20;
        this.x = x;
        this.y = y;
        this.position = 5;
        this.display = "Button1";

    }
    /**
     * Only changes y; the next render places the button at the new value.
     */
    public void setY(double y){
        this.y = y;
    }
    /** 初始化 */
    public ClickButton(ClickButtonJson clickButtonJson, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight) {
        // Taken from the current menu when the button is built; upData does not refresh it.
        basePosition = GUIManager.menu.position;
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;
        this.objectID = clickButtonJson.getObject_name();

        this.imageOn = ImageControl.getIdentifier(clickButtonJson.getImage_on());
        this.imageOff = ImageControl.getIdentifier(clickButtonJson.getImage_off());

        this.objectWidthOn = clickButtonJson.getWidth_on();
        this.objectHeightOn = clickButtonJson.getHeight_on();
        this.objectWidthOff = clickButtonJson.getWidth_off();
        this.objectHeightOff = clickButtonJson.getHeight_off();

        this.x = clickButtonJson.getX();
        this.y = clickButtonJson.getY();
        this.position = clickButtonJson.getPosition();
        this.display = clickButtonJson.getDisplay_name();
        // Must run before any press, since the action is built from the stored data.
        setButtonAction(clickButtonJson);
        // Only this constructor adds the button to GUIManager.clickButtonMap_GUI, keyed by
        // objectID.
        GUIManager.clickButtonMap_GUI.put(objectID, this);
    }

    public void upData(ComponentJson componentJson){
        // Data of any other type is ignored, leaving the button unchanged.
        if(!(componentJson instanceof ClickButtonJson)) return;

        ClickButtonJson clickButtonJson = (ClickButtonJson)componentJson;

        // objectID is not refreshed. The press action set by setButtonAction reads the new json.
        this.clickButtonJson = clickButtonJson;
        this.display = clickButtonJson.getDisplay_name();

        this.imageOn = ImageControl.getIdentifier(clickButtonJson.getImage_on());
        this.imageOff = ImageControl.getIdentifier(clickButtonJson.getImage_off());
        this.objectWidthOn = clickButtonJson.getWidth_on();
        this.objectHeightOn = clickButtonJson.getHeight_on();
        this.objectWidthOff = clickButtonJson.getWidth_off();
        this.objectHeightOff = clickButtonJson.getHeight_off();
        this.x = clickButtonJson.getX();
        this.y = clickButtonJson.getY();
        this.position = clickButtonJson.getPosition();
    }

    /** 呈現按鈕 */
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY){

        double[] objectLocation;

        // Below 10 the point is placed within the panel at guiX and guiY; otherwise within the
        // whole scaled window from 0, 0.
        if(basePosition < 10) objectLocation = BasePosition.getObjectDoublePoint(guiX, guiY, guiWidth, guiHeight, objectWidthOff, objectHeightOff, x, y, position);
        else objectLocation = BasePosition.getObjectDoublePoint(0, 0, FancyClient.minecraft.getWindow().getScaledWidth(), FancyClient.minecraft.getWindow().getScaledHeight(), objectWidthOff, objectHeightOff, x, y, position);

        double mX = objectLocation[0];
        double mY = objectLocation[1];

        // Hover uses the open size even though placement used the closed size.
        withinRange = mouseX >= mX
                && mouseY >= mY
                && mouseX < mX + objectWidthOn
                && mouseY < mY + objectHeightOn;

        if(withinRange){
            ImageDrawing.draw(mX, mY, objectWidthOn, objectHeightOn, imageOn);
        }else {
            ImageDrawing.draw(mX, mY, objectWidthOff, objectHeightOff, imageOff);
        }

        int textColor = 16777215;
        float alpha = 1f;
        // Alpha 1 gives ceil(255), which is shifted into the top byte of the color, so that byte
        // is 255.
        ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, display, (int) (mX + (objectWidthOn / 2)), (int) (mY + ((objectHeightOn - 8) / 2)), textColor | MathHelper.ceil(alpha * 255.0F) << 24 );

    }
    /** 呈現下拉事件 */
    public void renderPull(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY){
        // Positions are truncated to int here, unlike renderGUI, because clipping and blit work in
        // whole pixels.
        Integer[] integers = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, objectWidthOff, objectHeightOff, (int)x, (int)y, position);
        int mX = integers[0];
        int mY = integers[1];
        // Right and bottom edges of the closed image, compared with the window's right edge ddX
        // and bottom edge ddY.
        int mmX = mX + objectWidthOff;
        int mmY = mY + objectHeightOff;
        int ddX = displayX + guiDWidth;
        int ddY = displayY + guiDHeight;
        // 物件X
        boolean withinRangeX = (mX) >= (displayX - objectWidthOff) && mX <= ddX && mmX >= displayX && mmX <= (ddX + objectWidthOff);
        // 物件Y
        boolean withinRangeY = (mY) >= (displayY - objectHeightOff) && mY <= ddY && mmY >= displayY && mmY <= (ddY + objectHeightOff);
        // A button outside the visible window is not hovered, so a later click cannot fire it.
        this.withinRange = false;
        // The button is drawn only when it touches the window on both axes. A button lying fully
        // outside is skipped.
        if(withinRangeX && withinRangeY){
            int cutX = 0;
            int cutMX = 0;

            // Left overflow both trims the width and moves the start. With displayX 100 and mX 80,
            // cutX and cutMX are 20, so drawing starts at 100 from source column 20, 40 wide.
            if(mX < displayX){
                cutX = displayX - mX;
                cutMX = displayX - mX;
                if(cutX > objectWidthOff){
                    cutX = objectWidthOff;
                    cutMX = objectWidthOff;
                }
            }
            // Overflow on the right only shortens the width: ddX 200, mX 170, width 60 gives cutX
            // 30, cutMX 0. If both sides overflow, it is added to the left value of cutX.
            if(mmX > ddX){
                cutX += mmX - ddX;
                if(cutX > objectWidthOff){
                    cutX = objectWidthOff;
                }
            }

            // Vertical clipping follows the same rules as horizontal clipping, with cutMY moving
            // the start down.
            int cutY = 0;
            int cutMY = 0;
            if(mY < displayY){
                cutY = displayY - mY;
                cutMY = displayY - mY;
                if(cutY > objectHeightOff){
                    cutY = objectHeightOff;
                    cutMY = objectHeightOff;
                }
            }
            if(mmY > ddY){
                cutY += mmY - ddY;
                if(cutY > objectHeightOff){
                    cutY = objectHeightOff;
                }
            }

            // Hover is tested on the visible part only, from its top-left corner.
            this.withinRange = mouseX >= mX + cutMX
                    && mouseY >= mY + cutMY
                    && mouseX < mX + objectWidthOn - cutX + cutMX
                    && mouseY < mY + objectHeightOn - cutY + cutMY;

            // Resets the shader color so the images are not tinted by color state left from
            // earlier drawing.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

            if(withinRange){

                // The source offset cutMX and cutMY skips the clipped part of the texture, so the
                // visible piece matches what the button would show unclipped.
                ImageDrawing.blit(mX + cutMX, mY + cutMY, cutMX, cutMY, objectWidthOn - cutX, objectHeightOn - cutY, objectWidthOn,objectHeightOn, imageOn);
            }else {
                ImageDrawing.blit(mX + cutMX, mY + cutMY, cutMX, cutMY, objectWidthOff - cutX, objectHeightOff - cutY, objectWidthOff,objectHeightOff, imageOff);
            }
            matrixStack.push();

            double scale = MinecraftClient.getInstance().getWindow().getScaleFactor();

            // The scissor box is in framebuffer pixels from the bottom left, so gui coordinates are
            // multiplied by the window scale factor and Y is counted up from the window's bottom.
            // Text cannot be trimmed like the image, so it is clipped this way instead.
            GlStateManager._scissorBox((int)(displayX*scale), (int)(MinecraftClient.getInstance().getWindow().getFramebufferHeight() - (displayY + guiDHeight)*scale), (int) (guiDWidth *scale),  (int) (guiDHeight *scale));
            // The scissor is enabled only around the text, so later drawing is not clipped to this
            // window.
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            ClickableWidget.drawCenteredText(matrixStack, FancyClient.fontRenderer, display, mX + (objectWidthOn / 2), mY + ((objectHeightOn - 8) / 2), 16777215 );
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            matrixStack.pop();

        }

    }
    /** 鼠標事件 */
    public boolean mouseClicked(double mouseX, double mouseY, int button){
        // Returns true on a hover even when no action is set; the null check keeps the default
        // constructor's button from failing.
        if(withinRange){
            if(onPress != null) onPress();
            return true;
        }else {
            return false;
        }
    }

    /** 按下時觸發的動作 */
    @Environment(EnvType.CLIENT)
    public interface PressAction {
        /**
         * Gets the button that was pressed.
         */
        void onPress(ClickButton button);
    }
    /** 按下時的動作 */
    PressAction onPress;
    /** 按下時的動作所讀的資料 */
    ClickButtonJson clickButtonJson;
    /**
     * Replaces any earlier action, including the one built by setButtonAction.
     */
    public void setOnPress(PressAction onPress){
        this.onPress = onPress;
    }
    /** 執行指令 */
    public void onPress(){
        // Calls the action without a null check, so callers must check first, as mouseClicked
        // does.
        this.onPress.onPress(this);
    }
    /** 設定指令 */
    public void setButtonAction(ClickButtonJson json){
        // Stored in the field because the action reads the field, not the parameter. Data given
        // later to upData is what a press sends.
        this.clickButtonJson = json;

        setOnPress(button -> {

            // The "action" message is sent only when the left list has entries. The "button"
            // message after it is always sent.
            if(!clickButtonJson.getLeftList().isEmpty()){
                FancyClient.fancyConnect.send("action", ConversionJson.writeJSON(new ActionJson(clickButtonJson.getLeftList())));
            }

            FancyClient.fancyConnect.send("button", ConversionJson.writeJSON(new ButtonJson(clickButtonJson)));

            // A non-empty sub menu wins: it is opened and neither the menu change nor the close
            // runs.
            if(clickButtonJson.getSubMenu() != null && !clickButtonJson.getSubMenu().isEmpty()){
                FancyClient.fancyConnect.send("OpenSubMenu", clickButtonJson.getSubMenu());
                return;
            }

            if(clickButtonJson.getTo_menu() != null && !clickButtonJson.getTo_menu().isEmpty()){
                // The current menu is closed before the target menu is requested.
                GUIManager.menu.onClose();
                FancyClient.fancyConnect.send("ToMenu", clickButtonJson.getTo_menu());
                return;
            }

            // Closing runs only when neither a sub menu nor a target menu is set.
            if(clickButtonJson.isClose()){
                GUIManager.menu.onClose();
            }
        });

    }
}
