/*
 * Provides a single-line text box, drawn in a panel or in a clipped pull-out panel, that edits a
 * StringBuffer through a caret. Each render places the box with BasePosition, stores its corner in
 * mX, mY, recomputes the caret's screen x and sets the hover flag. mouseClicked, keyPressed and
 * charTyped rely on these values, so a render must come before input is handled. Clicking inside
 * focuses the field; clicking outside or pressing a submit key unfocuses it and sets switchEnter.
 * The next render then gathers the text of the TextFields in the menu and its pull panels into an
 * InputJson and sends it as "input".
 */
package com.dalneto.fancyclient.api.module.textfield;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.image.ImageDrawing;
import com.dalneto.fancyclient.api.module.GUIComponent;
import com.dalneto.fancyclient.api.module.PullPanelComponent;
import com.dalneto.fancyclient.api.module.pullpanel.PullPanel;
import com.dalneto.fancyclient.api.util.BasePosition;
import com.dalneto.fancyclient.api.util.NumberUtil;
import com.dalneto.fancyclient.client.FancyClientClient;
import com.dalneto.fancyclient.config.module.ComponentJson;
import com.dalneto.fancyclient.screen.enter.TextFieldJson;
import com.dalneto.fancyclient.api.screen.ConversionJson;
import com.dalneto.fancyclient.config.util.InputJson;
import com.dalneto.fancyclient.manager.ClientManager;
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

@Environment(EnvType.CLIENT)
public class TextField extends DrawableHelper implements Element, GUIComponent, PullPanelComponent {
    //基本屬性
    public int guiWidth;
    public int guiHeight;

    /**
     * Visible window of the pull-out panel, used by renderPull for the scissor box around the
     * text.
     */
    public int guiDWidth;
    public int guiDHeight;

    /**
     * Background texture; when it is null, a grey-framed black box is filled instead.
     */
    public Identifier image;

    /**
     * Name under which this field's text is filed in the InputJson; upData does not change it.
     */
    public String objectID;
    //背景寬
    public int objectWidth;
    //背景高
    public int objectHeight;
    //座標導向
    public int position;
    //x座標
    public int x;
    //y座標
    public int y;


    //是否在按鈕內
    public boolean withinButton;

    /**
     * True while focused: the caret blinks, keyPressed consumes keys and charTyped accepts
     * characters.
     */
    public boolean enter;

    /**
     * Set when focus is given up; the next render clears it and sends the collected text once.
     */
    public boolean switchEnter;

    /**
     * Text being edited; charTyped inserts and keyPressed deletes at stringPosition.
     */
    public StringBuffer inputContent = new StringBuffer();

    /**
     * Frames counted by the render methods while focused. The caret shows while the count is below
     * 30, and the count wraps after reaching 60, so the blink rate follows the frame rate.
     */
    public int flashTiming;

    /**
     * Top-left of the box from the last render; setPosition measures clicks from mX.
     */
    public int mX;
    public int mY;

    /**
     * cursorPosition is the caret's absolute screen x, re-based on the box's x at each render.
     * stringPosition is the caret's index in inputContent, kept between 0 and its length.
     */
    public int cursorPosition;
    public int stringPosition;
    /**
     * Copies the layout from the JSON; the text starts empty with the caret at index 0.
     */
    public TextField(TextFieldJson textFieldJson, int guiWidth, int guiHeight, int guiDWidth, int guiDHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;

        this.guiDWidth = guiDWidth;
        this.guiDHeight = guiDHeight;

        this.objectID = textFieldJson.getObject_name();
        this.image = ImageControl.getIdentifier(textFieldJson.getImage());
        this.objectWidth = textFieldJson.getWidth();
        this.objectHeight = textFieldJson.getHeight();
        this.position = textFieldJson.getPosition();
        this.x = textFieldJson.getX();
        this.y = textFieldJson.getY();

    }

    /**
     * Updates image, size and placement, keeping the text, caret and objectID. Input that is not a
     * TextFieldJson is ignored.
     */
    @Override
    public void upData(ComponentJson componentJson) {

        if(!(componentJson instanceof TextFieldJson textFieldJson)){
            return;
        }
        this.image = ImageControl.getIdentifier(textFieldJson.getImage());
        this.objectWidth = textFieldJson.getWidth();
        this.objectHeight = textFieldJson.getHeight();
        this.position = textFieldJson.getPosition();
        this.x = textFieldJson.getX();
        this.y = textFieldJson.getY();
    }

    @Override
    public void renderGUI(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY) {
        //取得物件渲染座標
        Integer[] integers = BasePosition.getObjectPoint(guiX,guiY,guiWidth,guiHeight,objectWidth,objectHeight,x,y,position);
        int mX = integers[0];
        int mY = integers[1];

        this.mX = mX;
        this.mY = mY;
        // The caret x is rebuilt from the index every frame, so it follows the box when the panel
        // moves. Example: text "abc", index 2, mX 100 and "ab" measuring 12 give 112.
        this.cursorPosition = mX + NumberUtil.stringLength(inputContent.substring(0, stringPosition));

        // Half-open test: a box 50 wide at mX 100 counts x from 100 through 149 as inside.
        this.withinButton = mouseX >= mX && mouseY >= mY && mouseX < mX + this.objectWidth && mouseY < mY + this.objectHeight;
        //渲染圖片
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        if(image != null){
            ImageDrawing.draw(mX,mY,objectWidth,objectHeight,image);
        }else {
            // Fallback look: a fill one pixel larger on each side makes a grey frame, and the
            // black fill then covers everything inside that frame.
            DrawableHelper.fill(matrixStack,mX - 1,mY - 1,mX + objectWidth + 1,mY + objectHeight + 1, 0xFFA0A0A0);
            DrawableHelper.fill(matrixStack,mX,mY,mX + objectWidth,mY + objectHeight, 0xFF000000);
        }
        float iX = mX + 2;
        float iY = mY + FancyClientClient.fontRenderer.fontHeight / 2;
        FancyClientClient.fontRenderer.draw(matrixStack ,inputContent.toString(), iX, iY, 0xE0E0E0);

        if(enter){
            float cursorY = mY + NumberUtil.fontHeight() / 2 ;
            if(flashTiming < 30){
                // Cursor bar is 1 wide and 11 tall, drawn at cursorPosition.
                DrawableHelper.fill(matrixStack,cursorPosition,(int) cursorY - 1,cursorPosition + 1,(int) cursorY + 1 + 9, 0xFFD0D0D0);
            }
            // At 60 the count is set to 0 and then raised to 1. After the first round, the caret
            // is therefore hidden for 31 frames and shown for 29.
            if(flashTiming >= 60){
                flashTiming = 0;
            }
            flashTiming++;
        }
        // The flag is cleared before sending, so one loss of focus sends once.
        if(switchEnter){
            switchEnter = false;

            // The message starts with this field, and the walk below adds each TextField it finds,
            // including this one when it sits in those maps.
            InputJson inputJson = new InputJson(this.objectID, inputContent.toString());

            //判斷主渲染面板
            ClientManager.menu.guiComponentMap.forEach((s, guiComponent) -> {

                //主渲染面板的組件
                if(guiComponent instanceof TextField textField){
                    inputJson.addMessage(textField.objectID, textField.inputContent.toString());
                }
                //如果主渲染面板的組件也有拉出面板組件,檢測它
                if(guiComponent instanceof PullPanel pullPanel){
                    // Only one level down is searched: TextFields placed directly in a PullPanel's
                    // map are added, and deeper nesting is not visited.
                    pullPanel.pullPanelComponentMap.forEach((s1, pullPanelComponent) -> {
                        if(pullPanelComponent instanceof TextField textField){
                            inputJson.addMessage(textField.objectID, textField.inputContent.toString());
                        }
                    });
                }

            });

            // Sends the collected fields as JSON text through the client connection under "input".
            FancyClientClient.fancyConnect.send("input", ConversionJson.writeJSON(inputJson));
        }
    }

    /**
     * Draws the field inside a pull-out panel. It is skipped while outside the visible window, its
     * background is cropped to the window and its text is scissor-clipped.
     */
    @Override
    public void renderPull(MatrixStack poseStack, int mouseX, int mouseY, float partialTick, int guiX, int guiY, int displayX, int displayY) {
        //取得物件渲染座標
        Integer[] integers = BasePosition.getObjectPoint(guiX,guiY,guiWidth,guiHeight,objectWidth,objectHeight,x,y,position);
        int mX = integers[0];
        int mY = integers[1];

        this.mX = mX;
        this.mY = mY;
        this.cursorPosition = mX + NumberUtil.stringLength(inputContent.substring(0, stringPosition));

        //是否在渲染範圍內
        int mmX = mX + objectWidth;
        int mmY = mY + objectHeight;
        int ddX = displayX + guiDWidth;
        int ddY = displayY + guiDHeight;
        // The box passes when it overlaps or touches the window. Example: a window from 0 to 200
        // and a width of 50 let mX range from -50 to 200.
        boolean withinRangeX = mX >= displayX - objectWidth && mX <= ddX && mmX >= displayX && mmX <= ddX + objectWidth;
        boolean withinRangeY = mY >= displayY - objectHeight && mY <= ddY && mmY >= displayY && mmY <= ddY + objectHeight;
        // Out of view it is not hovered, so a hover from an earlier frame can't focus it.
        this.withinButton = false;

        if(withinRangeX && withinRangeY){

            //是否在按鈕內
            this.withinButton = mouseX >= mX && mouseY >= mY && mouseX < mX + this.objectWidth && mouseY < mY + this.objectHeight;
            //渲染圖片
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

            // Cut values count how many pixels of the box lie past each window edge; the left cut
            // is capped at the width. Example: mX 90 with displayX 100 gives cutLX 10.
            int cutLX = 0;
            if(mX < displayX){
                cutLX = displayX - mX;
                if(cutLX > objectWidth){
                    cutLX = objectWidth;
                }
            }
            int cutRX = 0;
            if(mmX > ddX){
                cutRX = mmX - ddX;
            }
            int cutTY = 0;
            if(mY < displayY){
                cutTY = displayY - mY;
            }
            int cutDY = 0;
            if(mmY > ddY){
                cutDY = mmY - ddY;
            }
            if(image != null){

                // Draws from the screen point shifted by the cuts and reads the texture from
                // offset cutLX, cutTY. It passes the visible size and the full texture size, so
                // the part on screen matches the uncropped image.
                ImageDrawing.blit(mX + cutLX, mY + cutTY, cutLX, cutTY, objectWidth - cutLX - cutRX, objectHeight - cutTY - cutDY, objectWidth,objectHeight,image);
            }else {

                DrawableHelper.fill(poseStack,mX - 1 + cutLX,mY - 1 + cutTY,mX + objectWidth + 1 - cutRX,mY + objectHeight + 1 - cutDY, 0xFFA0A0A0);
                DrawableHelper.fill(poseStack,mX + cutLX,mY + cutTY,mX + objectWidth - cutRX,mY + objectHeight - cutDY, 0xFF000000);
            }
            float iX = mX + 2;
            float iY = mY + FancyClientClient.fontRenderer.fontHeight / 2;

            // Text is clipped by scissor instead of by the cut values. Scissor works in
            // framebuffer pixels from the window's bottom, hence the window scale factor and the
            // flipped y.
            poseStack.push();
            double scale = MinecraftClient.getInstance().getWindow().getScaleFactor();
            GlStateManager._scissorBox((int)(displayX * scale), (int)(MinecraftClient.getInstance().getWindow().getFramebufferHeight() - (displayY + guiDHeight) * scale), (int)(guiDWidth * scale), (int)(guiDHeight * scale));
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            FancyClientClient.fontRenderer.draw(poseStack ,inputContent.toString(), iX, iY, 0xE0E0E0);
            // The scissor is turned off before the caret is drawn, so the caret and any later
            // drawing are not clipped.
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            poseStack.pop();


            if(enter){
                float cursorY = mY + NumberUtil.fontHeight() / 2 ;
                if(flashTiming < 30){
                    DrawableHelper.fill(poseStack,cursorPosition,(int) cursorY - 1,cursorPosition + 1,(int) cursorY + 1 + 9, 0xFFD0D0D0);
                }
                if(flashTiming >= 60){
                    flashTiming = 0;
                }
                flashTiming++;
            }
            if(switchEnter){
                switchEnter = false;

                InputJson inputJson = new InputJson(this.objectID, inputContent.toString());

                //判斷主渲染面板
                ClientManager.menu.guiComponentMap.forEach((s, guiComponent) -> {

                    //主渲染面板的組件
                    if(guiComponent instanceof TextField textField){
                        inputJson.addMessage(textField.objectID, textField.inputContent.toString());
                    }
                    //如果主渲染面板的組件也有拉出面板組件,檢測它
                    if(guiComponent instanceof PullPanel pullPanel){
                        pullPanel.pullPanelComponentMap.forEach((s1, pullPanelComponent) -> {
                            if(pullPanelComponent instanceof TextField textField){
                                inputJson.addMessage(textField.objectID, textField.inputContent.toString());
                            }
                        });
                    }

                });



                FancyClientClient.fancyConnect.send("input", ConversionJson.writeJSON(inputJson));
            }
        }

    }

    /**
     * Uses the hover flag from the last render. A click inside focuses the field and moves the
     * caret there; a click outside while focused ends focus and marks the text for sending. Any
     * mouse button counts, and the return value says whether the click was used.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {

        if(withinButton){

            setPosition((int) mouseX);

            enter = true;
            return true;
        }else if(enter){
            switchEnter = true;
            enter = false;
            return true;
        }
        return false;
    }

    /**
     * Finds the character whose measured span holds the click offset and puts the caret before it.
     * Example: "abc" with characters 6 wide and an offset of 8 matches index 1, since 8 is at
     * least 6 and below 12, so the caret goes to index 1 at mX plus 6.
     */
    public void setPosition(int mouseX){
        // Click offset from the box's left edge. At or past the end of the text the caret goes to
        // the end; in an empty field it goes to the start.
        int mXLength = mouseX - this.mX;

        if(inputContent.length() > 0){
            int allLength = NumberUtil.stringLength(inputContent.toString());

            if(mXLength < allLength){
                for(int i = 0; i < inputContent.length(); i++){

                    String beforeString = inputContent.substring(0, i);
                    String afterString = inputContent.substring(0, i + 1);
                    int beforeLength = NumberUtil.stringLength(beforeString);
                    int afterLength = NumberUtil.stringLength(afterString);

                    if(mXLength >= beforeLength && mXLength < afterLength){

                        this.cursorPosition = this.mX + beforeLength;
                        this.stringPosition = i;
                        break;
                    }

                }
            }else {
                this.cursorPosition = this.mX + allLength;
                this.stringPosition = inputContent.length();
            }
        }else {
            this.cursorPosition = this.mX;
            this.stringPosition = 0;
        }
    }


    /**
     * Handles keys only while focused, and then consumes every key. Code 263 moves the caret back
     * one character and 262 moves it forward, each after a bounds check. 257 or 335 ends focus and
     * marks the text for sending. 259 deletes the character before the caret and does nothing at
     * index 0. The x changes made here last only until the next render rebuilds cursorPosition
     * from the index.
     */
    public boolean keyPressed(int keyNumber, int scanCode, int modifiers) {
        if(enter){
            if (keyNumber == 263 && stringPosition > 0) {

                int place = stringPosition - 1;
                int charLength = NumberUtil.stringLength(String.valueOf(inputContent.charAt(place)));

                this.cursorPosition -= charLength;
                this.stringPosition -= 1;

            }
            if (keyNumber == 262 && stringPosition < inputContent.length()) {

                int charLength = NumberUtil.stringLength(String.valueOf(inputContent.charAt(stringPosition)));

                this.cursorPosition += charLength;
                this.stringPosition += 1;
            }
            if (keyNumber == 257 || keyNumber == 335) {
                switchEnter = true;
                enter = false;
            }
            if (keyNumber == 259) {

                int place = stringPosition - 1;
                if(place >= 0){
                    int charLength = NumberUtil.stringLength(String.valueOf(inputContent.charAt(place)));

                    inputContent.deleteCharAt(place);
                    this.stringPosition -= 1;

                    this.cursorPosition -= charLength;
                }

            }
            return true;
        }else {
            return false;
        }

    }

    /**
     * Inserts at the caret and advances it. Example: a box 100 wide holding text 96 wide refuses a
     * character 6 wide, since 102 exceeds 100.
     */
    public boolean charTyped(char inputChar, int modifiers) {

        int charLength = NumberUtil.stringLength(String.valueOf(inputChar));
        // Refuses a character while the field is not focused, or whose width would push the text
        // past the box's right edge.
        if(!enter || NumberUtil.stringLength(inputContent.toString()) + charLength > objectWidth){
            return false;
        }
        inputContent.insert(stringPosition,inputChar);
        stringPosition += 1;
        this.cursorPosition += charLength;
        return true;
    }
}
