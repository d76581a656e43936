// Stand-in for Forge 49 (not the loader): builds a network channel.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;

public class ChannelBuilder {
    private ChannelBuilder() {
    }

    public static ChannelBuilder named(ResourceLocation name) {
        return new ChannelBuilder();
    }

    /**
     * Ignored here; Forge matches this version against the other side's.
     */
    public ChannelBuilder networkProtocolVersion(int version) {
        return this;
    }

    public SimpleChannel simpleChannel() {
        return new SimpleChannel();
    }
}
