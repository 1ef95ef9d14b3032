package fennenia.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

/** One test a fight task: the player in the boss's instance; a hidden action string shows as it is yielded. */
class FightTasksTest extends WorldFixture
{
	static void assertError(List<String> lines)
	{
		assertEquals(1, lines.size());
		assertTrue(lines.get(0).startsWith("error: java.lang.NullPointerException"), lines.get(0));
	}

	@Test
	void alchItemCastsHighAlchemyOnAnAlchableDropWhenAlchIsOn() throws Exception
	{
		String world = FIGHT + "inventory: [{id: 1201, name: 'Rune kiteshield'}], ";
		start(world);
		assertEquals(List.of(), ticks(1, "Alching item"));
		start(world + "config: {alch: true}");
		assertEquals(List.of("cast HIGH_LEVEL_ALCHEMY on Rune kiteshield"), ticks(1, "Alching item"));
	}

	@Test
	void antifirePotionLooksForThePotionUnlessAntifired() throws Exception
	{
		String world = FIGHT + "inventory: [{id: 22209, name: 'Extended super antifire(4)', actions: ['Drink']}], ";
		start(world);
		assertError(ticks(1, "Drinking Antifire Potion"));
		start(world + "varbits: {6101: 1}");
		assertEquals(List.of(), ticks(1, "Drinking Antifire Potion"));
	}

	@Test
	void attackSwapsBackToTheLoadoutGearAndAttacksTheBoss() throws Exception
	{
		start(FIGHT + "inventory: [{id: 21012, name: 'Dragon hunter crossbow', slot: 3}], "
			+ "equipment: [{id: 11804, name: 'Bandos godsword', slot: 3}], "
			+ "config: {bankLoadout: {selected: {equipmentSetup: {ids: [21012]}}}}");
		List<String> lines = ticks(1, "Attack");
		assertEquals(2, lines.size());
		assertEquals("equip Dragon hunter crossbow", lines.get(0));
		assertTrue(lines.get(1).startsWith("interact Fennenia: "));
		assertEquals("Bandos godsword", host.world.inventory.get(0).getName());
	}

	@Test
	void boltSwapTakesTheFirstCarriedBoltsUpTo35PercentAndTheHiddenNamesAbove() throws Exception
	{
		String world = FIGHT + "inventory: [{id: 9243, name: 'Diamond bolts (e)', actions: ['', 'Wield']}], ";
		start(world + "npcs: [" + BOSS.replace("Ratio: 80", "Ratio: 35") + "]");
		List<String> lines = ticks(1, "Swapping bolts");
		assertEquals(1, lines.size());
		assertTrue(lines.get(0).startsWith("interact Diamond bolts (e): "));
		start(world);
		assertError(ticks(1, "Swapping bolts"));
	}

	@Test
	void combatPotionDrinksABoostingPotionUnlessAFirebombFlies() throws Exception
	{
		String world = FIGHT + "inventory: [{id: 2444, name: 'Ranging potion(4)', actions: ['Drink']}], ";
		start(world);
		assertEquals(List.of("interact Ranging potion(4): \"Drink\""), ticks(2, "Drinking Combat Potion"));
		start(world + "projectiles: [{id: 1481}]");
		assertEquals(List.of(), ticks(1, "Drinking Combat Potion"));
	}

	@Test
	void eatEatsAtTheConfiguredHitPointsOnceInThreeTicks() throws Exception
	{
		String world = FIGHT + "inventory: [{id: 385, name: 'Shark', actions: ['Eat', '']}], ";
		start(world + "boosted: {HITPOINTS: 51}");
		assertEquals(List.of(), ticks(6, "Eat"));
		start(world + "boosted: {HITPOINTS: 50}");
		assertEquals(List.of(), ticks(2, "Eat"));
		assertEquals(1, ticks(1, "Eat").size());
		assertEquals(List.of(), ticks(2, "Eat"));
		List<String> lines = ticks(1, "Eat");
		assertEquals(1, lines.size());
		assertTrue(lines.get(0).startsWith("interact Shark: "));
	}

	@Test
	void fleeTeleportsToTheHouseOnLowHitPoints() throws Exception
	{
		String world = FIGHT + "inventory: [{id: 8013, name: 'Teleport to house', actions: ['Break']}], ";
		start(world + "boosted: {HITPOINTS: 51}");
		assertEquals(List.of(), ticks(1, "Flee"));
		start(world + "boosted: {HITPOINTS: 50}");
		assertEquals("interact Teleport to house: \"Break\"", ticks(1, "Flee").get(1));
		start(world + "tick: 100, boosted: {HITPOINTS: 30}, config: {eatAtHP: 20}, events: [{tick: 104, type: 'hitsplat'}]");
		assertEquals(List.of(), ticks(3, "Flee"));
		assertEquals("interact Teleport to house: \"Break\"", ticks(1, "Flee").get(1));
	}

	@Test
	void lootTakesTheMostValuableGroundItemOnceTheBossIsGone() throws Exception
	{
		start(FIGHT + "npcs: [], prices: {536: 2600, 1201: 11000}, groundItems: ["
			+ "{id: 536, name: 'Dragon bones', location: {x: 2271, y: 4060}},"
			+ "{id: 1201, name: 'Rune kiteshield', location: {x: 2275, y: 4065}}]");
		List<String> lines = ticks(1, "Loot");
		assertEquals(1, lines.size());
		assertTrue(lines.get(0).startsWith("interact Rune kiteshield: "));
	}

	@Test
	void prayerPotionLooksForThePotionAtPrayer20() throws Exception
	{
		String world = FIGHT + "inventory: [{id: 2434, name: 'Prayer potion(4)', actions: ['Drink']}], ";
		start(world + "boosted: {PRAYER: 21}");
		assertEquals(List.of(), ticks(1, "Prayer pot"));
		start(world + "boosted: {PRAYER: 20}");
		assertError(ticks(1, "Prayer pot"));
	}

	@Test
	void prayProtectsFromMagicWithTheWeaponsPrayersAndTurnsAllOffWithoutTheBoss() throws Exception
	{
		start(FIGHT + "equipment: [{id: 21012, name: 'Dragon hunter crossbow', slot: 3}], varbits: {5451: 1}");
		assertEquals(List.of("flick [PROTECT_FROM_MAGIC, RIGOUR]"), ticks(1, "Pray"));
		start(FIGHT + "levels: {PRAYER: 77}, varbits: {3909: 1}");
		assertEquals(List.of("flick [PROTECT_FROM_MAGIC, PIETY]"), ticks(1, "Pray"));
		start(FIGHT + "npcs: [], activePrayers: ['PIETY']");
		assertEquals(List.of("disable all prayers"), ticks(2, "Pray"));
	}

	@Test
	void specTurnsTheSpecialAttackOnAndFreesASlotForTheSpecWeapon() throws Exception
	{
		start(FIGHT + "varps: {300: 1000}");
		assertEquals(List.of("toggle special attack"), ticks(2, "Spec"));
		StringBuilder full = new StringBuilder("{id: 11804, name: 'Bandos godsword'}, {id: 1751, name: 'Blue dragonhide'}");
		for (int i = 0; i < 26; i++)
		{
			full.append(", ").append(SHARK);
		}
		start(FIGHT + "varps: {300: 1000}, inventory: [" + full + "]");
		List<String> lines = ticks(1, "Spec");
		assertEquals(1, lines.size());
		assertTrue(lines.get(0).startsWith("interact Blue dragonhide: "));
	}

	@Test
	void tickEatLooksForFoodWhenTheHiddenNpcStandsNextToThePlayer() throws Exception
	{
		String world = FIGHT + "inventory: [" + SHARK + "], npcs: [" + BOSS + ", {id: 1, location: {x: 2271, y: ";
		start(world + "4060}}]");
		assertError(ticks(1, "Tick eat"));
		start(world + "4061}}]");
		assertEquals(List.of(), ticks(1, "Tick eat"));
	}

	@Test
	void venomLooksForACureFiveSecondsAfterThePoisonVarpChanges() throws Exception
	{
		start(FIGHT + "inventory: [{id: 12905, name: 'Anti-venom(4)', actions: ['Drink']}], "
			+ "events: [{tick: 1, type: 'varp', id: 102, value: 1000001}]");
		assertEquals(List.of(), ticks(2, "Venom"));
		host.world.tickMillis = 5000;
		assertError(ticks(1, "Venom"));
	}

	@Test
	void walkSafeSpotWalksBackToSixTilesSouthOfTheBossCentre() throws Exception
	{
		start(FIGHT + "player: {location: {x: 2270, y: 4055}}");
		assertEquals(List.of("set destination (2271, 4059, 0)"), ticks(1, "Walking to original safe spot"));
		start(FIGHT);
		assertEquals(List.of(), ticks(1, "Walking to original safe spot"));
	}

	@Test
	void zombifiedSpawnWieldsTheStaffAndCastsCrumbleUndeadOnTheSpawn() throws Exception
	{
		start(FIGHT + "inventory: [{id: 4170, name: 'Slayer\\'s staff', actions: ['Wield']}], npcs: ["
			+ BOSS + ","
			+ "{id: 8063, name: 'Zombified Spawn', location: {x: 2271, y: 4062}}]");
		List<String> lines = ticks(1, "Killing zombified spawn");
		assertEquals(2, lines.size());
		assertTrue(lines.get(0).startsWith("interact Slayer's staff: "));
		assertEquals("cast CRUMBLE_UNDEAD on Zombified Spawn", lines.get(1));
	}
}
