// Stand-in for the host: a tile given by its region and its place in that region.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

public class RegionPoint
{
	private final int regionId;
	private final int x;
	private final int y;
	private final int plane;

	public RegionPoint(int regionId, int x, int y, int plane)
	{
		this.regionId = regionId;
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public WorldPoint toWorld()
	{
		return new WorldPoint(((regionId >> 8) << 6) + x, ((regionId & 0xFF) << 6) + y, plane);
	}
}
