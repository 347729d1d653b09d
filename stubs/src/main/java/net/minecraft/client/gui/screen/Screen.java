// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.gui.screen.Screen: init(client, w, h)
// then init(); children() take the mouse and key input, the clicked one keeps the keys; Escape
// closes. children() is typed List<? extends Element> as in Yarn, over the screen's own list.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.font.TextRenderer;
import net.minecraft.client.gui.DrawableHelper;
import net.minecraft.client.gui.Element;
import net.minecraft.client.item.TooltipData;
import net.minecraft.client.render.item.ItemRenderer;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.item.ItemStack;
import net.minecraft.text.Text;

import standin.Draw;

public abstract class Screen extends DrawableHelper implements Element {
    protected final Text title;
    private final List<Element> children = new ArrayList<>();
    private Element focused;
    protected MinecraftClient client;
    protected ItemRenderer itemRenderer;
    protected TextRenderer textRenderer;
    public int width;
    public int height;

    protected Screen(Text title) {
        this.title = title;
    }

    public Text getTitle() {
        return title;
    }

    public final void init(MinecraftClient client, int width, int height) {
        this.client = client;
        this.itemRenderer = client.getItemRenderer();
        this.textRenderer = client.textRenderer;
        this.width = width;
        this.height = height;
        children.clear();
        focused = null;
        init();
    }

    protected void init() {
    }

    public List<? extends Element> children() {
        return children;
    }

    public void render(MatrixStack matrices, int mouseX, int mouseY, float delta) {
    }

    public void renderBackground(MatrixStack matrices) {
        Draw.line("background 0,0 to " + width + "," + height);
    }

    public List<Text> getTooltipFromItem(ItemStack stack) {
        // Gives only the item's name; Minecraft's tooltip adds lore, enchantments and other lines.
        return List.of(stack.getName());
    }

    public void renderTooltip(MatrixStack matrices, List<Text> lines, Optional<TooltipData> data, int x, int y) {
        // Only the first line is printed; Minecraft draws every line inside a box.
        Draw.line("tooltip \"" + lines.get(0).getString() + "\" at " + Draw.at(matrices, x, y));
    }

    public void onClose() {
        client.setScreen(null);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Element element : List.copyOf(children)) {
            if (element.mouseClicked(mouseX, mouseY, button)) {
                focused = element;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; Minecraft first asks shouldCloseOnEsc, and Tab moves the
        // focus.
        if (keyCode == 256) {
            onClose();
            return true;
        }
        return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char chr, int modifiers) {
        return focused != null && focused.charTyped(chr, modifiers);
    }
}
