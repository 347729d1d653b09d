/*
 * Starts the launcher with the mod once per test JVM and turns commands into captured output
 * lines, which every test reads. run swaps System.out for a buffer while commands execute, so a
 * test sees exactly what those commands printed. The other helpers filter those lines (sent,
 * frame, drew) or build the JSON strings for menus, buttons and text labels that the server
 * commands carry. Because the launcher is never restarted, menus, HUD elements and screen state
 * carry over between tests in the same JVM.
 */
package com.dalneto.fancyclient;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Launcher;

/**
 * Test helper: the stand-in launcher with the mod loaded from fabric.mod.json, once per test JVM
 * (surefire forks one for each test class). run() gives the lines that commands print.
 */
final class Game {

    /**
     * A texture path passed as the image of every helper-built menu and button.
     */
    static final String IMAGE = "fancyclient:textures/gui/color/transparent.png";

    /**
     * The lines printed while the launcher started, captured once on the first run and never
     * replaced.
     */
    static List<String> startLines;

    /**
     * Created lazily by the first run and kept for the rest of the JVM.
     */
    private static Launcher launcher;

    private Game() {
    }

    /**
     * Synchronized because it replaces the global System.out.
     */
    static synchronized List<String> run(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush, so every println reaches the buffer before it is read.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            if (launcher == null) {
                launcher = Launcher.start();
                // The startup output goes to startLines, and the reset keeps it out of the first
                // call's result.
                startLines = lines(buffer);
                buffer.reset();
            }
            for (String command : commands) {
                launcher.run(command);
            }
        } catch (Exception e) {
            // Wraps checked exceptions from start or run so that callers need not declare them;
            // System.out is still restored by the finally block.
            throw new IllegalStateException(e);
        } finally {
            System.setOut(out);
        }
        // Read after System.out is restored, so nothing the test prints later can get in.
        List<String> lines = lines(buffer);
        // The first line starting with [crash] fails the calling test with that line as its
        // message, even when the test never looks at the output.
        lines.stream().filter(line -> line.startsWith("[crash]")).findFirst().ifPresent(crash -> {
            throw new AssertionError(crash);
        });
        return lines;
    }

    /** What the mod sent to the server while the commands ran, without "[to server] ". */
    static List<String> sent(String... commands) {
        List<String> sent = new ArrayList<>();
        for (String line : run(commands)) {
            if (line.startsWith("[to server] ")) {
                // 12 is the length of "[to server] ", so "[to server] opengui : m" becomes
                // "opengui : m".
                sent.add(line.substring(12));
            }
        }
        return sent;
    }

    /** The [draw] lines of one frame with the pointer at x,y. */
    static List<String> frame(int x, int y) {
        // Runs one frame command and keeps only the [draw] lines, in the order they were drawn.
        return run("frame " + x + " " + y).stream().filter(line -> line.startsWith("[draw] ")).toList();
    }

    /** Whether a frame drew a line that starts with what. */
    static boolean drew(List<String> frame, String what) {
        // A prefix match, so callers can leave out the trailing uv or size parts of a draw line.
        return frame.stream().anyMatch(line -> line.startsWith("[draw] " + what));
    }

    private static List<String> lines(ByteArrayOutputStream buffer) {
        return buffer.toString(StandardCharsets.UTF_8).lines().toList();
    }

    /** A JSON object from key, value pairs, in order. */
    static String json(Object... pairs) {
        // A String value is written as a quoted, escaped JSON string, not as nested JSON. That is
        // why component JSON inside object_list carries backslash-escaped quotes, and why MenuTest
        // replaces \"CLS\" with its backslashes.
        return new Gson().toJson(object(pairs));
    }

    /**
     * Pairs are read two at a time, key then value; an odd count reads past the end and throws.
     */
    static Map<Object, Object> object(Object... pairs) {
        // LinkedHashMap keeps keys in the order given. A repeated key keeps its first position but
        // takes the later value.
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** A 40x20 button with the placeholder image, then the given pairs. */
    static String button(String name, Object... pairs) {
        // Defaults first, so a pair passed in with the same key, such as display_name, replaces
        // the default value where it stands. The label defaults to the name in upper case: ok
        // shows as OK.
        List<Object> all = new ArrayList<>(List.of("object_name", name, "display_name", name.toUpperCase(),
                "image_on", IMAGE, "image_off", IMAGE, "width_on", 40, "height_on", 20, "width_off", 40, "height_off", 20, "position", 1));
        all.addAll(List.of(pairs));
        return json(all.toArray());
    }

    /** A 200x120 menu in the middle of the 427x240 window, at 113,60, holding the given objects. */
    static String menu(String name, Object... objects) {
        // Component entries are name-to-JSON-string pairs turned into one nested object; position
        // 5 is the centre.
        return json("menu_name", name, "image", IMAGE, "width", 200, "height", 120, "position", 5, "object_list", object(objects));
    }

    static String text(String name, String line, Object... pairs) {
        // A one-line label at scale 1, row height 10, align 1 and position 1, so its x, y pairs
        // are offsets from the top left of its parent.
        List<Object> all = new ArrayList<>(List.of("object_name", name, "text_list", List.of(line), "scale", 1.0,
                "row_height", 10, "align", 1, "position", 1));
        all.addAll(List.of(pairs));
        return json(all.toArray());
    }

    static String open(String name, Object... objects) {
        // The full chat line a server sends to open a menu, ready to pass to run or sent.
        return "server MenuOpen : " + menu(name, objects);
    }
}
