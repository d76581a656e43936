// Stand-in for Forge 49 (not the loader): a setup event posted on the mod event bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
