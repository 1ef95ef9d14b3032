// Stand-in for the host: the chat dialog of the world.
package net.unethicalite.api.widgets;

import net.unethicalite.client.World;

public class Dialog
{
	public static boolean canContinue()
	{
		return World.current.dialogContinue;
	}

	public static boolean isViewingOptions()
	{
		return World.current.dialogOptions;
	}

	public static boolean isEnterInputOpen()
	{
		return World.current.dialogEnterInput;
	}

	/**
	 * Only logged here; the host selects the option.
	 */
	public static void chooseOption(int index)
	{
		World.act("choose option " + index);
	}

	public static void enterAmount(int amount)
	{
		World.act("enter amount " + amount);
	}
}
