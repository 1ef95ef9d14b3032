// Stand-in for the host: the local player's combat state, read from the world's skills, varps and varbits
// (poison varp 102: venom from 1000000; antifire varbit 3981, super antifire varbit 6101;
// special attack energy varp 300 in tenths, special attack on varp 301).
package net.unethicalite.api.game;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.World;

public class Combat
{
	public static int getCurrentHealth()
	{
		return Skills.getBoostedLevel(Skill.HITPOINTS);
	}

	public static int getMissingHealth()
	{
		return Skills.getLevel(Skill.HITPOINTS) - getCurrentHealth();
	}

	public static boolean isPoisoned()
	{
		return Vars.getVarp(102) > 0;
	}

	public static boolean isVenomed()
	{
		return Vars.getVarp(102) >= 1000000;
	}

	public static boolean isAntifired()
	{
		return Vars.getBit(3981) > 0;
	}

	public static boolean isSuperAntifired()
	{
		return Vars.getBit(6101) > 0;
	}

	public static int getSpecEnergy()
	{
		return Vars.getVarp(300) / 10;
	}

	public static boolean isSpecEnabled()
	{
		return Vars.getVarp(301) == 1;
	}

	public static void toggleSpec()
	{
		World.act("toggle special attack");
		// The varp flips at once here; in the game it changes only when the server updates it.
		World.current.varps.put(301, isSpecEnabled() ? 0 : 1);
	}

	/**
	 * Drinks the first boosting potion carried whose skill is boosted by less than the given
	 * percentage of what the potion gives, and boosts its skills; true when it drank one.
	 */
	public static boolean drinkBoostingPotion(int percent)
	{
		for (BoostingPotion potion : BoostingPotion.values())
		{
			Skill skill = potion.getSkills()[0];
			Item item = Inventory.getFirst(i -> i.getName() != null && i.getName().startsWith(potion.getName()));
			if (item != null && Skills.getBoostedLevel(skill) - Skills.getLevel(skill) < potion.getBoostAmount(skill) * percent / 100)
			{
				item.interact("Drink");
				for (Skill boosted : potion.getSkills())
				{
					// Levels rise at once here; in the game the server sets them later.
					World.current.boosted.put(boosted, Skills.getLevel(boosted) + potion.getBoostAmount(boosted));
				}
				return true;
			}
		}
		return false;
	}
}
