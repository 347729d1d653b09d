// Stand-in host: the launcher, the start. It starts the stand-in client with its local player and
// integrated server, loads the mod, then runs the commands read from stdin, one a line, on the
// client thread; a line starting with "#" is a comment. The README lists the commands.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.hud.BossBarHud;
import net.minecraft.client.gui.screen.GameMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.ingame.InventoryScreen;
import net.minecraft.client.gui.screen.multiplayer.MultiplayerScreen;
import net.minecraft.client.render.entity.PlayerEntityRenderer;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.StringNbtReader;
import net.minecraft.server.filter.TextStream;
import net.minecraft.server.network.ServerPlayNetworkHandler;
import net.minecraft.server.network.ServerPlayerEntity;

public final class Launcher {
    private final MinecraftClient client;
    private final long window;
    private final BossBarHud bossBarHud;
    private final PlayerEntityRenderer playerRenderer = new PlayerEntityRenderer();
    private final ServerPlayNetworkHandler integratedServer;

    private Launcher(MinecraftClient client) {
        this.client = client;
        this.window = client.getWindow().getHandle();
        this.bossBarHud = new BossBarHud(client);
        this.integratedServer = new ServerPlayNetworkHandler(new ServerPlayerEntity(UUID.fromString(client.player.getUuidAsString())));
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            launcher.run(line);
        }
    }

    public static Launcher start() throws Exception {
        MinecraftClient client = new MinecraftClient();
        Host.print("[player] " + client.player.getUuidAsString());
        Loader.load();
        // Queued client tasks run once after loading and after each command; Minecraft runs them
        // every frame of its render loop.
        client.runTasks();
        return new Launcher(client);
    }

    public void run(String line) {
        if (line.isBlank() || line.trim().startsWith("#")) {
            return;
        }
        String[] words = line.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] args = rest.isEmpty() ? new String[0] : rest.split("\\s+");
        try {
            switch (words[0]) {
                case "server" -> Server.send(rest);
                case "key" -> client.keyboard.onKey(window, Integer.parseInt(args[0]), 0, args.length > 1 ? Integer.parseInt(args[1]) : 1, 0);
                case "type" -> rest.codePoints().forEach(c -> client.keyboard.onChar(window, c, 0));
                case "press", "release", "click" -> {
                    pointAt(args);
                    int button = args.length > 2 ? Integer.parseInt(args[2]) : 0;
                    if (!words[0].equals("release")) {
                        client.mouse.onMouseButton(window, button, 1, 0);
                    }
                    if (!words[0].equals("press")) {
                        client.mouse.onMouseButton(window, button, 0, 0);
                    }
                }
                case "scroll" -> {
                    pointAt(args);
                    client.mouse.onMouseScroll(window, 0, Double.parseDouble(args[2]));
                }
                case "open" -> client.setScreen(screen(rest));
                case "close" -> client.setScreen(null);
                case "gamemode" -> client.interactionManager.creative = rest.equals("creative");
                case "frame" -> frame(args);
                // Chat goes straight to the server handler here rather than in a packet, with the
                // filtered text equal to the raw.
                case "chat" -> integratedServer.handleMessage(new TextStream.Message(rest, rest));
                case "slot" -> client.player.playerScreenHandler.slots.get(Integer.parseInt(args[0]))
                        .setStack(ItemStack.fromNbt(StringNbtReader.parse(rest.split("\\s+", 2)[1])));
                default -> Host.print("[launcher] unknown command: " + words[0]);
            }
            client.runTasks();
        } catch (Exception e) {
            Host.print("[crash] " + e);
            e.printStackTrace();
        }
    }

    private Screen screen(String name) {
        return switch (name) {
            case "pause" -> new GameMenuScreen(true);
            case "inventory" -> new InventoryScreen(client.player);
            case "multiplayer" -> new MultiplayerScreen(null);
            default -> throw new IllegalArgumentException("no screen " + name);
        };
    }

    /** Puts the pointer at GUI point x,y: window pixels are those times the scale. */
    private void pointAt(String[] args) {
        double scale = client.getWindow().getScaleFactor();
        client.mouse.onCursorPos(window, Double.parseDouble(args[0]) * scale, Double.parseDouble(args[1]) * scale);
    }

    private void frame(String[] args) {
        if (args.length >= 2) {
            pointAt(args);
        }
        double scale = client.getWindow().getScaleFactor();
        Draw.inFrame = true;
        try {
            MatrixStack matrices = new MatrixStack();
            // Only the boss bar of the HUD is drawn, and the screen gets a tick delta of 0;
            // Minecraft's frame also draws the world and the rest of the HUD, with the frame's
            // partial tick.
            bossBarHud.render(matrices);
            playerRenderer.setModelPose(client.player);
            if (client.currentScreen != null) {
                client.currentScreen.render(matrices, (int) (client.mouse.getX() / scale), (int) (client.mouse.getY() / scale), 0);
            }
        } finally {
            Draw.inFrame = false;
        }
    }
}
