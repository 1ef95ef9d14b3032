package fennenia.tasks;

import com.google.gson.Gson;
import gg.normetro.fennenia.SquireFenneniaPlugin;
import java.util.List;
import java.util.stream.Collectors;
import net.unethicalite.client.Main;
import net.unethicalite.client.World;

/** The plug-in started by the host's own start pieces on a world written as lenient JSON (later keys win). */
abstract class WorldFixture
{
	static final String LEVELS = "levels: {HITPOINTS: 99, PRAYER: 77, MAGIC: 94, RANGED: 99}, ";
	static final String BOSS = "{id: 8058, name: 'Fennenia', location: {x: 2268, y: 4062}, size: 7, healthRatio: 80, healthScale: 100}";
	static final String FIGHT = LEVELS + "mapRegions: [9023], instanced: true, player: {location: {x: 2271, y: 4059}}, "
		+ "npcs: [" + BOSS + "], ";
	static final String FEROX = LEVELS + "mapRegions: [12344], player: {location: {x: 3130, y: 3630}}, ";
	static final String RELLEKKA = LEVELS + "mapRegions: [10553], player: {location: {x: 2640, y: 3680}}, ";
	static final String SHARK = "{id: 385, name: 'Shark', actions: ['Eat']}";

	Main host;

	void start(String world) throws Exception
	{
		host = new Main(new Gson().fromJson("{" + world.replaceAll(",\\s*$", "") + "}", World.class));
	}

	/** Runs the ticks, then gives what the task (or subscriber) did in them, in order. */
	List<String> ticks(int count, String source) throws Exception
	{
		int from = host.world.log.size();
		for (int i = 0; i < count; i++)
		{
			host.tick();
		}
		return host.world.log.subList(from, host.world.log.size()).stream()
			.filter(line -> line.startsWith(source + " | "))
			.map(line -> line.substring(source.length() + 3))
			.collect(Collectors.toList());
	}

	SquireFenneniaPlugin plugin()
	{
		return (SquireFenneniaPlugin) host.plugin;
	}
}
