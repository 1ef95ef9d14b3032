// Stand-in for the host: posted once on every game tick.
package net.runelite.api.events;

public class GameTick
{
}
