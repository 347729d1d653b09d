// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.client.texture.NativeImage: a decoded image
// (PNG and the other formats javax.imageio reads).
package net.minecraft.client.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * A heap BufferedImage that needs no closing in this stub, unlike Minecraft's NativeImage, which
 * owns native memory and is AutoCloseable.
 */
public final class NativeImage {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) {
        this.image = image;
    }

    public static NativeImage read(InputStream stream) throws IOException {
        try (stream) {
            BufferedImage image = ImageIO.read(stream);
            if (image == null) {
                throw new IOException("Bad image");
            }
            return new NativeImage(image);
        }
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }
}
