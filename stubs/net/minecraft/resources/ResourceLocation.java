// Stand-in for Minecraft 1.20.4 (not the game): a namespaced resource name, "ns:path".
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * No character checks here; the game throws on an invalid location.
     */
    public ResourceLocation(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
