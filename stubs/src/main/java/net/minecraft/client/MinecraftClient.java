// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.MinecraftClient: the client, its
// window, input, renderers and current screen. execute() queues work for the client thread, which
// runs it in runTasks(). setScreen is a mixin target.
package net.minecraft.client;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.font.TextRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.network.ClientPlayerEntity;
import net.minecraft.client.network.ClientPlayerInteractionManager;
import net.minecraft.client.render.BufferBuilderStorage;
import net.minecraft.client.render.item.ItemRenderer;
import net.minecraft.client.texture.TextureManager;
import net.minecraft.client.util.Window;
import net.minecraft.resource.ResourceManager;

import standin.Host;
import standin.Mixins;

public class MinecraftClient {
    private static MinecraftClient instance;

    public final TextRenderer textRenderer = new TextRenderer();
    public final Mouse mouse = new Mouse(this);
    public final Keyboard keyboard = new Keyboard(this);
    /**
     * A player exists from the start here, while in Minecraft it is null until a world is joined.
     */
    public ClientPlayerEntity player = new ClientPlayerEntity(UUID.randomUUID());
    public ClientPlayerInteractionManager interactionManager = new ClientPlayerInteractionManager();
    public Screen currentScreen;
    private final Window window = new Window();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ResourceManager resourceManager = new ResourceManager();
    private final TextureManager textureManager = new TextureManager();
    private final BufferBuilderStorage bufferBuilders = new BufferBuilderStorage();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public MinecraftClient() {
        instance = this;
    }

    public static MinecraftClient getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public BufferBuilderStorage getBufferBuilders() {
        return bufferBuilders;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Stand-in: the client thread's turn, running the queued work. */
    public void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }

    public void setScreen(Screen screen) {
        if (Mixins.inject("HEAD", this, "setScreen", screen).isCancelled()) {
            return;
        }
        // A null screen stays null here. Minecraft puts in the title screen when there is no
        // world, or the death screen for a dead player, and calls removed() on the old screen.
        currentScreen = screen;
        Host.print("[screen] " + (screen == null ? "none" : screen.getTitle().getString()));
        if (screen != null) {
            screen.init(this, window.getScaledWidth(), window.getScaledHeight());
        }
        Mixins.inject("TAIL", this, "setScreen", screen);
    }
}
