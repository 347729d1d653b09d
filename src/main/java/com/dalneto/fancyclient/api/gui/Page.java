/*
 * Shows a screen that draws one texture, held in the static dynamicTexture field, centered in the
 * window at guiWidth by guiHeight scaled pixels over the standard background. init passes two
 * image addresses to ImageControl and adds textField to the screen's children through addButton.
 * render then registers the texture once and draws it before handing over to Screen.render.
 * dynamicTexture must be set before the first frame, since render registers whatever it holds
 * then.
 */
package com.dalneto.fancyclient.api.gui;

import com.dalneto.fancyclient.api.module.button.ClickButton;
import com.dalneto.fancyclient.api.module.textfield.TextField;
import com.dalneto.fancyclient.api.image.ImageControl;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.Element;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.texture.NativeImageBackedTexture;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.text.Text;
import net.minecraft.util.Identifier;

public class Page extends Screen {

    public static NativeImageBackedTexture dynamicTexture;
    /**
     * Each size serves both as the drawn size and as the texture size passed to drawTexture, so
     * the whole texture fills the box.
     */
    public static int guiWidth = 400;
    public static int guiHeight = 400;

    Page page = this;

    ClickButton clickButton1;

    TextFieldWidget textFieldWidget;
    TextField textField;

    Identifier obsidian_first_gui;

    public Page(Text titleIn) {
        super(titleIn);
    }

    @Override
    protected void init() {

        ImageControl.getIdentifier("https://i.imgur.com/VmfhCq2.png");

        ImageControl.getIdentifier("https://i.imgur.com/9q8FpAt.png");

        page.addButton(textField);


        super.init();
    }

    /**
     * Casts the list from children() and appends to it, so the element joins the screen's child
     * elements.
     */
    protected void addButton(Element buttonFancy){
        ((java.util.List<Element>) children()).add(buttonFancy);
    }

    @Override
    public void render(MatrixStack matrices, int mouseX, int mouseY, float partialTick)
    {
        int height = MinecraftClient.getInstance().getWindow().getScaledHeight();
        int width = MinecraftClient.getInstance().getWindow().getScaledWidth();

        page.renderBackground(matrices);

        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Registered on the first frame only; later frames draw the same identifier.
        if(obsidian_first_gui == null){
            obsidian_first_gui = page.client.getTextureManager().registerDynamicTexture("obsidian_first_gui", dynamicTexture);
        }
        RenderSystem.setShaderTexture(0, obsidian_first_gui);
        // For an 854-wide window, this gives 427 - 200 = 227.
        int guiX = width / 2 - (guiWidth / 2);
        int guiY = height / 2 - (guiHeight / 2);
        drawTexture(matrices, guiX, guiY, 0.0f, 0.0f, guiWidth, guiHeight, guiWidth, guiHeight);

        super.render(matrices, mouseX, mouseY, partialTick);
    }
}
