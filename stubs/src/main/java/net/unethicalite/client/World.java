// Stand-in for the host: the one in-memory game world that every query of the stand-in reads.
// It is read from a JSON file with Gson; what the plug-in does to the game is appended to its action log.
package net.unethicalite.client;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.game.ItemStack;
import com.openosrs.client.game.WorldLocation;

public class World
{
	public static World current;

	public int[] mapRegions = {};
	public boolean instanced;
	public boolean loading;
	public int tick;
	public long tickMillis;
	public Player player = new Player();
	public Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	public Map<Skill, Integer> boosted = new EnumMap<>(Skill.class);
	public List<Item> inventory = new ArrayList<>();
	public List<Item> equipment = new ArrayList<>();
	public List<Item> bank = new ArrayList<>();
	public boolean bankOpen;
	public boolean bankPinOpen;
	public List<NPC> npcs = new ArrayList<>();
	public List<TileItem> groundItems = new ArrayList<>();
	public List<TileObject> objects = new ArrayList<>();
	public List<Projectile> projectiles = new ArrayList<>();
	public List<Widget> widgets = new ArrayList<>();
	public boolean dialogContinue;
	public boolean dialogOptions;
	public boolean dialogEnterInput;
	public boolean insideHouse;
	public WorldLocation houseLocation;
	public int[] runePouch = new int[4];
	public Map<Integer, Integer> varbits = new HashMap<>();
	public Map<Integer, Integer> varps = new HashMap<>();
	public Map<Integer, Integer> prices = new HashMap<>();
	public Map<String, JsonElement> config = new HashMap<>();
	public List<Event> events = new ArrayList<>();
	public WorldPoint destination;
	public List<Prayer> activePrayers = new ArrayList<>();

	/** The action log: one line for each thing the plug-in did to the game, as "source | action". */
	public transient List<String> log = new ArrayList<>();
	/** Who acts now: the running task, or the subscriber that an event was posted to. */
	public transient String source = "host";

	/** An event that the host posts on a tick: chat, hitsplat, varbit, varp, animation, loot or move. */
	public static class Event
	{
		public int tick;
		public String type;
		public String message;
		public int id;
		public int value;
		public List<ItemStack> items = new ArrayList<>();
		/** Where a move puts the local player, with the map regions then loaded and whether they are an instance. */
		public WorldPoint location;
		public int[] mapRegions;
		public boolean instanced;
	}

	public static World read(Path file) throws IOException
	{
		return new Gson().fromJson(Files.readString(file), World.class);
	}

	public static void act(String action)
	{
		World world = current;
		String line = world.source + " | " + action;
		world.log.add(line);
		System.out.println("tick " + world.tick + " | " + line);
	}

	public static String quote(String text)
	{
		return text == null ? "null" : '"' + text + '"';
	}

	public int level(Skill skill)
	{
		return levels.getOrDefault(skill, 1);
	}

	public int boostedLevel(Skill skill)
	{
		return boosted.getOrDefault(skill, level(skill));
	}
}
