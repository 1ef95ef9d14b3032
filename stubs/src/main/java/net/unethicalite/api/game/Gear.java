// Stand-in for the host: wears the carried items with the given ids; what they replace goes to the inventory.
package net.unethicalite.api.game;

import java.util.List;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.World;

public class Gear
{
	public static void swapTo(int... ids)
	{
		List<Item> inventory = World.current.inventory;
		List<Item> equipment = World.current.equipment;
		for (int id : ids)
		{
			Item item = Inventory.getFirst(id);
			if (item == null)
			{
				continue;
			}
			World.act("equip " + item.getName());
			// Items move at once here; in game, only on a later tick.
			inventory.remove(item);
			equipment.stream().filter(worn -> worn.getSlot() == item.getSlot()).findFirst().ifPresent(worn ->
			{
				equipment.remove(worn);
				inventory.add(worn);
			});
			equipment.add(item);
		}
	}
}
