// Stand-in for the host: an NPC of the world.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Interactable;
import net.unethicalite.api.Locatable;

public class NPC extends Interactable implements Actor
{
	private WorldPoint location;
	private int size = 1;
	private int healthRatio = -1;
	private int healthScale = -1;
	private boolean dead;
	private int animation = -1;

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(location, size, size);
	}

	public int getHealthRatio()
	{
		return healthRatio;
	}

	public int getHealthScale()
	{
		return healthScale;
	}

	public boolean isDead()
	{
		return dead;
	}

	@Override
	public int getAnimation()
	{
		return animation;
	}

	public int distanceTo(Locatable other)
	{
		return getWorldArea().distanceTo(other.getWorldLocation());
	}
}
