// Stand-in for the host: the interface components of the world.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.World;

public class Widgets
{
	public static Widget get(int group, int child)
	{
		return World.current.widgets.stream().filter(w -> w.getGroup() == group && w.getId() == child).findFirst().orElse(null);
	}

	public static Widget get(WidgetInfo info)
	{
		return get(info.getGroupId(), info.getChildId());
	}

	public static boolean isVisible(Widget widget)
	{
		return widget != null && !widget.isHidden();
	}
}
