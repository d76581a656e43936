/*
 * Platform contract for resolving per-mod config screen textures and registering config screens,
 * with a report of whether any were created.
 */
package com.evladex.configapi.platform.services;

import net.minecraft.resources.ResourceLocation;

public interface IConfigScreenHelper {
    ResourceLocation getBackgroundTexture(String modId);
    ResourceLocation getListBackgroundTexture(String modId);
    ResourceLocation getModLogoLocation(String modId);
    boolean createConfigScreen();
}
