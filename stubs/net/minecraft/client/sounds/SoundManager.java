// Stand-in for Minecraft 1.20.4 (not the game): the sound system; there is no sound here.
package net.minecraft.client.sounds;

public class SoundManager {
}
