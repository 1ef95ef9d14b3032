// Stand-in for the host: queries over the world's inventory (28 slots, one item a slot).
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Item;
import net.unethicalite.client.World;

public class Inventory
{
	public static List<Item> getAll()
	{
		return World.current.inventory;
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return getAll().stream().filter(filter).findFirst().orElse(null);
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	public static boolean contains(int... ids)
	{
		return getFirst(ids) != null;
	}

	public static boolean contains(String... names)
	{
		return contains(item -> Arrays.asList(names).contains(item.getName()));
	}

	public static int getCount(Predicate<Item> filter)
	{
		return getCount(false, filter);
	}

	/** The number of matching items, or with stacks the sum of their quantities. */
	public static int getCount(boolean stacks, Predicate<Item> filter)
	{
		return getAll().stream().filter(filter).mapToInt(item -> stacks ? item.getQuantity() : 1).sum();
	}

	public static int getFreeSlots()
	{
		// Can go negative here, as withdrawals add entries without a cap; the game's inventory has
		// 28 slots.
		return 28 - getAll().size();
	}

	public static boolean isFull()
	{
		return getFreeSlots() <= 0;
	}

	public static void interact(Predicate<Item> filter, String action)
	{
		Item item = getFirst(filter);
		if (item != null)
		{
			item.interact(action);
		}
	}
}
