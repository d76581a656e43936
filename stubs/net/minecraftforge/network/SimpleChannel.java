// Stand-in for Forge 49 (not the loader): a channel whose packets reach the client handler in this same process.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public <MSG> MessageBuilder<MSG> messageBuilder(Class<MSG> type) {
        return new MessageBuilder<>(type);
    }

    // Encodes the packet, decodes it as the receiving side would, and runs its handler on the client's main thread
    @SuppressWarnings("unchecked")
    public <MSG> void send(MSG message, PacketDistributor.PacketTarget target) {
        // The target is never read, so every packet reaches this client whichever player it names,
        // whereas Forge sends it only to that player's connection.
        MessageBuilder<MSG> registered = (MessageBuilder<MSG>) this.messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder.accept(message, buf);
        MSG received = registered.decoder.apply(buf);
        Minecraft.m_91087_().execute(() -> registered.consumer.accept(received, new CustomPayloadEvent.Context()));
    }

    public class MessageBuilder<MSG> {
        private final Class<MSG> type;
        private BiConsumer<MSG, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, MSG> decoder;
        private BiConsumer<MSG, CustomPayloadEvent.Context> consumer;

        private MessageBuilder(Class<MSG> type) {
            this.type = type;
        }

        public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, CustomPayloadEvent.Context> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            SimpleChannel.this.messages.put(this.type, this);
        }
    }
}
