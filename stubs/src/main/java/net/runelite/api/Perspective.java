// Stand-in for the host: a top-down view of 32 pixels a tile, centred on the local player in a 512 x 512 canvas;
// a tile off the canvas has no polygon (null), as a tile off the screen has none in the game.
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class Perspective
{
	public static final int TILE_PIXELS = 32;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint local)
	{
		WorldPoint player = client.getLocalPlayer().getWorldLocation();
		int x = 256 + (local.getX() / 128 - player.getX()) * TILE_PIXELS - TILE_PIXELS / 2;
		int y = 256 - (local.getY() / 128 - player.getY()) * TILE_PIXELS - TILE_PIXELS / 2;
		if (x <= -TILE_PIXELS || y <= -TILE_PIXELS || x >= 512 || y >= 512)
		{
			return null;
		}
		return new Polygon(new int[]{x, x + TILE_PIXELS, x + TILE_PIXELS, x},
			new int[]{y, y, y + TILE_PIXELS, y + TILE_PIXELS}, 4);
	}
}
