/*
 * Holds one shared static map from string keys to ImageInfo entries.
 */
package com.dalneto.fancyclient.manager;

import com.dalneto.fancyclient.api.image.ImageInfo;

import java.util.HashMap;
import java.util.Map;

public class ImageManager {

    public static Map<String, ImageInfo> imageInfoMap = new HashMap<>();

}
