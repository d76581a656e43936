// Stand-in for Forge 49 (not the loader): a received packet's event, with its handling context.
package net.minecraftforge.event.network;

public class CustomPayloadEvent {
    public static class Context {
    }
}
