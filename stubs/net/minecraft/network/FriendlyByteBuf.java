// Stand-in for Minecraft 1.20.4 (not the game): a view of a netty byte buffer with the game's string and byte-array forms.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

import java.nio.charset.StandardCharsets;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    public FriendlyByteBuf m_130070_(String text) {
        m_130087_(text.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public String m_130277_() {
        return new String(m_130052_(), StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130087_(byte[] bytes) {
        // A plain int length here; the game writes the length as a VarInt.
        writeInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public byte[] m_130052_() {
        byte[] bytes = new byte[readInt()];
        readBytes(bytes);
        return bytes;
    }
}
