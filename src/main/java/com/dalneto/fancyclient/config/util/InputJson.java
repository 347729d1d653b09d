/*
 * Collects the text of a menu's input fields, keyed by objectID, for Gson to write as
 * {"input_map":{...}}.
 */
package com.dalneto.fancyclient.config.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Body of the "input" message: objectID -> text of every text field in the menu.
 * The field that sent it is the first entry. 輸入框內容
 */
public class InputJson {

    private Map<String, String> input_map = new LinkedHashMap<>();

    public InputJson(String objectID, String message){
        input_map.put(objectID, message);
    }

    public void addMessage(String objectID, String message){
        // An objectID that is already present gets its text replaced but keeps its position in the
        // map, so the sending field stays first.
        input_map.put(objectID, message);
    }
}
