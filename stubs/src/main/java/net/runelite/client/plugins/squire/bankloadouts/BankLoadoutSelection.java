// Stand-in for the task framework: the config value that holds the selected bank loadout.
package net.runelite.client.plugins.squire.bankloadouts;

public class BankLoadoutSelection
{
	private BankLoadout selected = new BankLoadout();

	public <T> T selected(Class<T> type)
	{
		return type.cast(selected);
	}
}
