// Stand-in for the host: keeps the overlays added to it and renders them once onto a blank image.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class OverlayManager
{
	private final List<Overlay> overlays = new ArrayList<>();

	public void add(Overlay overlay)
	{
		// Adding one overlay twice lists it twice here; RuneLite's add refuses a duplicate.
		overlays.add(overlay);
	}

	public void remove(Overlay overlay)
	{
		overlays.remove(overlay);
	}

	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	/** Renders every overlay onto a blank 512 x 512 canvas; an overlay not DYNAMIC sits at the top left. */
	public BufferedImage render()
	{
		BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
		Graphics2D canvas = image.createGraphics();
		canvas.setColor(Color.DARK_GRAY);
		canvas.fillRect(0, 0, 512, 512);
		for (Overlay overlay : overlays)
		{
			Graphics2D graphics = (Graphics2D) canvas.create();
			if (overlay.getPosition() != OverlayPosition.DYNAMIC)
			{
				graphics.translate(10, 10);
			}
			overlay.render(graphics);
			graphics.dispose();
		}
		canvas.dispose();
		return image;
	}
}
