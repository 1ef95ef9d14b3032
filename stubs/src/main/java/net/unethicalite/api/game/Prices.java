// Stand-in for the host: item prices, from the world's price list (0 when unknown).
package net.unethicalite.api.game;

import net.unethicalite.client.World;

public class Prices
{
	public static int getItemPrice(int id)
	{
		return World.current.prices.getOrDefault(id, 0);
	}
}
