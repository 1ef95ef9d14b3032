package fennenia.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.fennenia.BankLocation;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.ui.FenneniaInfoBox;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import org.junit.jupiter.api.Test;

class PluginJobsTest extends WorldFixture
{
	@Test
	void startAddsOverlaysAndBankingModeAndStopUndoesThem() throws Exception
	{
		start(FIGHT);
		assertEquals(25, ((SquirePlugin) host.plugin).getTasks().size());
		assertEquals(List.of(TileOverlay.class, FenneniaInfoBox.class),
			host.overlayManager.getOverlays().stream().map(Object::getClass).collect(Collectors.toList()));
		assertTrue(plugin().isRunning());
		host.stop();
		assertTrue(host.overlayManager.getOverlays().isEmpty());
		assertEquals(List.of(), ticks(1, "Pray"));
	}

	@Test
	void chatMessageReachesTheHiddenKillCountString() throws Exception
	{
		start(FIGHT + "events: [{tick: 1, type: 'chat', message: 'Your Fennenia kill count is: 12.'}]");
		List<String> errors = ticks(1, "SquireFenneniaPlugin.onChatMessage");
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).startsWith("error: java.lang.NullPointerException"));
		assertEquals(0, plugin().getKillCount());
		assertFalse(plugin().isStopRequested());
	}

	@Test
	void lootIsPricedAndAddedUp() throws Exception
	{
		start(FIGHT + "prices: {536: 2600, 11286: 4000000}, events: ["
			+ "{tick: 1, type: 'loot', id: 8058, items: [{id: 536, quantity: 2}, {id: 11286, quantity: 1}]},"
			+ "{tick: 2, type: 'loot', id: 8058, items: [{id: 536, quantity: 1}, {id: 999, quantity: 5}]}]");
		ticks(1, "");
		assertEquals(4005200, plugin().getLootValue());
		ticks(1, "");
		assertEquals(4007800, plugin().getLootValue());
	}

	@Test
	void infoBoxShowsTheLootValue() throws Exception
	{
		start(FIGHT + "prices: {11286: 4000000}, events: [{tick: 1, type: 'loot', id: 8058, items: [{id: 11286, quantity: 1}]}]");
		BufferedImage before = host.overlayManager.render();
		ticks(1, "");
		BufferedImage after = host.overlayManager.render();
		assertNotEquals(Color.DARK_GRAY.getRGB(), before.getRGB(12, 12));
		boolean changed = false;
		for (int x = 0; x < 140; x++)
		{
			for (int y = 0; y < 60; y++)
			{
				changed |= before.getRGB(x, y) != after.getRGB(x, y);
			}
		}
		assertTrue(changed);
	}

	@Test
	void tileOverlayDrawsTheDestinationInAnInstanceUnlessDebugOverlaysAreOff() throws Exception
	{
		String destination = "destination: {x: 2272, y: 4059}, ";
		start(FIGHT + destination);
		assertEquals(Color.CYAN.getRGB(), host.overlayManager.render().getRGB(288, 256));
		start(FIGHT + destination + "config: {debugOverlays: false}");
		assertNotEquals(Color.CYAN.getRGB(), host.overlayManager.render().getRGB(288, 256));
		start(FIGHT + destination + "instanced: false");
		assertNotEquals(Color.CYAN.getRGB(), host.overlayManager.render().getRGB(288, 256));
	}

	@Test
	void tileOverlayDrawsMarkedTilesAndSkipsThoseOffTheScreen() throws Exception
	{
		start(FIGHT);
		plugin().getOverlay().setRedTiles(Set.of(new WorldPoint(2272, 4059, 0), new WorldPoint(2290, 4059, 0)));
		assertEquals(Color.RED.getRGB(), host.overlayManager.render().getRGB(271, 256));
	}

	@Test
	void configItemsComeFromTheWorldElseTheirDefaults() throws Exception
	{
		start(FIGHT);
		SquireFenneniaConfig config = plugin().getOverlay().config;
		assertEquals(50, config.eatAtHP());
		assertFalse(config.alch());
		assertEquals(5, config.multiple());
		assertTrue(config.debugOverlays());
		assertEquals(BankLocation.FEROX_ENCLAVE, config.bankLocation());
		assertFalse(config.bankLoadout().selected(BankLoadout.class).needsToBank());
		start(FIGHT + "config: {eatAtHP: 70, alch: true, bankLoadout: {selected: {inventorySetup: {ids: [385]}}}}");
		config = plugin().getOverlay().config;
		assertEquals(70, config.eatAtHP());
		assertTrue(config.alch());
		assertTrue(config.bankLoadout().selected(BankLoadout.class).needsToBank());
	}
}
