/*
 * Looks up image data by path through ClientManager.imageInfoMap, a static cache shared by every
 * caller. Each getter returns one property of the cached ImageInfo, or first builds one, which
 * loads the image at once, and stores it under that path.
 */
package com.dalneto.fancyclient.api.util.image;

import com.dalneto.fancyclient.manager.ClientManager;
import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.resources.ResourceLocation;

public class ImageControl {

    public static ResourceLocation getResourceLocation(String path){
        ImageInfo imageInfo;
        // The ImageInfo is stored even when its load failed, since its constructor catches the
        // error, so a bad path keeps giving null or zero size instead of being loaded again.
        if(ClientManager.imageInfoMap.containsKey(path)){
            imageInfo = ClientManager.imageInfoMap.get(path);
        }else {
            imageInfo = new ImageInfo(path);
            ClientManager.imageInfoMap.put(path, imageInfo);
        }
        return imageInfo.getResourceLocation();
    }

    public static NativeImage getNativeImage(String path){
        ImageInfo imageInfo;
        if(ClientManager.imageInfoMap.containsKey(path)){
            imageInfo = ClientManager.imageInfoMap.get(path);
        }else {
            imageInfo = new ImageInfo(path);
            ClientManager.imageInfoMap.put(path, imageInfo);
        }
        return imageInfo.getNativeImage();
    }

    public static int getWidth(String path){
        ImageInfo imageInfo;
        if(ClientManager.imageInfoMap.containsKey(path)){
            imageInfo = ClientManager.imageInfoMap.get(path);
        }else {
            imageInfo = new ImageInfo(path);
            ClientManager.imageInfoMap.put(path, imageInfo);
        }
        return imageInfo.getWidth();
    }

    public static int getHeight(String path){
        ImageInfo imageInfo;
        if(ClientManager.imageInfoMap.containsKey(path)){
            imageInfo = ClientManager.imageInfoMap.get(path);
        }else {
            imageInfo = new ImageInfo(path);
            ClientManager.imageInfoMap.put(path, imageInfo);
        }
        return imageInfo.getHeight();
    }

}
