// Stand-in for the host: a tile of the world. An instance here keeps the tiles of the real world.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;
import net.runelite.api.Client;
import net.unethicalite.api.Locatable;

public class WorldPoint implements Locatable
{
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane)
	{
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public static WorldPoint fromLocalInstance(Client client, LocalPoint local)
	{
		return new WorldPoint(local.getX() / 128, local.getY() / 128, client.getPlane());
	}

	public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint point)
	{
		return List.of(point);
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getPlane()
	{
		return plane;
	}

	public int getRegionID()
	{
		return ((x >> 6) << 8) | (y >> 6);
	}

	public WorldPoint dy(int dy)
	{
		return new WorldPoint(x, y + dy, plane);
	}

	public WorldArea toWorldArea()
	{
		return new WorldArea(this, 1, 1);
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return this;
	}

	public int distanceTo(Locatable other)
	{
		return toWorldArea().distanceTo(other.getWorldLocation());
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof WorldPoint && ((WorldPoint) o).x == x && ((WorldPoint) o).y == y && ((WorldPoint) o).plane == plane;
	}

	@Override
	public int hashCode()
	{
		return (x * 31 + y) * 31 + plane;
	}

	@Override
	public String toString()
	{
		return "(" + x + ", " + y + ", " + plane + ")";
	}
}
