// Stand-in for the host: an item's definition, as far as the plug-in reads it.
package net.runelite.api;

public class ItemComposition
{
	private final String[] inventoryActions;

	public ItemComposition(String[] inventoryActions)
	{
		this.inventoryActions = inventoryActions;
	}

	public String[] getInventoryActions()
	{
		return inventoryActions;
	}
}
