// Stand-in for the task framework: one step the bot may take on a tick; run() is true when it acted.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	private int sleepTicks;

	public abstract boolean run();

	/** The task loop skips the next ticks. */
	protected void sleep(int ticks)
	{
		sleepTicks = ticks;
	}

	public TaskDesc getDesc()
	{
		return getClass().getAnnotation(TaskDesc.class);
	}

	/** The ticks asked for by sleep(), cleared once read. */
	public int takeSleepTicks()
	{
		int ticks = sleepTicks;
		sleepTicks = 0;
		return ticks;
	}
}
