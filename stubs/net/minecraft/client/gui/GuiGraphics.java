// Stand-in for Minecraft 1.20.4 (not the game): the renderer, which prints what it is asked to draw.
package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Nothing is drawn: each call prints one line to the stream, unlike the game's class, which
 * renders to the screen.
 */
public class GuiGraphics {
    private final PrintStream out;

    public GuiGraphics(PrintStream out) {
        this.out = out;
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        this.out.printf("text \"%s\" at %d,%d color %06x%n", text, x, y, color & 0xffffff);
        return x + font.m_92895_(text);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        this.out.printf("text %s at %d,%d color %06x%n", text, x, y, color & 0xffffff);
        return x + font.m_92852_(text);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        this.out.printf("centered text %s at %d,%d color %06x%n", text, x, y, color & 0xffffff);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        this.out.printf("fill %d,%d to %d,%d color %08x%n", x1, y1, x2, y2, color);
    }

    /**
     * z is neither used nor printed, whereas the game draws the gradient at that depth.
     */
    public void m_285978_(RenderType renderType, int x1, int y1, int x2, int y2, int colorFrom, int colorTo, int z) {
        this.out.printf("gradient %s %d,%d to %d,%d color %08x to %08x%n", renderType, x1, y1, x2, y2, colorFrom, colorTo);
    }

    public void m_280246_(float red, float green, float blue, float alpha) {
        this.out.println("color " + red + "," + green + "," + blue + "," + alpha);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        this.out.printf("texture %s at %d,%d size %dx%d%n", texture, x, y, width, height);
    }

    public void m_280398_(ResourceLocation texture, int x, int y, int blitOffset, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        this.out.printf("texture %s at %d,%d size %dx%d%n", texture, x, y, width, height);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        this.out.printf("texture %s at %d,%d size %dx%d%n", texture, x, y, width, height);
    }

    // How Screen shows the tooltip of the pass
    public void renderTooltip(Font font, Component text, int x, int y) {
        this.out.printf("tooltip %s at %d,%d%n", text, x, y);
    }
}
