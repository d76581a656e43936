/*
 * Forge client implementation of the config screen helper. Background textures come from the mod's
 * metadata properties "configBackground" and "configListBackground", and both fall back to the
 * options background. The logo is read from the mod's logo file and registered as a dynamic
 * texture; if it cannot be loaded, a configapi placeholder is used. createConfigScreen walks every
 * loaded mod and resolves these three textures once for each mod that has tracked configs. It
 * captures them in the config screen factory it registers on that mod's container.
 */
package com.evladex.configapi.forge.platform;

import com.evladex.configapi.client.screen.ConfigTypeSelectionScreen;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigTracker;
import com.evladex.configapi.platform.services.IConfigScreenHelper;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModFileInfo;

@OnlyIn(Dist.CLIENT)
public class ForgeConfigScreenHelper implements IConfigScreenHelper {

    @Override
    public ResourceLocation getBackgroundTexture(String modId) {
        // An unknown modId gives null here, so the method returns the default texture instead of
        // failing.
        ModContainer container = ModList.get().getModContainerById(modId).orElse(null);
        if (container != null) {
            String background = (String) container.getModInfo().getModProperties().get("configBackground");
            if (background != null) {
                return new ResourceLocation(background);
            }
        }
        return new ResourceLocation("textures/gui/options_background.png");
    }

    @Override
    public ResourceLocation getListBackgroundTexture(String modId) {
        ModContainer container = ModList.get().getModContainerById(modId).orElse(null);
        if (container != null) {
            String listBackground = (String) container.getModInfo().getModProperties().get("configListBackground");
            if (listBackground != null) {
                return new ResourceLocation(listBackground);
            }
        }
        return new ResourceLocation("textures/gui/options_background.png");
    }

    @Override
    public ResourceLocation getModLogoLocation(String modId) {

        // Unlike the background lookups, an unknown modId throws here.
        ModContainer container = ModList.get().getModContainerById(modId)
                .orElseThrow(() -> new RuntimeException("The modId " + modId + " does not exist."));

        // A mod without a logo entry in its metadata goes straight to the placeholder at the end.
        if (container.getModInfo().getLogoFile().isPresent()) {
            String logoFile = container.getModInfo().getLogoFile().get();

            NativeImage nativeImage = null;
            TextureManager tm = Minecraft.m_91087_().m_91097_();
            IModFileInfo modFile = ModList.get().getModFileById(modId);
            // When the mod file is missing or the path does not exist, nativeImage stays null and
            // the placeholder is returned.
            if (modFile != null) {
                Path path = modFile.getFile().findResource(logoFile);
                try {

                    if (Files.exists(path)) {
                        // The stream is closed once the image has been read from it.
                        try (InputStream is = Files.newInputStream(path)) {
                            nativeImage = NativeImage.m_85058_(is);
                        }
                    }

                } catch (IOException e) {
                    // A read failure is not turned into the placeholder; it escapes as this
                    // RuntimeException, and the original exception is not attached.
                    throw new RuntimeException("There is no logo file");
                }
            }

            if (nativeImage != null) {
                // The texture key is the mod id plus "_modlogo", so mod id "examplemod" gives
                // "examplemod_modlogo". The location the texture manager returns is what the
                // caller receives.
                return tm.m_118490_(modId + "_modlogo", new DynamicTexture(nativeImage) {
                    // Uploads the logo with the mod's configured blur setting
                    @Override
                    public void m_117985_() {
                        this.m_117966_();
                        NativeImage image = this.m_117991_();
                        // If the texture holds no image, the override uploads nothing.
                        if (image != null) {
                            image.m_85013_(0, 0, 0, 0, 0, image.m_84982_(), image.m_85084_(), container.getModInfo().getLogoBlur(), false, false, false);
                        }
                    }
                });
            }
        }
        return new ResourceLocation("configapi", "textures/gui/widget/logo_background.png");
    }

    @Override
    public boolean createConfigScreen() {
        // A lambda cannot assign a local variable, so the flag is mutable; it ends true if at
        // least one mod got a screen.
        AtomicBoolean isCreated = new AtomicBoolean(false);
        ModList.get().forEachModContainer((modId, modContainer) -> {
            Map<String, Map<Config.ConfigType, LinkedHashSet<Config>>> configsByMod = ConfigTracker.get().getConfigsByMod();
            Map<Config.ConfigType, LinkedHashSet<Config>> modConfigs = configsByMod.get(modId);

            // Mods with no config map, or an empty one, are skipped before any textures are loaded
            // for them.
            if (modConfigs == null || modConfigs.isEmpty()) return;

            String displayName = modContainer.getModInfo().getDisplayName();
            ResourceLocation background = getBackgroundTexture(modId);
            ResourceLocation listBackground = getListBackgroundTexture(modId);
            // Can throw on a logo read failure, as described in getModLogoLocation.
            ResourceLocation logoLocation = getModLogoLocation(modId);

            // The factory receives the parent screen and builds a new selection screen on each
            // call, reusing the textures, display name and config map captured above.
            modContainer.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                    () -> new ConfigScreenHandler.ConfigScreenFactory((mc, screen) -> new ConfigTypeSelectionScreen(screen, background, listBackground, logoLocation, Component.m_237113_(displayName), modConfigs)));
            isCreated.set(true);
        });
        return isCreated.get();
    }


}
