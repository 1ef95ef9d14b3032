// Stand-in for the host: posts events to the public @Subscribe methods of the registered objects, by event type.
// An exception thrown by a subscriber is logged and dispatch goes on.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.unethicalite.client.World;

public class EventBus
{
	private final List<Object> subscribers = new ArrayList<>();

	public synchronized void register(Object subscriber)
	{
		subscribers.add(subscriber);
	}

	public synchronized void unregister(Object subscriber)
	{
		subscribers.remove(subscriber);
	}

	public void post(Object event)
	{
		for (Object subscriber : new ArrayList<>(subscribers))
		{
			for (Method method : subscriber.getClass().getMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
					&& method.getParameterTypes()[0].isInstance(event))
				{
					invoke(subscriber, method, event);
				}
			}
		}
	}

	private void invoke(Object subscriber, Method method, Object event)
	{
		World world = World.current;
		String source = world.source;
		world.source = subscriber.getClass().getSimpleName() + "." + method.getName();
		try
		{
			method.invoke(subscriber, event);
		}
		catch (InvocationTargetException e)
		{
			World.act("error: " + e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
		finally
		{
			world.source = source;
		}
	}
}
