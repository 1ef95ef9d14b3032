// Stand-in for the host: the skills that the plug-in and its potions read.
package net.runelite.api;

public enum Skill
{
	ATTACK, DEFENCE, STRENGTH, HITPOINTS, RANGED, PRAYER, MAGIC
}
