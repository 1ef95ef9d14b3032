// Stand-in for the host: what items, NPCs, ground items, objects and widgets share in this stand-in.
// An interaction appends one line to the world's action log, with the action string exactly as passed.
package net.unethicalite.api;

import java.util.Arrays;
import java.util.function.Predicate;
import net.unethicalite.client.World;

public abstract class Interactable
{
	protected int id;
	protected String name;
	protected String[] actions = {};

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String[] getActions()
	{
		return actions;
	}

	public boolean hasAction(String... wanted)
	{
		return Arrays.stream(wanted).anyMatch(Arrays.asList(actions)::contains);
	}

	public boolean hasAction(Predicate<String> wanted)
	{
		return Arrays.stream(actions).anyMatch(wanted);
	}

	public void interact(String action)
	{
		World.act("interact " + name + ": " + World.quote(action));
	}
}
