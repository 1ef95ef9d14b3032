// Stand-in for the host: the spells the plug-in casts; one can be cast from its magic level (runes are not modelled).
package net.unethicalite.api.magic;

import net.runelite.api.Skill;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.game.Skills;

public class SpellBook
{
	public enum Standard implements Spell
	{
		CRUMBLE_UNDEAD(39, null),
		TELEPORT_TO_HOUSE(40, WidgetInfo.SPELL_TELEPORT_TO_HOUSE),
		HIGH_LEVEL_ALCHEMY(55, null);

		private final int level;
		private final WidgetInfo widget;

		Standard(int level, WidgetInfo widget)
		{
			this.level = level;
			this.widget = widget;
		}

		public WidgetInfo getWidget()
		{
			return widget;
		}

		@Override
		public boolean canCast()
		{
			return Skills.getBoostedLevel(Skill.MAGIC) >= level;
		}
	}
}
