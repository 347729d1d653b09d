/*
 * Loads one image, either from an http URL or from the game's resource manager, and keeps its
 * NativeImage, its size and an Identifier for drawing it. The constructor picks the source from
 * the path prefix. URL images get a NativeImageBackedTexture whose identifier is registered lazily
 * in getIdentifier, while resource images already have their identifier from setPath. Load
 * failures are printed and leave the fields at their defaults.
 */
package com.dalneto.fancyclient.api.image;

import com.dalneto.fancyclient.FancyClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import net.minecraft.client.texture.NativeImage;
import net.minecraft.client.texture.NativeImageBackedTexture;
import net.minecraft.util.Identifier;

public class ImageInfo {

    NativeImage nativeImage;

    Identifier identifier;

    NativeImageBackedTexture texture;

    String path;

    /**
     * True for http paths, which makes getIdentifier register the texture lazily.
     */
    public boolean web;

    int width;

    int height;

    public ImageInfo(String path){
        // A null path takes the resource route, where setPath falls back to the transparent colour
        // texture.
        if(path == null){
            web = false;
            this.setPath(path);
            return;
        }
        this.path = path;
        if(path.startsWith("http")){
            web = true;
            this.setUrl(path);
        }else {
            web = false;
            this.setPath(path);
        }

    }

    public void setUrl(String urlIn){
        try {
            URL url = new URL(urlIn);
            InputStream is = url.openStream();
            nativeImage = NativeImage.read(is);
            width = nativeImage.getWidth();
            height = nativeImage.getHeight();
            texture = new NativeImageBackedTexture(nativeImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setPath(String path){
        if(path != null && !path.isEmpty()){
            if(path.startsWith("fancyclient/")){
                // Strips the 12-character prefix, so fancyclient/textures/a.png becomes namespace
                // fancyclient with path textures/a.png.
                path = path.substring(12);
                identifier = new Identifier("fancyclient", path);
            }else {
                identifier = new Identifier(path);
            }
        }else {
            identifier = new Identifier("fancyclient", "textures/gui/color/transparent.png");
        }
        try {
            InputStream is = FancyClient.minecraft.getResourceManager().getResource(identifier).getInputStream();
            nativeImage = NativeImage.read(is);
            width = nativeImage.getWidth();
            height = nativeImage.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Identifier getIdentifier() {
        if(web){
            try {
                // Registered once; later calls give the same identifier.
                if(identifier == null){
                    identifier = FancyClient.minecraft.getTextureManager().registerDynamicTexture("menu", texture);
                }
                return identifier;
            }catch (NullPointerException exception){
                return new Identifier("textures/gui/demo_background.png");
            }

        }
        return identifier;
    }

    public NativeImage getNativeImage(){
        return nativeImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
