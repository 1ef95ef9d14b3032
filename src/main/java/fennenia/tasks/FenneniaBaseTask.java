package fennenia.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import javax.inject.Inject;

import net.runelite.api.Client;

public abstract class FenneniaBaseTask extends Task {

	private static final int RELLEKKA_REGION = 10553;
	public static final int RELLEKKA_SOUTH_REGION = 10552;

	private final Client client;
	protected final SquireFenneniaConfig config;

	@Inject
	private SquireFenneniaPlugin plugin;

	protected FenneniaBaseTask(Client client, SquireFenneniaConfig config) {
		this.client = client;
		this.config = config;
	}

	@Override
	public boolean run() {
		if (client.isInInstancedRegion()) {
			return false;
		}

		if (plugin.isRunning()) {
			return false;
		}

		// Only act when one of the loaded map regions is one of the two regions above
		boolean inRegion = false;
		for (int mapRegion : client.getMapRegions()) {
			if (mapRegion != RELLEKKA_REGION && mapRegion != RELLEKKA_SOUTH_REGION) continue;

			inRegion = true;
			break;
		}

		if (inRegion && execute()) {
			return true;
		}

		return false;
	}

	public abstract boolean execute();
}
