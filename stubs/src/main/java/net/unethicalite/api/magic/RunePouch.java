// Stand-in for the host: the rune pouch carried and the runes in its slots.
package net.unethicalite.api.magic;

import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.World;

public class RunePouch
{
	public static boolean hasPouch()
	{
		return Inventory.contains(item -> item.getName() != null && item.getName().toLowerCase().contains("rune pouch"));
	}

	public enum RuneSlot
	{
		FIRST, SECOND, THIRD, FOURTH;

		public int getQuantity()
		{
			return World.current.runePouch[ordinal()];
		}
	}
}
