// Stand-in for the host: queries over the world's NPCs.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.function.Predicate;
import net.runelite.api.NPC;
import net.unethicalite.client.World;

public class NPCs
{
	public static NPC getNearest(Predicate<NPC> filter)
	{
		return Entities.nearest(World.current.npcs, filter);
	}

	public static NPC getNearest(int... ids)
	{
		return getNearest(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
	}

	public static NPC getNearest(String... names)
	{
		return getNearest(npc -> Arrays.asList(names).contains(npc.getName()));
	}
}
