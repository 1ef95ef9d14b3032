// Stand-in for the host: an object of the scene. Using "Bank" on a bank opens the world's bank.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Interactable;
import net.unethicalite.api.Locatable;
import net.unethicalite.client.World;

public class TileObject extends Interactable implements Locatable
{
	private WorldPoint location;

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	@Override
	public void interact(String action)
	{
		super.interact(action);
		if ("Bank".equals(action) && hasAction(action))
		{
			World.current.bankOpen = true;
		}
	}
}
