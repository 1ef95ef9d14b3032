// Stand-in for the host: answers each config method with the world's value for its key, else with its default.
package net.runelite.client.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import net.unethicalite.client.World;

public class ConfigManager
{
	private final Gson gson = new Gson();

	public <T extends Config> T getConfig(Class<T> type)
	{
		InvocationHandler handler = (proxy, method, args) ->
		{
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			JsonElement value = item == null ? null : World.current.config.get(item.keyName());
			if (value != null)
			{
				return gson.fromJson(value, method.getGenericReturnType());
			}
			return InvocationHandler.invokeDefault(proxy, method, args);
		};
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
	}
}
