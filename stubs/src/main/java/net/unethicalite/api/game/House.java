// Stand-in for the host: the player's house; its pool and jewellery box are objects of the scene.
package net.unethicalite.api.game;

import com.openosrs.client.game.WorldLocation;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.client.World;

public class House
{
	public static boolean isInside()
	{
		return World.current.insideHouse;
	}

	public static WorldLocation getHouseLocation()
	{
		return World.current.houseLocation;
	}

	public static TileObject getJewelryBox()
	{
		return find("jewellery box");
	}

	/** A pool stands in the house and the player misses hit points, prayer or special attack energy. */
	public static boolean isPoolDrinkUseful()
	{
		return isInside() && find("pool of") != null && (Combat.getMissingHealth() > 0
			|| Skills.getBoostedLevel(Skill.PRAYER) < Skills.getLevel(Skill.PRAYER) || Combat.getSpecEnergy() < 100);
	}

	public static boolean drinkFromPool()
	{
		TileObject pool = find("pool of");
		if (pool == null)
		{
			return false;
		}
		pool.interact("Drink");
		return true;
	}

	private static TileObject find(String name)
	{
		return isInside() ? TileObjects.getNearest(o -> o.getName() != null && o.getName().toLowerCase().contains(name)) : null;
	}
}
