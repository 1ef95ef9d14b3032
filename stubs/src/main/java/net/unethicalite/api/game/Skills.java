// Stand-in for the host: the local player's skill levels.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.World;

public class Skills
{
	public static int getLevel(Skill skill)
	{
		return World.current.level(skill);
	}

	public static int getBoostedLevel(Skill skill)
	{
		return World.current.boostedLevel(skill);
	}
}
