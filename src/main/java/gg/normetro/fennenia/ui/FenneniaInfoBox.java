package gg.normetro.fennenia.ui;

import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.inject.Inject;

import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;

/** Shows the plugin's kill count, loot value and phase. */
public class FenneniaInfoBox extends Overlay
{
    private final SquireFenneniaPlugin plugin;

    @Inject
    public FenneniaInfoBox(SquireFenneniaPlugin plugin)
    {
        this.plugin = plugin;
        setPosition(OverlayPosition.TOP_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        String[] lines = {
                "Kills: " + plugin.getKillCount(),
                "Loot: " + plugin.getLootValue() + " gp",
                "Phase: " + plugin.getPhase()
        };
        int lineHeight = graphics.getFontMetrics().getHeight();
        Dimension size = new Dimension(130, lineHeight * lines.length + 8);
        graphics.setColor(new Color(0, 0, 0, 160));
        graphics.fillRect(0, 0, size.width, size.height);
        graphics.setColor(Color.WHITE);
        for (int i = 0; i < lines.length; i++)
        {
            graphics.drawString(lines[i], 4, lineHeight * (i + 1));
        }
        return size;
    }
}
