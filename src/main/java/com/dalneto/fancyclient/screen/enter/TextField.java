/*
 * A single-line text input box for a client GUI, built from a TextFieldJson and registered in
 * GUIManager.textFieldMap_GUI under its object name. Each render works out the box's on-screen
 * origin, draws the background, the text and a blinking cursor, and records whether the mouse is
 * over it. mouseClicked, keyPressed and charTyped rely on that last render's origin and hover flag
 * to focus the box, move the cursor and edit the text. When editing ends, the next render sends
 * the content through FancyClient.fancyConnect as "objectID|text".
 */
package com.dalneto.fancyclient.screen.enter;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.api.BasePosition;
import com.dalneto.fancyclient.api.WordUtil;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.screen.ComponentJson;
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
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.util.Identifier;

import org.lwjgl.opengl.GL11;

/**
 * 文字輸入框
 */
@Environment(EnvType.CLIENT)
public class TextField extends DrawableHelper implements Element, GUIComponent, PullPanelComponent {
    //座標基準
    public int basePosition;
    //視窗寬度
    public int guiWidth;
    //視窗高度
    public int guiHeight;
    //顯示範圍寬度
    public int guiDWidth;
    //顯示範圍高度
    public int guiDHeight;
    //材質Identifier
    public Identifier image;
    //物件ID
    public String objectID;
    //物件寬度
    public int objectWidth;
    //物件高度
    public int objectHeight;
    //座標位置
    public int position;
    //X座標
    public int x;
    //Y座標
    public int y;

    //是否在按鈕上
    public boolean withinButton;

    /**
     * True while the box has focus: set by a click inside it, cleared by a click outside it or by
     * the Enter key; keys and the cursor only act while it is set.
     */
    public boolean enter;

    /**
     * Set when editing ends; the next render sends the content once and clears it, so the send
     * happens during rendering rather than in the input handler.
     */
    public boolean switchEnter;

    //文字內容
    public StringBuffer inputContent = new StringBuffer();

    /**
     * Frame counter for the cursor blink; it only advances while the box is focused.
     */
    public int flashTiming;

    /**
     * Top-left of the box from the latest render. Clicks and the cursor measure from it.
     */
    public int mX;
    public int mY;

    //閃爍游標位置
    public int cursorPosition;

    /**
     * Character index where the next typed char is inserted, kept in step with cursorPosition,
     * which holds the pixel width of the text before that index.
     */
    public int stringPosition;

    /**
     * Copies size, placement and texture from the JSON, seeds the text from getDisplayFont, and
     * registers this box so it can be found by its object name. The cursor starts at index 0 even
     * when the seeded text is not empty.
     */
    public TextField(TextFieldJson textFieldJson, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight){
        basePosition = GUIManager.menu.position;

        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;

        this.objectID = textFieldJson.getObject_name();

        this.inputContent.append(textFieldJson.getDisplayFont());

        this.image = ImageControl.getIdentifier(textFieldJson.getImage());

        this.objectWidth = textFieldJson.getWidth();
        this.objectHeight = textFieldJson.getHeight();

        this.position = textFieldJson.getPosition();
        this.x = textFieldJson.getX();
        this.y = textFieldJson.getY();

        GUIManager.textFieldMap_GUI.put(objectID, this);
    }

    @Override
    public void upData(ComponentJson componentJson) {
        if (!(componentJson instanceof TextFieldJson)) {return;}
        TextFieldJson textFieldJson = (TextFieldJson) componentJson;

        this.image = ImageControl.getIdentifier(textFieldJson.getImage());

        this.objectWidth = textFieldJson.getWidth();
        this.objectHeight = textFieldJson.getHeight();

        this.position = textFieldJson.getPosition();
        this.x = textFieldJson.getX();
        this.y = textFieldJson.getY();

        GUIManager.textFieldMap_GUI.put(objectID, this);
    }

    @Override
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY) {

        Integer[] integers;

        // A menu basePosition below 10 places the box inside the GUI area; otherwise it is placed
        // against the whole scaled window.
        if(basePosition < 10){
            integers = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, objectWidth, objectHeight, this.x, this.y, position);
        }else {
            int windowWidth = FancyClient.minecraft.getWindow().getScaledWidth();
            int windowHeight = FancyClient.minecraft.getWindow().getScaledHeight();

            integers = BasePosition.getObjectPoint(0, 0, windowWidth, windowHeight, objectWidth, objectHeight, this.x, this.y, position);
        }

        mX = integers[0];
        mY = integers[1];


        // Recomputed every frame, so mouseClicked sees the hover state from the most recent
        // render, not the click position.
        withinButton = mouseX >= mX && mouseY >= mY && mouseX < mX + objectWidth && mouseY < mY + objectHeight;

        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0F);

        //繪製背景
        if (image != null){
            ImageDrawing.blit(mX, mY, 0, 0, objectWidth, objectHeight, objectWidth, objectHeight, image);
        }else {
            // With no texture, a gray rectangle one pixel larger on each side is drawn first, and
            // the black fill over it leaves a 1-pixel border.
            DrawableHelper.fill(matrixStack, mX - 1, mY - 1, mX + objectWidth + 1, mY + objectHeight + 1, 0xffA0A0A0);
            //背景填充
            DrawableHelper.fill(matrixStack, mX, mY, mX + objectWidth, mY + objectHeight, 0xff000000);
        }

        float iX = mX + 2;
        // The text starts 2 pixels in from the left and half a font height below the top edge.
        float iY = mY + FancyClient.fontRenderer.fontHeight / 2;

        FancyClient.fontRenderer.draw(matrixStack, inputContent.toString(), iX, iY, 0xe0e0e0);

        //游標

        if(enter){

            float cursorY = mY + WordUtil.fontHeight() / 2;
            if(flashTiming < 30){
                // cursorPosition is measured from the text's start, so the cursor follows the box.
                // flashTiming counts render calls: after the first pass it runs 1 to 60, visible
                // for 1 to 29 and hidden for 30 to 60, about a 60-frame blink.
                DrawableHelper.fill(matrixStack, mX + 2 + cursorPosition, (int) cursorY-1, mX + 2 + cursorPosition+1, (int) cursorY+1+FancyClient.fontRenderer.fontHeight, 0xffd0d0d0);
            }
            if(flashTiming >= 60){
                flashTiming = 0;
            }
            flashTiming = flashTiming + 1;
        }

        // Sends the content at most once per finished edit, because the flag is cleared before the
        // send.
        if(switchEnter){
            switchEnter = false;
            FancyClient.fancyConnect.send("input", objectID + "|" + inputContent.toString());
        }

    }

    @Override
    public void renderPull(MatrixStack poseStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY) {

        // Same placement as renderGUI but always relative to the GUI area; the box is then clipped
        // to the scrollable display rectangle starting at displayX and displayY.
        Integer[] integers = BasePosition.getObjectPoint(guiX, guiY, guiWidth, guiHeight, objectWidth, objectHeight, this.x, this.y, position);


        mX = integers[0];
        mY = integers[1];

        int mmX = mX + this.objectWidth;
        int mmY = mY + this.objectHeight;

        int ddX = displayX + this.guiDWidth;
        int ddY = displayY + this.guiDHeight;

        //X軸位置在拉桿內就顯示
        boolean withinX = (mX >= (displayX - this.objectWidth) && mX <= ddX) && (mmX >= displayX && mmX <= ddX + this.objectWidth);
        //Y軸位置在拉桿內就顯示
        boolean withinY = (mY >= (displayY - this.objectHeight) && mY <= ddY)&& (mmY >= displayY && mmY <= ddY + this.objectHeight);

        if(withinX && withinY){
            withinButton = mouseX >= mX && mouseY >= mY && mouseX < mX + objectWidth && mouseY < mY + objectHeight;
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0F);

            //左側超出範圍格子數
            int cutLX = 0;
            if(mX < displayX){
                // Pixels hidden left of the display area; the background then starts at displayX
                // and the texture is sampled from u = cutLX, so the visible part lines up with the
                // unclipped image.
                cutLX = displayX - mX;
                if(cutLX > objectWidth){
                    cutLX = objectWidth;
                }
            }



            //右側超出範圍格子數
            int cutRX = 0;
            if(mmX > ddX){
                cutRX = mmX - ddX;
            }

            //上側超出範圍格子數
            int cutTY = 0;
            if(mY < displayY){
                cutTY = displayY - mY;
            }

            //下側超出範圍格子數
            int cutDY = 0;
            if(mmY > ddY){
                cutDY = mmY - ddY;
            }



            //繪製背景
            if (image != null){

                // Draws only the visible rectangle: its size shrinks by the cut amounts on each
                // side, and the texture offsets match the left and top cuts.
                ImageDrawing.blit(mX + cutLX, mY + cutTY, cutLX, cutTY, objectWidth - cutLX - cutRX, objectHeight - cutTY - cutDY, objectWidth, objectHeight, image);
            }else {


                DrawableHelper.fill(poseStack, mX - 1 + cutLX, mY - 1 + cutTY, mX + objectWidth + 1 - cutRX, mY + objectHeight + 1 - cutDY, 0xffA0A0A0);
                //背景填充
                DrawableHelper.fill(poseStack, mX + cutLX, mY + cutTY, mX + objectWidth - cutRX, mY + objectHeight - cutDY, 0xff000000);
            }

            float iX = mX + 2;
            float iY = mY +  FancyClient.fontRenderer.fontHeight / 2;

            poseStack.push();

            double scale = MinecraftClient.getInstance().getWindow().getScaleFactor();

            // The scissor box takes physical pixels from the bottom left, so GUI-scaled values are
            // multiplied by the window scale factor and the bottom edge is flipped.
            GlStateManager._scissorBox((int)(displayX * scale), MinecraftClient.getInstance().getWindow().getFramebufferHeight() - (int)((displayY + guiDHeight) * scale), (int)(guiDWidth  * scale), (int)(guiDHeight  * scale));

            // Only the text is scissor-clipped; the background was already trimmed by the cut
            // values, and the test is turned off again before the cursor is drawn.
            GL11.glEnable(GL11.GL_SCISSOR_TEST);

            FancyClient.fontRenderer.draw(poseStack, inputContent.toString(), iX, iY, 0xe0e0e0);

            GL11.glDisable(GL11.GL_SCISSOR_TEST);

            poseStack.pop();

            //游標

            if(enter){

                float cursorY = mY + WordUtil.fontHeight() / 2;
                if(flashTiming < 30){
                    DrawableHelper.fill(poseStack, mX + 2 + cursorPosition, (int) cursorY-1, mX + 2 + cursorPosition+1, (int) cursorY+1+FancyClient.fontRenderer.fontHeight, 0xffd0d0d0);
                }
                if(flashTiming >= 60){
                    flashTiming = 0;
                }
                flashTiming = flashTiming + 1;
            }

            if(switchEnter){
                switchEnter = false;
                FancyClient.fancyConnect.send("input", objectID + "|" + inputContent.toString());
            }


        }

    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int state) {

        // A click inside always focuses the box and moves the cursor, even when it is already
        // focused.
        if(withinButton){
            // setPosition measures from the text's start, 2 pixels into the box, and takes a
            // click left of it as the start.
            setPosition((int)mouseX);
            enter = true;
            return true;
        }

        // A click outside a focused box ends editing and schedules the send; both branches return
        // true so the click counts as handled.
        if(enter){
            switchEnter = true;
            enter = false;
            return true;
        }
        // Returning false lets other elements handle a click that lands outside an unfocused box.
        return false;
    }

    /**
     * Turns a mouse X into both a pixel cursor offset and a character index, using the box origin
     * recorded by the last render.
     */
    public void setPosition(int mouseX){
        int mXLength = Math.max(mouseX - mX - 2, 0);

        // Empty text always puts the cursor at the start.
        if(inputContent.length() > 0){



            String beforeString = "";
            String afterString = "";

            int beforeLength = 0;
            int afterLength = 0;
            int allLength = WordUtil.stringLength(inputContent.toString());

            // Finds the character under the mouse: the i where the width of the first i chars is
            // at most the offset and the width of the first i+1 is more. With 5-pixel chars and
            // offset 7, i is 1 and the cursor sits 5 pixels into the text.
            if(mXLength < allLength){

                for(int i = 0; i < inputContent.length(); i++){
                    beforeString = inputContent.substring(0, i);
                    afterString = inputContent.substring(0, i + 1);
                    beforeLength = WordUtil.stringLength(beforeString);
                    afterLength = WordUtil.stringLength(afterString);
                    //滑鼠X軸位置
                    if(mXLength >= beforeLength && mXLength < afterLength){

                        cursorPosition = beforeLength;
                        stringPosition = i;
                        break;
                    }
                }
            }else {

                // A click at or past the end of the text width puts the cursor after the last
                // character.
                cursorPosition = allLength;
                stringPosition = inputContent.length();

            }

        }else {
            cursorPosition = 0;
            stringPosition = 0;
        }

    }

    @Override
    public boolean keyPressed(int keyNumber, int scanCode, int modifiers) {

        // While focused every key returns true, so no other element receives key presses;
        // unfocused, they all pass through.
        if(enter){
            //游標左移
            if(keyNumber == 263){
                // Moving left subtracts the pixel width of the character being stepped over,
                // keeping cursorPosition equal to the width of the text before stringPosition.
                if(stringPosition > 0){
                    int place = stringPosition-1;
                    String removeChar = String.valueOf(inputContent.charAt(place));
                    int charLength = WordUtil.stringLength(removeChar);
                    cursorPosition = cursorPosition - charLength;
                    stringPosition = stringPosition -1;
                }
            }

            //游標右移
            if(keyNumber == 262){
                if(stringPosition < inputContent.length()){

                    // Moving right adds the width of the character at the cursor, the one being
                    // stepped over.
                    String removeChar = String.valueOf(inputContent.charAt(stringPosition));
                    int charLength = WordUtil.stringLength(removeChar);
                    cursorPosition = cursorPosition + charLength;
                    stringPosition = stringPosition + 1;


                }
            }

            //結束填入
            if(keyNumber == 257 || keyNumber == 335){
                // Ending with Enter has the same effect as clicking outside: focus is dropped and
                // the next render sends the text.
                switchEnter = true;
                enter = false;
                return true;
            }
            //回格
            if(keyNumber == 259){
                // Backspace removes the character before the cursor and pulls the cursor back by
                // that character's width; at index 0 nothing happens.
                int place = stringPosition-1;
                if(place >= 0){
                    String removeChar = String.valueOf(inputContent.charAt(place));
                    int charLength = WordUtil.stringLength(removeChar);
                    inputContent.deleteCharAt(place);
                    stringPosition = stringPosition-1;

                    cursorPosition = cursorPosition - charLength;


                }

            }

            return true;
        }

        return false;


    }

    @Override
    public boolean charTyped(char inputChar, int modifiers) {

        String keyChar = String.valueOf(inputChar);
        int charLength = WordUtil.stringLength(keyChar);

        //防止超過框
        if(2 + WordUtil.stringLength(inputContent.toString()) + charLength > objectWidth){
            return false;
        }

        // Inserts at the cursor rather than appending, then advances both the index and the pixel
        // offset by one character.
        inputContent.insert(stringPosition, inputChar);

        stringPosition = stringPosition + 1;

        cursorPosition = cursorPosition + charLength;


        return true;
    }


}
