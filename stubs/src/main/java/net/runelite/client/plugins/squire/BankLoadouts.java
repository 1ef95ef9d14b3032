// Stand-in for the task framework: withdraws what a bank loadout misses from the open bank.
package net.runelite.client.plugins.squire;

import java.util.Arrays;
import java.util.stream.IntStream;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;

public class BankLoadouts
{
	/** Takes every missing item from the open bank; true when the loadout is complete afterwards. */
	public static boolean withdrawWithRetries(BankLoadout loadout, int retries)
	{
		if (!Bank.isOpen())
		{
			return false;
		}
		IntStream.concat(Arrays.stream(loadout.getInventorySetup().getIds()), Arrays.stream(loadout.getEquipmentSetup().getIds()))
			.distinct()
			.forEach(id -> Bank.withdraw(id, loadout.missing(id)));
		return !loadout.needsToBank();
	}
}
