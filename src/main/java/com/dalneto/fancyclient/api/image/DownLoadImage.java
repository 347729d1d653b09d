/*
 * Parses a message that lists image paths and makes sure each one has an ImageInfo cached in
 * ImageManager.imageInfoMap, loading it the first time it is seen. Each call also caches an entry
 * for the current player's avatar URL.
 */
package com.dalneto.fancyclient.api.image;

import com.dalneto.fancyclient.FancyClient;
import com.dalneto.fancyclient.manager.ImageManager;

@SuppressWarnings("DuplicatedCode")
public class DownLoadImage {

    public static void downLoadImage(String message){
        /*
        {
          "image_path_list": [
            "fancyclient:textures/gui/color/white.png",
            "fancyclient:textures/gui/color/black.png",
            "fancyclient:textures/gui/color/red.png",
            "fancyclient:textures/gui/color/green.png"
          ]
        }
         */
        ImageDownLoadJson imageDownLoadJson = ImageDownLoadJson.readJSON(message);
        imageDownLoadJson.getImage_path_list().forEach(DownLoadImage::download);
    }

    public static void download(String image_path){
        // Only keys that are not yet cached get loaded, so a repeated path reuses the cached image
        // and is never reloaded.
        if(!ImageManager.imageInfoMap.containsKey(image_path)){
            ImageInfo imageInfo = new ImageInfo(image_path);
            ImageManager.imageInfoMap.put(image_path, imageInfo);
        }
        String uuidString = "";
        if(FancyClient.minecraft.player != null){
            uuidString = FancyClient.minecraft.player.getUuidAsString();
        }
        String urlString = "https://crafatar.com/avatars/" + uuidString;
        // The avatar key does not depend on image_path. The first listed path loads it, and for
        // every later path this check skips it.
        if(!ImageManager.imageInfoMap.containsKey(urlString)){
            ImageManager.imageInfoMap.put(urlString, new ImageInfo(urlString));
        }
    }

}
