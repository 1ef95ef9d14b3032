// Stand-in for the host: the game client, answering from the world of the stand-in.
package net.runelite.api;

import java.util.List;
import java.util.stream.Stream;
import net.runelite.api.coords.LocalPoint;
import net.unethicalite.api.Interactable;
import net.unethicalite.client.World;

public class Client
{
	private World world()
	{
		return World.current;
	}

	public boolean isInInstancedRegion()
	{
		return world().instanced;
	}

	public int[] getMapRegions()
	{
		return world().mapRegions;
	}

	public int getTickCount()
	{
		return world().tick;
	}

	public int getPlane()
	{
		return world().player.getWorldLocation().getPlane();
	}

	public Player getLocalPlayer()
	{
		return world().player;
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return world().boostedLevel(skill);
	}

	public int getRealSkillLevel(Skill skill)
	{
		return world().level(skill);
	}

	public GameState getGameState()
	{
		return world().loading ? GameState.LOADING : GameState.LOGGED_IN;
	}

	public LocalPoint getLocalDestinationLocation()
	{
		return world().destination == null ? null : LocalPoint.fromWorld(this, world().destination);
	}

	/** The definition of an item that the world holds somewhere, or null for an unknown id. */
	public ItemComposition getItemComposition(int id)
	{
		World w = world();
		return Stream.of(w.inventory, w.equipment, w.bank, w.groundItems)
			.flatMap(List::stream)
			.map(Interactable.class::cast)
			.filter(item -> item.getId() == id)
			.findFirst()
			.map(item -> new ItemComposition(item.getActions()))
			.orElse(null);
	}
}
