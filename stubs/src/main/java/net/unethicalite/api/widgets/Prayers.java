// Stand-in for the host: the player's active prayers.
package net.unethicalite.api.widgets;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Prayer;
import net.unethicalite.client.World;

public class Prayers
{
	public static boolean anyActive()
	{
		return !World.current.activePrayers.isEmpty();
	}

	public static void disableAll()
	{
		World.act("disable all prayers");
		World.current.activePrayers.clear();
	}

	public static void flick(List<Prayer> prayers)
	{
		World.act("flick " + prayers);
		World.current.activePrayers = new ArrayList<>(prayers);
	}
}
