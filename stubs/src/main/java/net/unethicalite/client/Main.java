// Stand-in for the host: the start. Reads a world, builds the client's injector, loads and starts the plug-in,
// then for each tick posts that tick's events and a GameTick, printing what each task did; at the end it can
// render the overlays to a PNG, and it stops the plug-in.
// Usage: Main <world.json> [ticks] [overlay.png]
package net.unethicalite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.HitsplatApplied;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.overlay.OverlayManager;

public class Main
{
	public static final String PLUGIN = "gg.normetro.fennenia.SquireFenneniaPlugin";

	public final World world;
	public final EventBus eventBus = new EventBus();
	public final OverlayManager overlayManager = new OverlayManager();
	public final PluginManager pluginManager;
	public final Plugin plugin;

	public Main(World world) throws Exception
	{
		this.world = world;
		World.current = world;
		Client client = new Client();
		Static.setClient(client);
		Injector injector = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(ConfigManager.class).toInstance(new ConfigManager());
			binder.bind(OverlayManager.class).toInstance(overlayManager);
			binder.bind(ClientToolbar.class).toInstance(new ClientToolbar());
		});
		pluginManager = injector.getInstance(PluginManager.class);
		// RuneLite finds plug-ins by scanning for descriptors; here one fixed class name is
		// loaded.
		plugin = pluginManager.startPlugin(PLUGIN);
	}

	/** One game tick: the tick count goes up, that tick's events are posted, then a GameTick. */
	public void tick() throws InterruptedException
	{
		Thread.sleep(world.tickMillis);
		world.tick++;
		for (World.Event event : world.events)
		{
			if (event.tick == world.tick)
			{
				eventBus.post(toEvent(event));
			}
		}
		eventBus.post(new GameTick());
	}

	private Object toEvent(World.Event event)
	{
		switch (event.type)
		{
			case "chat":
				return new ChatMessage(event.message);
			case "hitsplat":
				return new HitsplatApplied(world.player);
			case "varbit":
				world.varbits.put(event.id, event.value);
				return new VarbitChanged(-1);
			case "varp":
				world.varps.put(event.id, event.value);
				return new VarbitChanged(event.id);
			case "animation":
				world.player.setAnimation(event.value);
				return new AnimationChanged(world.player);
			case "loot":
				// An id matching no NPC gives a null NPC here, while RuneLite always posts the
				// dropping NPC.
				NPC npc = world.npcs.stream().filter(n -> n.getId() == event.id).findFirst().orElse(null);
				return new NpcLootReceived(npc, event.items);
			case "move":
				world.player.setWorldLocation(event.location);
				world.mapRegions = event.mapRegions;
				world.instanced = event.instanced;
				return null; // the game moving the player: no subscriber takes a null event
			default:
				throw new IllegalArgumentException("unknown event type " + event.type);
		}
	}

	public void stop() throws Exception
	{
		pluginManager.stopPlugin(plugin);
	}

	public static void main(String[] args) throws Exception
	{
		Main host = new Main(World.read(Path.of(args[0])));
		int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 10;
		for (int i = 0; i < ticks; i++)
		{
			host.tick();
		}
		if (args.length > 2)
		{
			ImageIO.write(host.overlayManager.render(), "png", Path.of(args[2]).toFile());
			System.out.println("overlays written to " + args[2]);
		}
		host.stop();
	}
}
