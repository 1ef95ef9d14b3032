// Stand-in for the host: a quantity of one item, as in an NPC's loot (read from the world's events).
package net.runelite.client.game;

public class ItemStack
{
	private int id;
	private int quantity;

	public int getId()
	{
		return id;
	}

	public int getQuantity()
	{
		return quantity;
	}
}
