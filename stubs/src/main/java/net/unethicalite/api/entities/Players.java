// Stand-in for the host: the players of the world; only the local one is modelled.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.unethicalite.client.World;

public class Players
{
	public static Player getLocal()
	{
		return World.current.player;
	}
}
