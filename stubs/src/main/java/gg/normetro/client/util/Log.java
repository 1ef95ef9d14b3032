// Stand-in for the task framework: the bot's log, written into the world's action log as "info: ...".
package gg.normetro.client.util;

import net.unethicalite.client.World;

public class Log
{
	public static void info(String message)
	{
		World.act("info: " + message);
	}
}
