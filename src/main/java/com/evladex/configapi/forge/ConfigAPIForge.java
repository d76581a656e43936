/*
 * Mod entry point for Forge. The constructor runs ConfigAPI.init first and then subscribes to two
 * buses. Client and common setup listeners go on the mod bus, and the server start, player login
 * and server stop listeners go on the game bus. Client setup loads the client configs before it
 * queues config screen creation. Server start and server stop bracket the server config lifetime
 * through ConfigEvents. On login, the sync buffers for the joining player are sent one packet
 * each.
 */
package com.evladex.configapi.forge;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.config.ConfigEvents;
import com.evladex.configapi.config.ConfigNetwork;
import com.evladex.configapi.forge.network.ForgePacketHandler;
import com.evladex.configapi.platform.Services;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("configapi")
public class ConfigAPIForge {

    public ConfigAPIForge()  {
        ConfigAPI.init();

        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Registered through method references, so the handlers can stay private.
        eventBus.addListener(this::onClientSetup); // Client
        eventBus.addListener(this::onCommonSetup); // Server and Client

        MinecraftForge.EVENT_BUS.addListener(this::onServerAboutToStart);
        MinecraftForge.EVENT_BUS.addListener(this::onPlayerLoggedIn);
        MinecraftForge.EVENT_BUS.addListener(this::onServerStopped);
    }

    @SuppressWarnings("unused")
    private void onClientSetup(FMLClientSetupEvent event) {
        ConfigEvents.onClientLoad();
        // Screen creation is handed to execute rather than run inline, and it is skipped when no
        // screen helper service is present.
        Minecraft.m_91087_().execute(() -> {
            if(Services.CONFIG_SCREEN != null) Services.CONFIG_SCREEN.createConfigScreen();
        });
    }

    @SuppressWarnings("unused")
    private void onCommonSetup(FMLCommonSetupEvent event) {
        // Runs on both sides so that the client can receive the sync packets this class sends from
        // the server.
        ForgePacketHandler.register();
    }

    @SuppressWarnings("unused")
    private void onServerAboutToStart(ServerAboutToStartEvent event) {
        ConfigEvents.onServerLoad(event.getServer());
    }

    @SuppressWarnings("unused")
    private void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern test filters out any entity that is not a server-side player, so nothing is
        // sent for those.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Each buffer in the list goes out as its own ConfigSyncPacket, so three buffers mean
            // three packets to the same player.
            List<FriendlyByteBuf> configData = ConfigNetwork.getConfigSync();
            if (!configData.isEmpty()) {
                for (FriendlyByteBuf configDatum : configData) {
                    ForgePacketHandler.sendToPlayer(new ForgePacketHandler.ConfigSyncPacket(configDatum), serverPlayer);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    private void onServerStopped(ServerStoppedEvent event) {
        ConfigEvents.onUnloadServer();
    }

}
