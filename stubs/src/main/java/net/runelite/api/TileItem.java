// Stand-in for the host: an item lying on the ground; its actions are the item's inventory actions.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Interactable;
import net.unethicalite.api.Locatable;

public class TileItem extends Interactable implements Locatable
{
	private int quantity = 1;
	private WorldPoint location;

	public int getQuantity()
	{
		return quantity;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}
}
