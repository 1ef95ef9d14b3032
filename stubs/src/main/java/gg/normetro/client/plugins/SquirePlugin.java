// Stand-in for the task framework: creates the plug-in's tasks through its injector, orders them by priority
// and runs them on each game tick.
package gg.normetro.client.plugins;

import com.google.inject.Injector;
import gg.normetro.client.plugins.fw.Task;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.inject.Inject;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.unethicalite.client.World;

public abstract class SquirePlugin extends Plugin
{
	@Inject
	private Injector injector;

	@Inject
	private EventBus eventBus;

	private final List<Task> taskList = new ArrayList<>();
	private boolean looping;
	private int sleepTicks;

	protected abstract Class<?>[] tasks();

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	public List<Task> getTasks()
	{
		return taskList;
	}

	@Override
	protected void startUp()
	{
		for (Class<?> type : tasks())
		{
			taskList.add((Task) injector.getInstance(type));
		}
		taskList.sort(Comparator.comparingInt((Task task) -> task.getDesc().priority()).reversed());
		taskList.stream().filter(task -> task.getDesc().register()).forEach(eventBus::register);
		onStart();
		looping = true;
	}

	@Override
	protected void shutDown()
	{
		if (looping)
		{
			forceStop();
		}
	}

	public void forceStop()
	{
		onStop();
		looping = false;
		taskList.forEach(eventBus::unregister);
	}

	@Subscribe
	public void onGameTick(GameTick tick)
	{
		if (!looping || sleepTicks-- > 0)
		{
			return;
		}
		sleepTicks = 0;
		World world = World.current;
		String source = world.source;
		for (Task task : new ArrayList<>(taskList))
		{
			world.source = task.getDesc().name();
			try
			{
				boolean acted = task.run();
				sleepTicks = Math.max(sleepTicks, task.takeSleepTicks());
				if (acted && task.getDesc().blocking())
				{
					break;
				}
			}
			catch (RuntimeException e)
			{
				World.act("error: " + e);
			}
		}
		world.source = source;
	}
}
