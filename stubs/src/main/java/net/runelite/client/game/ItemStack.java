// Stand-in for the host: a quantity of one item, as in an NPC's loot.
package net.runelite.client.game;

public class ItemStack
{
	private final int id;
	private final int quantity;

	public ItemStack(int id, int quantity)
	{
		this.id = id;
		this.quantity = quantity;
	}

	public int getId()
	{
		return id;
	}

	public int getQuantity()
	{
		return quantity;
	}
}
