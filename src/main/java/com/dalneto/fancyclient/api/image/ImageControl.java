/*
 * Gives lookup-or-load access to images by path. Each accessor takes the ImageInfo cached in
 * ImageManager.imageInfoMap, or builds one and caches it, and then returns one of its properties.
 * Building an ImageInfo loads the image, so the first call for a path does that loading on the
 * calling thread, and for http paths this means a network read.
 */
package com.dalneto.fancyclient.api.image;

import com.dalneto.fancyclient.manager.ImageManager;

import net.minecraft.client.texture.NativeImage;
import net.minecraft.util.Identifier;

public class ImageControl {

    /**
     * For a web image, the texture is registered during this call, so the identifier returned is
     * the registered one.
     */
    public static Identifier getIdentifier(String path){
        ImageInfo imageInfo;
        if(ImageManager.imageInfoMap.containsKey(path)){
            imageInfo = ImageManager.imageInfoMap.get(path);
        }else {
            imageInfo =new ImageInfo(path);
            ImageManager.imageInfoMap.put(path, imageInfo);
        }
        return imageInfo.getIdentifier();
    }

    public static NativeImage getNativeImage(String path){
        ImageInfo imageInfo;
        if(ImageManager.imageInfoMap.containsKey(path)){
            imageInfo = ImageManager.imageInfoMap.get(path);
        }else {
            imageInfo =new ImageInfo(path);
            ImageManager.imageInfoMap.put(path, imageInfo);
        }
        return imageInfo.getNativeImage();
    }

    /**
     * Width and height stay 0 when loading failed, because ImageInfo only sets them after a
     * successful read.
     */
    public static int getWidth(String path){
        ImageInfo imageInfo;
        if(ImageManager.imageInfoMap.containsKey(path)){
            imageInfo = ImageManager.imageInfoMap.get(path);
        }else {
            imageInfo =new ImageInfo(path);
            ImageManager.imageInfoMap.put(path, imageInfo);
        }
        return imageInfo.getWidth();
    }

    public static int getHeight(String path){
        ImageInfo imageInfo;
        if(ImageManager.imageInfoMap.containsKey(path)){
            imageInfo = ImageManager.imageInfoMap.get(path);
        }else {
            imageInfo =new ImageInfo(path);
            ImageManager.imageInfoMap.put(path, imageInfo);
        }
        return imageInfo.getHeight();
    }



}
