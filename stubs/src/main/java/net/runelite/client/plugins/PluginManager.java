// Stand-in for the host: loads a plug-in as the client does (a child injector with the plug-in as a module,
// bound to itself, members injected), registers it on the EventBus, starts and stops it.
package net.runelite.client.plugins;

import com.google.inject.Injector;
import javax.inject.Inject;
import net.runelite.client.eventbus.EventBus;

public class PluginManager
{
	@Inject
	private Injector injector;

	@Inject
	private EventBus eventBus;

	/**
	 * RuneLite's startPlugin takes a loaded Plugin and returns boolean; this instantiates by class
	 * name.
	 */
	@SuppressWarnings("unchecked")
	public Plugin startPlugin(String className) throws Exception
	{
		Class<Plugin> type = (Class<Plugin>) Class.forName(className);
		Plugin plugin = type.getDeclaredConstructor().newInstance();
		injector.createChildInjector(binder ->
		{
			binder.bind(type).toInstance(plugin);
			binder.install(plugin);
		});
		eventBus.register(plugin);
		plugin.startUp();
		return plugin;
	}

	public void stopPlugin(Plugin plugin) throws Exception
	{
		plugin.shutDown();
		eventBus.unregister(plugin);
	}
}
