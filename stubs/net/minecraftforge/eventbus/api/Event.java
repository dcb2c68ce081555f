// Stand-in for Forge's Event (47.x): the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
}
