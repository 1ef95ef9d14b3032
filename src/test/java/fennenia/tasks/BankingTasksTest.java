package fennenia.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

/** One test a task of the trip: banking, the house, travel, entering the fight and claiming items after a death. */
class BankingTasksTest extends WorldFixture
{
	static final String NEEDS_SHARKS = "config: {bankLoadout: {selected: {inventorySetup: {ids: [385, 385]}}}}, ";

	@Test
	void bankLoadoutWithdrawsTheMissingItemsAtTheBank() throws Exception
	{
		start(FEROX + NEEDS_SHARKS + "bankOpen: true, bank: [{id: 385, name: 'Shark', quantity: 100}]");
		assertEquals(List.of("withdraw Shark x2"), ticks(1, "Using Bankloadout"));
		ticks(1, "");
		assertFalse(plugin().isRunning());
	}

	@Test
	void boardBoatWalksToTheBoardingPointOnceBankingModeIsOff() throws Exception
	{
		start(RELLEKKA);
		assertEquals(List.of(), ticks(1, "Boarding boat"));
		assertEquals(List.of("walk to (2640, 3694, 0)"), ticks(1, "Boarding boat"));
	}

	@Test
	void claimDeathItemsChoosesTheClaimOptionOnceStopIsRequested() throws Exception
	{
		start(FIGHT + "dialogOptions: true, events: [{tick: 1, type: 'chat', message: 'Oh dear, you are dead!'}]");
		List<String> errors = ticks(1, "ClaimDeathItemsTask.onChatMessage");
		assertTrue(errors.get(0).startsWith("error: java.lang.NullPointerException"));
		assertEquals(List.of(), ticks(1, "Claiming death items"));
		plugin().setStopRequested(true);
		assertEquals(List.of("choose option 2"), ticks(1, "Claiming death items"));
	}

	@Test
	void enterFightWalksInOnceTheBoatHasBroughtThePlayerFromTheBank() throws Exception
	{
		start(FEROX + "events: [{tick: 2, type: 'move', location: {x: 2272, y: 4040}, mapRegions: [9023]}]");
		assertEquals(List.of(), ticks(1, "Entering fight"));
		assertFalse(plugin().isRunning());
		assertEquals(List.of("walk to (2272, 4049, 0)"), ticks(1, "Entering fight"));
	}

	@Test
	void enteringPortalRestoresAtThePoolAfterBanking() throws Exception
	{
		start(FEROX + "boosted: {HITPOINTS: 80}, bankOpen: true, objects: [{id: 26645, name: 'Pool', location: {x: 3131, y: 3631}}]");
		List<String> lines = ticks(6, "Entering portal");
		assertEquals(1, lines.size());
		assertTrue(lines.get(0).startsWith("interact Pool: "));
	}

	@Test
	void teleportingToRellekaAnswersTheAmountDialogOnceTheLoadoutIsComplete() throws Exception
	{
		start(RELLEKKA + "boosted: {HITPOINTS: 80}, dialogEnterInput: true");
		assertEquals(List.of("enter amount 0"), ticks(1, "Teleporting to Relleka"));
	}

	@Test
	void handlingHouseDrinksFromThePoolThenUsesTheJewelleryBox() throws Exception
	{
		String house = LEVELS + "mapRegions: [7513], instanced: true, insideHouse: true, " + NEEDS_SHARKS + "objects: ["
			+ "{name: 'Ornate pool of Rejuvenation', location: {x: 10, y: 10}}, {name: 'Ornate jewellery box', location: {x: 12, y: 10}}], "
			+ "widgets: [{group: 590, id: 0}], ";
		start(house + "boosted: {HITPOINTS: 80}");
		assertEquals(List.of("interact Ornate pool of Rejuvenation: \"Drink\""), ticks(1, "Handling house"));
		start(house + "varps: {300: 1000}");
		assertEquals(List.of("type '3'"), ticks(1, "Handling house"));
	}

	@Test
	void walkingToBankWalksToTheFeroxEnclaveInBankingMode() throws Exception
	{
		start(FIGHT);
		assertEquals(List.of("walk to (3141, 3634, 0)"), ticks(1, "Walking to bank"));
	}

	@Test
	void openingBankUsesTheBankAtHand() throws Exception
	{
		start(LEVELS + "mapRegions: [8751], instanced: true, player: {location: {x: 2200, y: 3040}}, "
			+ "objects: [{name: 'Bank chest', actions: ['Bank'], location: {x: 2201, y: 3040}}]");
		assertEquals(List.of("interact Bank chest: \"Bank\""), ticks(1, "Opening bank"));
		assertTrue(host.world.bankOpen);
	}

	@Test
	void traversingWalksToTheBoatsSideWithNothingLeftToBank() throws Exception
	{
		start(RELLEKKA);
		assertEquals(List.of("walk to (2200, 3056, 0)"), ticks(1, "Traversing to Rel"));
		assertFalse(plugin().isRunning());
	}
}
