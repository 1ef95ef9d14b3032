// Stand-in for the host: a rectangle of tiles.
package net.runelite.api.coords;

public class WorldArea
{
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final int plane;

	public WorldArea(int x, int y, int width, int height, int plane)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.plane = plane;
	}

	public WorldArea(WorldPoint southWest, int width, int height)
	{
		this(southWest.getX(), southWest.getY(), width, height, southWest.getPlane());
	}

	public WorldPoint getCenter()
	{
		return new WorldPoint(x + width / 2, y + height / 2, plane);
	}

	/** Tiles from the nearest tile of the area to the point; Integer.MAX_VALUE on another plane. */
	public int distanceTo(WorldPoint point)
	{
		if (point.getPlane() != plane)
		{
			return Integer.MAX_VALUE;
		}
		int dx = Math.max(0, Math.max(x - point.getX(), point.getX() - (x + width - 1)));
		int dy = Math.max(0, Math.max(y - point.getY(), point.getY() - (y + height - 1)));
		return Math.max(dx, dy);
	}
}
