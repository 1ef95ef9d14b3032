package gg.normetro.fennenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.fw.Task;
import java.util.List;
import java.util.stream.Collectors;
import net.unethicalite.client.Main;
import net.unethicalite.client.World;
import org.junit.jupiter.api.Test;

/** Base of the tests: the plug-in started by the host's own start pieces on a world given as JSON. */
class HostTest
{
	static final String FIGHT = "\"mapRegions\": [9023], \"instanced\": true, "
		+ "\"player\": {\"location\": {\"x\": 2271, \"y\": 4059, \"plane\": 0}, \"idle\": true}, "
		+ "\"npcs\": [{\"id\": 8058, \"name\": \"Fennenia\", \"location\": {\"x\": 2268, \"y\": 4062, \"plane\": 0}, "
		+ "\"size\": 7, \"healthRatio\": 80, \"healthScale\": 100}]";

	Main host;

	Main start(String json) throws Exception
	{
		host = new Main(new Gson().fromJson("{" + json + "}", World.class));
		return host;
	}

	List<String> ticks(int count) throws Exception
	{
		for (int i = 0; i < count; i++)
		{
			host.tick();
		}
		return host.world.log;
	}

	SquireFenneniaPlugin plugin()
	{
		return (SquireFenneniaPlugin) host.plugin;
	}

	@Test
	void startsTheTwentyFiveTasksByPriorityAndRunsATick() throws Exception
	{
		start(FIGHT);
		List<Task> tasks = ((SquirePlugin) host.plugin).getTasks();
		assertEquals(25, tasks.size());
		List<Integer> priorities = tasks.stream().map(t -> t.getDesc().priority()).collect(Collectors.toList());
		assertEquals(priorities.stream().sorted((a, b) -> b - a).collect(Collectors.toList()), priorities);
		assertTrue(ticks(1).contains("Pray | flick [PROTECT_FROM_MAGIC, ULTIMATE_STRENGTH, INCREDIBLE_REFLEXES]"));
	}
}
