// Stand-in for the task framework: the item ids of one side of a bank loadout; an id listed twice is wanted twice.
package net.runelite.client.plugins.squire.bankloadouts;

public class ItemSetup
{
	private int[] ids = {};

	public int[] getIds()
	{
		return ids;
	}
}
