// Stand-in for the host: the world's bank.
package net.unethicalite.api.items;

import net.runelite.api.Item;
import net.unethicalite.client.World;

public class Bank
{
	public static boolean isOpen()
	{
		return World.current.bankOpen;
	}

	public static boolean isPinWindowOpen()
	{
		return World.current.bankPinOpen;
	}

	public static void close()
	{
		World.act("close bank");
		World.current.bankOpen = false;
	}

	/** Moves the amount of the item from the bank into the inventory, when the bank holds it. */
	public static void withdraw(int id, int amount)
	{
		Item item = World.current.bank.stream().filter(i -> i.getId() == id).findFirst().orElse(null);
		if (amount > 0 && item != null)
		{
			World.act("withdraw " + item.getName() + " x" + amount);
			// The bank keeps the stack here; the game removes withdrawn items.
			World.current.inventory.add(item.withQuantity(amount));
		}
	}
}
