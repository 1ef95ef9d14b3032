// Stand-in for the host: the prayers that the plug-in turns on.
package net.runelite.api;

public enum Prayer
{
	PROTECT_FROM_MAGIC, ULTIMATE_STRENGTH, INCREDIBLE_REFLEXES, PIETY, CHIVALRY, EAGLE_EYE, STEEL_SKIN, RIGOUR
}
