// Stand-in for the host: an interface component of the world, with its children.
package net.runelite.api.widgets;

import net.unethicalite.api.Interactable;

public class Widget extends Interactable
{
	private int group;
	private boolean hidden;
	private Widget[] children;

	public int getGroup()
	{
		return group;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public Widget[] getChildren()
	{
		return children;
	}
}
