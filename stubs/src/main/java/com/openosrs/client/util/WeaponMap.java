// Stand-in for the host: the style of the weapons this stand-in knows (crossbows, bows, blowpipe, tridents);
// any other weapon id is missing from the map.
package com.openosrs.client.util;

import java.util.Map;

public class WeaponMap
{
	public static final Map<Integer, WeaponStyle> StyleMap = Map.of(
		9185, WeaponStyle.RANGE,
		11785, WeaponStyle.RANGE,
		21012, WeaponStyle.RANGE,
		20997, WeaponStyle.RANGE,
		12926, WeaponStyle.RANGE,
		11907, WeaponStyle.MAGIC,
		12899, WeaponStyle.MAGIC);
}
