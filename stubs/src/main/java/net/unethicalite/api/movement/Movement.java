// Stand-in for the host: walking; the player does not move here, the destination is kept for the tile overlay.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.World;

public class Movement
{
	public static void walkTo(WorldPoint point)
	{
		World.act("walk to " + point);
		World.current.destination = point;
	}

	public static void setDestination(WorldPoint point)
	{
		World.act("set destination " + point);
		World.current.destination = point;
	}

	/** A new walk is due while the player stands idle. */
	public static boolean shouldWalk()
	{
		return Players.getLocal().isIdle();
	}
}
