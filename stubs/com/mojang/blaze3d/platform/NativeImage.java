// Stand-in for Minecraft 1.20.4 (not the game): a decoded image, read with the JDK's ImageIO.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) {
        this.image = image;
    }

    public static NativeImage m_85058_(InputStream input) throws IOException {
        BufferedImage image = ImageIO.read(input);
        if (image == null) {
            throw new IOException("Not an image the JDK can decode");
        }
        return new NativeImage(image);
    }

    public int m_84982_() {
        return this.image.getWidth();
    }

    public int m_85084_() {
        return this.image.getHeight();
    }

    // No GPU: nothing to upload to
    public void m_85013_(int level, int x, int y, int skipX, int skipY, int width, int height, boolean blur, boolean clamp, boolean mipmap, boolean autoClose) {
    }
}
