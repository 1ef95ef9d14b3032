// Stand-in for the host: the local player of the world.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.World;

public class Player implements Actor
{
	private WorldPoint location = new WorldPoint(0, 0, 0);
	private boolean idle = true;
	private int animation = -1;
	/** The id of the NPC the player is interacting with, if any. */
	private Integer interacting;

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void setWorldLocation(WorldPoint location)
	{
		this.location = location;
	}

	public LocalPoint getLocalLocation()
	{
		return LocalPoint.fromWorld(null, location);
	}

	public boolean isIdle()
	{
		return idle;
	}

	@Override
	public int getAnimation()
	{
		return animation;
	}

	public void setAnimation(int animation)
	{
		this.animation = animation;
	}

	public Actor getInteracting()
	{
		return interacting == null ? null : World.current.npcs.stream()
			.filter(npc -> npc.getId() == interacting).findFirst().orElse(null);
	}
}
