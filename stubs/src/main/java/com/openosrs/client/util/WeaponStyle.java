// Stand-in for the host: the combat style of a weapon.
package com.openosrs.client.util;

public enum WeaponStyle
{
	MELEE, RANGE, MAGIC
}
