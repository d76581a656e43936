// Stand-in for Minecraft 1.20.4 (not the game): a player.
package net.minecraft.world.entity.player;

public class Player {
}
