// Stand-in for the host: queries over the items the player wears.
package net.unethicalite.api.items;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.client.World;

public class Equipment
{
	public static Item fromSlot(EquipmentInventorySlot slot)
	{
		return World.current.equipment.stream().filter(item -> item.getSlot() == slot.getSlotIdx()).findFirst().orElse(null);
	}

	public static boolean contains(int id)
	{
		return World.current.equipment.stream().anyMatch(item -> item.getId() == id);
	}
}
