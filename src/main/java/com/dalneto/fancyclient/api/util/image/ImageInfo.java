/*
 * Holds one image, its pixel size and a texture location, loaded once in the constructor from
 * either a URL or a game resource. A path starting with "http" (so "https" too) is opened as a URL
 * and its texture location is registered on first request; any other path is read as a resource,
 * and that resource's location is returned directly.
 */
package com.dalneto.fancyclient.api.util.image;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.net.URL;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

public class ImageInfo {

    NativeImage nativeImage;

    DynamicTexture dynamicTexture;

    ResourceLocation resourceLocation;

    /** 要载入的素材路径(文件/网址) */
    String path;
    /** 是否是网址 */
    public boolean web;

    int width;

    int height;

    public ImageInfo(String path) {

        this.path = path;
        if(path.startsWith("http")){
            this.web = true;
            this.setUrl(path);
        }else {
            this.web = false;
            this.setPath(path);
        }

    }

    public void setUrl(String urlIn){
        try {
            URL url = new URL(urlIn);
            InputStream is = url.openStream();
            // If any step throws, the exception is dropped and fields assigned after that step
            // keep their defaults (null, or 0 for width and height).
            nativeImage = NativeImage.m_85058_(is);
            width = nativeImage.m_84982_();
            height = nativeImage.m_85084_();
            dynamicTexture = new DynamicTexture(nativeImage);
        }catch (Exception e){

        }
    }

    public void setPath(String path){
        // The location is set before the read and outside the try, so it is returned even when the
        // resource cannot be read, and an error while building it reaches the caller.
        resourceLocation = new ResourceLocation(path);
        try {
            InputStream is = Minecraft.m_91087_().m_91098_().m_142591_(resourceLocation).m_6679_();
            nativeImage = NativeImage.m_85058_(is);
            width = nativeImage.m_84982_();
            height = nativeImage.m_85084_();
        }catch (Exception e){

        }
    }

    /**
     * 取得材质
     * @return ResourceLocation
     */
    public ResourceLocation getResourceLocation(){

        // For URLs, the first call wraps the image in a DynamicTexture and registers it under the
        // "menu" prefix; later calls give the same location.
        if(web){

            try {
                // resourceLocation stays null until this registration succeeds, so after a
                // NullPointerException the fallback texture is returned and the next call tries
                // again.
                if(resourceLocation == null){
                    DynamicTexture dynamicTexture = new DynamicTexture(nativeImage);
                    resourceLocation = Minecraft.m_91087_().m_91097_().m_118490_("menu", dynamicTexture);
                }
                return resourceLocation;
            }catch (NullPointerException exception){
                return new ResourceLocation("textures/gui/demo_background.png");
            }

        }else {
            return resourceLocation;
        }

    }

    public NativeImage getNativeImage() {
        return nativeImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
