// Stand-in for the host: named interface components (group and child id).
package net.runelite.api.widgets;

public enum WidgetInfo
{
	SPELL_TELEPORT_TO_HOUSE(218, 31);

	private final int groupId;
	private final int childId;

	WidgetInfo(int groupId, int childId)
	{
		this.groupId = groupId;
		this.childId = childId;
	}

	public int getGroupId()
	{
		return groupId;
	}

	public int getChildId()
	{
		return childId;
	}
}
