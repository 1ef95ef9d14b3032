// Stand-in for the host: a player or an NPC.
package net.runelite.api;

import net.unethicalite.api.Locatable;

public interface Actor extends Locatable
{
	int getAnimation();
}
