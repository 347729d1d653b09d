package com.dalneto.fancyclient.api.gui;

import com.dalneto.fancyclient.api.module.button.ClickButton;
import com.dalneto.fancyclient.api.module.textfield.TextField;
import com.dalneto.fancyclient.api.util.image.ImageControl;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class Page extends Screen {

    public static DynamicTexture dynamicTexture;
    /**
     * Both the drawn size and the assumed texture size.
     */
    public static int guiWidth = 400;
    public static int guiHeight = 400;

    Page page = this;

    ClickButton clickButton1;

    TextFieldWidget textFieldWidget;
    TextField textField;

    public Page(ITextComponent titleIn) {
        super(titleIn);
    }

    @Override
    protected void init() {

        ImageControl.getResourceLocation("https://i.imgur.com/VmfhCq2.png");

        ImageControl.getResourceLocation("https://i.imgur.com/9q8FpAt.png");

        page.children.add(textField);


        super.init();
    }

    protected void addButton(IGuiEventListener buttonFancy){
        children.add(buttonFancy);
    }

    @Override
    public void render(int mouseX, int mouseY, float particleTick)
    {
        int height = Minecraft.func_71410_x().func_228018_at_().func_198109_k();
        int width = Minecraft.func_71410_x().func_228018_at_().func_198091_l();

        page.renderBackground();

        // Reset to opaque white so earlier colour state does not tint the image.
        RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);

        ResourceLocation obsidian_frist_gui = page.minecraft.func_110434_K().func_110578_a("obsidian_first_gui", dynamicTexture);
        page.minecraft.func_110434_K().func_110577_a(obsidian_frist_gui);
        // Offsets centre the image: with width 1000 and guiWidth 400, the left edge is 500 - 200 =
        // 300.
        int g_width = width / 2 - (guiWidth / 2);
        int g_height = height / 2 - (guiHeight / 2);
        // Texture size equals drawn size, so the whole image is drawn once, unscaled.
        blit(g_width, g_height, 0.0f, 0.0f, guiWidth, guiHeight, guiWidth, guiHeight);

        // Runs last so child widgets draw over the background image.
        super.render(mouseX, mouseY, particleTick);
    }
}
