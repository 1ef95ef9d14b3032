// Stand-in for the task framework: the inventory and equipment items a loadout wants, compared with the world.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.Arrays;
import java.util.stream.IntStream;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

public class BankLoadout
{
	private ItemSetup inventorySetup = new ItemSetup();
	private ItemSetup equipmentSetup = new ItemSetup();

	public ItemSetup getInventorySetup()
	{
		return inventorySetup;
	}

	public ItemSetup getEquipmentSetup()
	{
		return equipmentSetup;
	}

	/** How many more of the item the world must get, worn or carried, for the loadout to be complete. */
	public int missing(int id)
	{
		int wanted = (int) IntStream.concat(Arrays.stream(inventorySetup.getIds()), Arrays.stream(equipmentSetup.getIds()))
			.filter(want -> want == id).count();
		int held = Inventory.getCount(true, item -> item.getId() == id) + (Equipment.contains(id) ? 1 : 0);
		return Math.max(0, wanted - held);
	}

	public boolean needsToBank()
	{
		return IntStream.concat(Arrays.stream(inventorySetup.getIds()), Arrays.stream(equipmentSetup.getIds()))
			.anyMatch(id -> missing(id) > 0);
	}
}
