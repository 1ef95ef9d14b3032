// Stand-in for the host: the world's varbits and varps.
package net.unethicalite.api.game;

import net.unethicalite.client.World;

public class Vars
{
	public static int getBit(int id)
	{
		return World.current.varbits.getOrDefault(id, 0);
	}

	public static int getVarp(int id)
	{
		return World.current.varps.getOrDefault(id, 0);
	}
}
