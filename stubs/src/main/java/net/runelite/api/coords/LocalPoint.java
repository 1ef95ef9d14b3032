// Stand-in for the host: a point of the scene in 1/128 tile units; this stand-in's scene starts at tile (0, 0).
package net.runelite.api.coords;

import net.runelite.api.Client;

public class LocalPoint
{
	private final int x;
	private final int y;

	public LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		return new LocalPoint(point.getX() * 128 + 64, point.getY() * 128 + 64);
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}
}
