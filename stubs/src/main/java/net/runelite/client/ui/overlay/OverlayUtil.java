// Stand-in for the host: draws a polygon's outline and fill.
package net.runelite.client.ui.overlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;

public class OverlayUtil
{
	public static void renderPolygon(Graphics2D graphics, Polygon polygon, Color color)
	{
		renderPolygon(graphics, polygon, color, new Color(0, 0, 0, 50), new BasicStroke(2));
	}

	public static void renderPolygon(Graphics2D graphics, Polygon polygon, Color color, Color fill, Stroke stroke)
	{
		graphics.setColor(color);
		graphics.setStroke(stroke);
		graphics.draw(polygon);
		graphics.setColor(fill);
		graphics.fill(polygon);
	}
}
