/*
 * Base for tasks that may run only inside one map region: run checks the client and plugin state,
 * scans the loaded map regions for lairRegion, and only then defers to the subclass's isReady.
 */
package fennenia.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import javax.inject.Inject;

import net.runelite.api.Client;

public abstract class FenneniaTask extends Task {
  @Inject private SquireFenneniaPlugin plugin;
  protected final SquireFenneniaConfig config;

  private final Client client;

  protected FenneniaTask(Client client, SquireFenneniaConfig config) {
    this.client = client;
    this.config = config;
  }

  /**
   * The plugin field is set by field injection rather than the constructor, so run must only be
   * called on an instance the injector has filled.
   */
  public boolean run() {
    if (client.isInInstancedRegion()) {
      return false;
    }

    if (plugin.isRunning()) {
      return false;
    }

    boolean isInFenneniaLair = false;

    for (int region : client.getMapRegions()) {
      if (region == lairRegion) {
        isInFenneniaLair = true;
        break;
      }
    }

    // Because && short-circuits, isReady is evaluated only when the lair region is among the
    // loaded regions.
    return isInFenneniaLair && isReady();
  }

  public abstract boolean isReady();

  private static final int lairRegion = 9023;
}
