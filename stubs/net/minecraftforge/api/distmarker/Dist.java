// Stand-in for Forge 49 (not the loader): the physical side the game runs on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
