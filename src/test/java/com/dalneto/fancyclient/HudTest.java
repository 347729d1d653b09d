/*
 * Checks the HUD commands and image loading through Game, with a local HTTP server supplying a
 * real downloaded image. serveAnImage runs once for the class and answers every path with the same
 * 7x3 PNG, so each test can pick its own path and still get known dimensions. Each test hides what
 * it showed, because the HUD lives in the launcher shared across the JVM.
 */
package com.dalneto.fancyclient;

import static com.dalneto.fancyclient.Game.IMAGE;
import static com.dalneto.fancyclient.Game.drew;
import static com.dalneto.fancyclient.Game.frame;
import static com.dalneto.fancyclient.Game.json;
import static com.dalneto.fancyclient.Game.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalneto.fancyclient.manager.ImageManager;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * ShowHUD and HideHUD, and images downloaded from a server on this machine.
 */
class HudTest {

    /**
     * Started before all tests and stopped after them.
     */
    private static HttpServer images;

    /**
     * The image URL on the server's chosen port; tests swap its file name to get a path nothing
     * else has loaded.
     */
    private static String url;

    /** Serves a 7x3 PNG on this machine. */
    @BeforeAll
    static void serveAnImage() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 7x3 ARGB image; only its size matters to the assertions.
        ImageIO.write(new BufferedImage(7, 3, BufferedImage.TYPE_INT_ARGB), "png", png);
        // Port 0 asks the system for a free port, so parallel JVMs do not collide.
        images = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // One handler under / answers every path, so bar.png and download.png both return this
        // PNG.
        images.createContext("/", exchange -> {
            // The exact byte length lets the client read the body without chunking.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        url = "http://localhost:" + images.getAddress().getPort() + "/bar.png";
    }

    @AfterAll
    static void stop() {
        // A delay of 0 shuts the server down at once.
        images.stop(0);
    }

    @Test
    void hudElementsAreDrawnEveryFrameUntilHiddenByNameOrTheMultiplayerScreenOpens() {
        // Each key's prefix picks the component type, and the HUD anchors against the 427x240
        // window.
        Game.run("server ShowHUD : " + json("object_list", Game.object(
                "Image_bar", json("image", IMAGE, "width", 50, "height", 5, "position", 8),
                "Text_hp", text("hp", "HP 20", "x", 2, "y", 2),
                "Item_gem", json("item", "{id:\"minecraft:emerald\",Count:1b}", "scale", 1.0, "position", 9))));
        // Two frames with the same output show the HUD is drawn every frame, not just once after
        // ShowHUD.
        for (int i = 0; i < 2; i++) {
            // Position 8 is bottom centre: x is (427 - 50) / 2, 188 after integer division, and y
            // is 240 - 5 = 235. Position 9 puts the 16x16 item at 427 - 16 = 411 and 240 - 16 =
            // 224.
            assertEquals(List.of("[draw] texture " + IMAGE + " at 188,235 size 50x5 uv 0.00,0.00-1.00,1.00",
                    "[draw] text \"HP 20\" at 2,2", "[draw] item minecraft:emerald at 411,224 size 16x16"), frame(0, 0));
        }
        // HideHUD removes entries by key; the value given with the key is not used.
        Game.run("server HideHUD : " + json("object_list", Game.object("Text_hp", "")));
        List<String> frame = frame(0, 0);
        // Only the hidden text is gone; the item is still drawn.
        assertFalse(drew(frame, "text \""));
        assertTrue(drew(frame, "item minecraft:emerald"));
        Game.run("open multiplayer");
        // With the multiplayer screen open, nothing is drawn at all.
        assertEquals(List.of(), frame(0, 0));
        // Closing the screen leaves it at none for later tests in this JVM.
        Game.run("close");
    }

    @Test
    void downloadLoadsEachImageIntoTheImageManager() {
        // paths that no other test loads
        String download = url.replace("bar.png", "download.png");
        String resource = "fancyclient/textures/gui/color/transparent.png";
        // The list mixes an http URL with a resource path written without a namespace colon.
        Game.run("server Download : " + json("image_path_list", List.of(download, resource)));
        // The entry is keyed by the exact path string, and the served PNG is 7 wide.
        assertEquals(7, ImageManager.imageInfoMap.get(download).getWidth());
        // The bundled transparent texture is 1 pixel wide.
        assertEquals(1, ImageManager.imageInfoMap.get(resource).getWidth());
    }

    @Test
    void sizesLeftAtZeroTakeTheImagesSizeAndAMissingImageIsDrawnEmpty() {
        // Neither image gives a width or height, so refreshSize has to fill both from the image.
        Game.run("server ShowHUD : " + json("object_list", Game.object(
                "Image_web", json("image", url, "position", 1),
                "Image_missing", json("image", "fancyclient:textures/missing.png", "position", 1, "x", 100))));
        List<String> frame = frame(0, 0);
        // The downloaded image is drawn from a dynamic texture whose numbered name is not fixed,
        // hence the pattern; its size is the PNG's 7x3.
        assertTrue(frame.stream().anyMatch(line -> line.matches("\\[draw] texture minecraft:dynamic/menu_\\d+ at 0,0 size 7x3 .*")));
        // An image that cannot be found gets a size of 0x0, and the draw is still issued at its
        // offset 100,0.
        assertTrue(drew(frame, "texture fancyclient:textures/missing.png at 100,0 size 0x0"));
        // Hidden here so that later tests in this class do not see these elements in their frames.
        Game.run("server HideHUD : " + json("object_list", Game.object("Image_web", "", "Image_missing", "")));
    }
}
