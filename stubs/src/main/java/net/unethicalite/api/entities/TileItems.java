// Stand-in for the host: queries over the items on the ground.
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.TileItem;
import net.unethicalite.client.World;

public class TileItems
{
	public static List<TileItem> getAll()
	{
		return World.current.groundItems;
	}

	public static List<TileItem> getAll(Predicate<TileItem> filter)
	{
		return getAll().stream().filter(filter).collect(Collectors.toList());
	}

	public static TileItem getNearest(Predicate<TileItem> filter)
	{
		return Entities.nearest(getAll(), filter);
	}
}
