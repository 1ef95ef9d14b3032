// Stand-in for the host: casts a spell on a target.
package net.unethicalite.api.magic;

import net.unethicalite.api.Interactable;
import net.unethicalite.client.World;

public class Magic
{
	public static void cast(Spell spell, Interactable target)
	{
		World.act("cast " + spell + " on " + target.getName());
	}
}
