// Stand-in for the host: named places of the world.
package com.openosrs.client.game;

import net.runelite.api.coords.WorldArea;

public enum WorldLocation
{
	FEROX_ENCLAVE(new WorldArea(3123, 3616, 37, 36, 0)),
	RELLEKKA_POH_PORTAL(new WorldArea(2668, 3629, 4, 4, 0));

	private final WorldArea worldArea;

	WorldLocation(WorldArea worldArea)
	{
		this.worldArea = worldArea;
	}

	public WorldArea getWorldArea()
	{
		return worldArea;
	}
}
