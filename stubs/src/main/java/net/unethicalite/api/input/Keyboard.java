// Stand-in for the host: typing.
package net.unethicalite.api.input;

import net.unethicalite.client.World;

public class Keyboard
{
	/**
	 * Only logged here; the host types the key.
	 */
	public static void type(char key)
	{
		World.act("type '" + key + "'");
	}

	public static void type(int number)
	{
		World.act("type " + number);
	}
}
