package fennenia.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.plugins.SquirePlugin;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.Prayer;
import org.junit.jupiter.api.Test;

/** The rules the tasks rest on: the loop, banking mode, the eat and flee thresholds, the boss and the loot. */
class TaskRulesTest extends WorldFixture
{
	@Test
	void tasksRunByPriorityAndABlockingTaskThatActedEndsTheTickWhileAnErrorDoesNot() throws Exception
	{
		start(FIGHT + "inventory: [" + SHARK + "], player: {location: {x: 2270, y: 4055}}");
		List<Integer> priorities = ((SquirePlugin) host.plugin).getTasks().stream()
			.map(task -> task.getDesc().priority()).collect(Collectors.toList());
		assertEquals(priorities.stream().sorted((a, b) -> b - a).collect(Collectors.toList()), priorities);
		host.tick();
		List<String> sources = host.world.log.stream().map(line -> line.split(" \\| ")[0]).distinct().collect(Collectors.toList());
		assertEquals(List.of("Pray", "Drinking Antifire Potion", "Walking to bank", "Swapping bolts",
			"Walking to original safe spot"), sources);
	}

	@Test
	void sleepSkipsTheLoopForItsTicks() throws Exception
	{
		start(FIGHT + "npcs: [], activePrayers: ['PIETY']");
		assertEquals(List.of("disable all prayers"), ticks(1, "Pray"));
		host.world.activePrayers.add(Prayer.PIETY);
		assertEquals(List.of(), ticks(5, "Pray"));
		assertEquals(List.of("disable all prayers"), ticks(1, "Pray"));
	}

	@Test
	void bankingModeFollowsTheLoadoutAtTheBankAndHoldsTheTripBack() throws Exception
	{
		start(FEROX + BankingTasksTest.NEEDS_SHARKS);
		ticks(1, "");
		assertTrue(plugin().isRunning());
		start(FEROX);
		ticks(1, "");
		assertFalse(plugin().isRunning());
		start(FIGHT + "instanced: false");
		assertEquals(List.of(), ticks(1, "Entering fight"));
	}

	@Test
	void eatComesEarlierInTheSpawnPhaseAndWaitsOutTheAcidPhase() throws Exception
	{
		String world = FIGHT + "inventory: [{id: 385, name: 'Shark', actions: ['Eat', '']}], ";
		start(world + "boosted: {HITPOINTS: 74}");
		assertEquals(List.of(), ticks(3, "Eat"));
		start(world + "boosted: {HITPOINTS: 74}, projectiles: [{id: 1484}]");
		assertEquals(1, ticks(3, "Eat").size());
		start(world + "boosted: {HITPOINTS: 40}, projectiles: [{id: 1483}]");
		assertEquals(List.of(), ticks(3, "Eat"));
	}

	@Test
	void fleeLooksForPrayerRestoresAtPrayerTen() throws Exception
	{
		String world = FIGHT + "inventory: [" + SHARK + "], ";
		start(world + "boosted: {PRAYER: 11}");
		assertEquals(List.of(), ticks(1, "Flee"));
		start(world + "boosted: {PRAYER: 10}");
		FightTasksTest.assertError(ticks(1, "Flee"));
	}

	@Test
	void theBossIsFoughtFrom375HitPointsAliveAndOutsideItsPhases() throws Exception
	{
		String spec = FIGHT + "varps: {300: 1000}, npcs: [" + BOSS.replace("Ratio: 80", "Ratio: %d") + "], ";
		start(String.format(spec, 50));
		assertEquals(List.of("toggle special attack"), ticks(1, "Spec"));
		start(String.format(spec, 49));
		assertEquals(List.of(), ticks(1, "Spec"));
		start(String.format(spec, 80) + "projectiles: [{id: 1483}]");
		assertEquals(List.of(), ticks(1, "Spec"));
		assertEquals(List.of(), ticks(1, "Attack"));
		start(FIGHT + "activePrayers: ['PIETY'], npcs: [" + BOSS.replace("size", "dead: true, size") + "]");
		assertEquals(List.of("disable all prayers"), ticks(1, "Pray"));
	}

	@Test
	void lootTakesTheMostValuableWithinTheItemLimitAndMidFightOnlyWhatIsWorthIt() throws Exception
	{
		String hide = "prices: {536: 1000, 1751: 1800, 1201: 11000}, groundItems: [{id: 536, name: 'Dragon bones', location: {x: 2271, y: 4060}},"
			+ "{id: 1751, name: 'Blue dragonhide', location: {x: 2271, y: 4060}}], ";
		start(FIGHT + hide + "npcs: []");
		assertTrue(ticks(1, "Loot").get(0).startsWith("interact Blue dragonhide: "));
		start(FIGHT + hide + "npcs: [], config: {multiple: 0}");
		assertTrue(ticks(1, "Loot").get(0).startsWith("interact Dragon bones: "));
		start(FIGHT + hide);
		assertEquals(List.of(), ticks(1, "Loot"));
		String kiteshield = hide.replace("Blue dragonhide', location", "Rune kiteshield', location").replace("id: 1751, name", "id: 1201, name");
		start(FIGHT + kiteshield);
		assertTrue(ticks(1, "Loot").get(0).startsWith("interact Rune kiteshield: "));
		start(FIGHT + kiteshield + "projectiles: [{id: 1483}]");
		assertEquals(List.of(), ticks(1, "Loot"));
	}
}
