/*
 * Draws debug tile highlights over the game scene: green and red world-tile sets supplied through
 * the setters, plus the player's walking destination in cyan. Drawing happens only while the
 * plugin's debug overlays are enabled and the client is in an instanced region. Either set can be
 * replaced at any time through its setter, and a set that was never given draws nothing.
 */
package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Set;

import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.client.Static;

public class TileOverlay extends Overlay {

  /**
   * Both sets stay null until their setter is called; render substitutes an empty set, and each
   * setter replaces the reference instead of copying the set.
   */
  private Set<WorldPoint> redTiles;
  private Set<WorldPoint> greenTiles;
  private final SquireFenneniaPlugin plugin;
  @Inject SquireFenneniaConfig config;

  @Inject
  public TileOverlay(SquireFenneniaConfig config, SquireFenneniaPlugin plugin) {
    this.config = config;
    this.plugin = plugin;

    // ABOVE_SCENE with DYNAMIC position draws in scene coordinates over the game world, not in a
    // fixed panel.
    setLayer(OverlayLayer.ABOVE_SCENE);
    setPosition(OverlayPosition.DYNAMIC);
  }

  @Override
  public Dimension render(Graphics2D graphics) {
    if (plugin.debugOverlaysDisabled()) {
      return null;
    }

    if (!Static.getClient().isInInstancedRegion()) {
      return null;
    }

    // Order matters: red is painted after green, so a tile in both sets shows red on top, and the
    // cyan destination is painted last of all.
    drawTiles(greenTiles == null ? Set.of() : greenTiles, graphics, Color.GREEN);
    drawTiles(redTiles == null ? Set.of() : redTiles, graphics, Color.RED);
    drawDestinationTile(graphics, Color.CYAN);
    // A dynamic overlay occupies no layout space, so null is returned as its size.
    return null;
  }

  public void drawTiles(Set<WorldPoint> tiles, Graphics2D graphics, Color color) {
    for (WorldPoint tile : tiles) {
      var local = LocalPoint.fromWorld(Static.getClient(), tile);

      // fromWorld yields null for tiles outside the currently loaded scene, and those are skipped.
      if (local == null) {
        continue;
      }

      Polygon tilePoly = Perspective.getCanvasTilePoly(Static.getClient(), local);
      // The polygon is null when the tile cannot be projected onto the canvas.
      if (tilePoly != null) {
        OverlayUtil.renderPolygon(graphics, tilePoly, color);
      }
    }
  }

  public void drawDestinationTile(Graphics2D graphics, Color color) {
    // This is the tile the player is walking toward, or null when there is none.
    LocalPoint destination = Static.getClient().getLocalDestinationLocation();

    if (destination != null) {
      Polygon tilePoly = Perspective.getCanvasTilePoly(Static.getClient(), destination);
      if (tilePoly != null) {
        OverlayUtil.renderPolygon(graphics, tilePoly, color, color, new BasicStroke(1));
      }
    }
  }

  public void setRedTiles(Set<WorldPoint> redTiles) {
    this.redTiles = redTiles;
  }

  public void setGreenTiles(Set<WorldPoint> greenTiles) {
    this.greenTiles = greenTiles;
  }
}
