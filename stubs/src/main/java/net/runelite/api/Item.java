// Stand-in for the host: an item in the inventory, the equipment or the bank of the world.
package net.runelite.api;

import net.unethicalite.api.Interactable;
import net.unethicalite.client.World;

public class Item extends Interactable
{
	private int quantity = 1;
	private boolean tradable = true;
	/** The equipment slot the item is worn in, -1 when it is not worn. */
	private int slot = -1;

	public int getQuantity()
	{
		return quantity;
	}

	public boolean isTradable()
	{
		return tradable;
	}

	public int getSlot()
	{
		return slot;
	}

	/** A copy of the item with another quantity, as it is taken out of the bank. */
	public Item withQuantity(int quantity)
	{
		Item copy = new Item();
		copy.id = id;
		copy.name = name;
		copy.actions = actions;
		copy.tradable = tradable;
		copy.slot = slot;
		copy.quantity = quantity;
		return copy;
	}

	public void useOn(Item target)
	{
		World.act("use " + name + " on " + target.getName());
	}
}
