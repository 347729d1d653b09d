/*
 * Serializes any object with a default Gson, which leaves out null fields. For example, new
 * ActionJson(List.of("a")) gives {"action_list":["a"]}.
 */
package com.dalneto.fancyclient.api.screen;

import com.google.gson.Gson;

/**
 * Object to JSON string. 物件轉JSON
 */
public class ConversionJson {

    public static String writeJSON(Object object){
        return new Gson().toJson(object);
    }
}
