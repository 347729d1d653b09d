/*
 * Turns a GLFW key code into a readable name. Digit and letter codes become their own character,
 * and F-keys and keypad digits are built from an offset. Every other code is looked up in a table
 * that is filled once when the class loads. A code that fits none of these gives "UNKNOWN".
 */
package com.dalneto.fancyclient.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of GLFW key codes, as the keyboard message sends them.
 */
public class KeyBoard {

    /**
     * Holds code-to-name pairs for keys whose codes follow no numeric pattern. Only the static
     * block writes to it; after that it is only read.
     */
    private static final Map<Integer, String> KEY_NAMES = new HashMap<>();

    static {
        String[] names = {"32 SPACE", "39 APOSTROPHE", "44 COMMA", "45 MINUS", "46 PERIOD", "47 SLASH",
                "59 SEMICOLON", "61 EQUAL", "91 LEFT_BRACKET", "92 BACKSLASH", "93 RIGHT_BRACKET",
                "96 GRAVE_ACCENT", "161 WORLD_1", "162 WORLD_2", "256 ESCAPE", "257 ENTER", "258 TAB",
                "259 BACKSPACE", "260 INSERT", "261 DELETE", "262 RIGHT", "263 LEFT", "264 DOWN", "265 UP",
                "266 PAGE_UP", "267 PAGE_DOWN", "268 HOME", "269 END", "280 CAPS_LOCK", "281 SCROLL_LOCK",
                "282 NUM_LOCK", "283 PRINT_SCREEN", "284 PAUSE", "330 KP_DECIMAL", "331 KP_DIVIDE",
                "332 KP_MULTIPLY", "333 KP_SUBTRACT", "334 KP_ADD", "335 KP_ENTER", "336 KP_EQUAL",
                "340 LEFT_SHIFT", "341 LEFT_CONTROL", "342 LEFT_ALT", "343 LEFT_SUPER", "344 RIGHT_SHIFT",
                "345 RIGHT_CONTROL", "346 RIGHT_ALT", "347 RIGHT_SUPER", "348 MENU"};
        for (String name : names) {
            // Each entry is a code and a name separated by one space, so "257 ENTER" is stored as
            // 257 -> ENTER.
            String[] codeName = name.split(" ");
            KEY_NAMES.put(Integer.parseInt(codeName[0]), codeName[1]);
        }
    }

    public static String toString(int key){
        //數字鍵與字母鍵
        if((key >= 48 && key <= 57) || (key >= 65 && key <= 90)){
            // In these ranges the key code equals the character's ASCII value, so 65 gives "A" and
            // 48 gives "0".
            return String.valueOf((char) key);
        }
        //F1 - F25
        if(key >= 290 && key <= 314){
            // Builds the name from the offset: 290 gives "F1" and 314 gives "F25".
            return "F" + (key - 289);
        }
        //數字小鍵盤 0 - 9
        if(key >= 320 && key <= 329){
            return "KP_" + (key - 320);
        }
        // For example, 258 gives "TAB", and a code such as -1 gives "UNKNOWN".
        return KEY_NAMES.getOrDefault(key, "UNKNOWN");
    }

}
