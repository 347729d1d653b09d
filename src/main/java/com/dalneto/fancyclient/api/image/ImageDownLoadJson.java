/*
 * Parses the list of image paths to fetch ahead of use, which may be resource identifiers or web
 * addresses.
 */
package com.dalneto.fancyclient.api.image;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 預先下載的圖片清單
 * {"image_path_list": ["fancyclient:textures/gui/color/white.png", "https://..."]}
 */
public class ImageDownLoadJson {

    /**
     * If the JSON has no such key, this empty list remains, because Gson builds the object through
     * the no-argument constructor.
     */
    private List<String> image_path_list = new ArrayList<>();

    public static ImageDownLoadJson readJSON(String json){
        return new Gson().fromJson(json, ImageDownLoadJson.class);
    }

    public List<String> getImage_path_list() {
        return image_path_list;
    }
}
