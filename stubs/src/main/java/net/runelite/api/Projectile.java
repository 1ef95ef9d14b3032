// Stand-in for the host: a projectile in flight.
package net.runelite.api;

public class Projectile
{
	private int id;

	public int getId()
	{
		return id;
	}
}
