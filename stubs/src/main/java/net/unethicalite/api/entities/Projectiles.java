// Stand-in for the host: the projectiles in flight.
package net.unethicalite.api.entities;

import java.util.Arrays;
import net.runelite.api.Projectile;
import net.unethicalite.client.World;

public class Projectiles
{
	public static Projectile getNearest(int... ids)
	{
		return World.current.projectiles.stream()
			.filter(projectile -> Arrays.stream(ids).anyMatch(id -> id == projectile.getId()))
			.findFirst().orElse(null);
	}
}
