/*
 * Holds one image component parsed by Gson from JSON: a texture path, a size and an anchor
 * position with an x, y offset. refreshSize fills a width or height left at 0 from the image
 * itself, so it has to run after readJSON and before either size is read.
 */
package com.dalneto.fancyclient.screen.display;

import com.dalneto.fancyclient.api.image.ImageControl;
import com.dalneto.fancyclient.api.screen.ComponentJson;
import com.google.gson.Gson;

/**
 * 圖片顯示 JSON
 */
public class ImageShowJson implements ComponentJson {

    private String object_name;
    private String image;
    private int width;
    private int height;
    private int position;
    private int x;
    private int y;

    /**
     * Keys are the field names as written, so the JSON uses object_name with an underscore;
     * missing numbers stay 0.
     */
    public static ImageShowJson readJSON(String json){
        return new Gson().fromJson(json, ImageShowJson.class);
    }

    /** A size left at 0 takes the size of its image. 寬高為0時使用圖片大小 */
    public void refreshSize(){
        // Each side is checked on its own and only 0 counts. With width 50, height 0 and a 7x3
        // image the result is 50x3, and a negative size is kept as it is.
        if(width == 0){
            width = ImageControl.getWidth(image);
        }
        if(height == 0){
            height = ImageControl.getHeight(image);
        }
    }

    public String getObject_name() {
        return object_name;
    }

    public String getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPosition() {
        return position;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
