/*
 * Lets a type supply the texture location drawn as its background.
 */
package com.evladex.configapi.client;

import net.minecraft.resources.ResourceLocation;

public interface IBackgroundTexture {
    ResourceLocation getBackgroundTexture();
}
