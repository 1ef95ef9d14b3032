// Stand-in for the host: teleports to the player's house with a house tablet (item 8013).
package net.unethicalite.api.movement.pathfinder;

import net.unethicalite.api.items.Inventory;

public class TeleportLoader
{
	public static boolean canEnterHouse()
	{
		return Inventory.contains(8013);
	}

	public static void enterHouse()
	{
		Inventory.getFirst(8013).interact("Break");
	}
}
