// Stand-in for the host: queries over the objects of the scene.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Predicate;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.World;

public class TileObjects
{
	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		return Entities.nearest(World.current.objects, filter);
	}

	public static TileObject getNearest(int... ids)
	{
		return getNearest(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
	}

	/** The matching object nearest to the given tile. */
	public static TileObject getNearest(WorldPoint to, Predicate<TileObject> filter)
	{
		return World.current.objects.stream().filter(filter)
			.min(Comparator.comparingInt(object -> object.getWorldLocation().distanceTo(to)))
			.orElse(null);
	}
}
