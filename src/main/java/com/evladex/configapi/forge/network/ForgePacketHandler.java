/*
 * Carries config data to one player over a Forge channel named configapi:main. Any buffer, such as
 * one from ConfigNetwork.getConfigSync, is wrapped in a ConfigSyncPacket and sent with
 * sendToPlayer. On arrival, the decoder wraps the incoming buffer in a new packet, and the handler
 * passes it to ConfigNetwork.acceptSyncedConfig on the main thread. register must run before
 * anything is sent.
 */
package com.evladex.configapi.forge.network;

import com.evladex.configapi.config.ConfigNetwork;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class ForgePacketHandler {
    private static final SimpleChannel CHANNEL = ChannelBuilder.named(new ResourceLocation("configapi", "main")).networkProtocolVersion(1).simpleChannel();

    public static void register() {
        CHANNEL.messageBuilder(ConfigSyncPacket.class)
                .encoder(ConfigSyncPacket::encode)
                .decoder(ConfigSyncPacket::new)
                .consumerMainThread(ConfigSyncPacket::handle)
                .add();
    }

    public static <MSG> void sendToPlayer(MSG packet, ServerPlayer player) {
        CHANNEL.send(packet, PacketDistributor.PLAYER.with(player));
    }

    public static class ConfigSyncPacket {
        private final FriendlyByteBuf data;

        public ConfigSyncPacket(FriendlyByteBuf data) {
            this.data = data;
        }

        public void encode(FriendlyByteBuf buf) {
            // Copies the held buffer's readable bytes unchanged, so the receiver reads the name
            // and then the bytes in the order they were written.
            buf.writeBytes(this.data);
        }

        public void handle(CustomPayloadEvent.Context context) {
            ConfigNetwork.acceptSyncedConfig(this.data);
        }
    }
}
