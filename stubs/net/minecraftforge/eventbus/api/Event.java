// Stand-in for Forge 49 (not the loader): the base of all events.
package net.minecraftforge.eventbus.api;

public class Event {
}
