// Stand-in for Minecraft 1.20.4 (not the game): render state switches; there is no GPU here.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Empty here, unlike the game, which enables GL blending.
     */
    public static void enableBlend() {
    }

    public static void enableDepthTest() {
    }
}
