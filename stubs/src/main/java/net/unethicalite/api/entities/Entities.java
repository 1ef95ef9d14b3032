// Stand-in for the host: the nearest of a list of entities to the local player.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import net.unethicalite.api.Locatable;

class Entities
{
	static <T extends Locatable> T nearest(List<T> entities, Predicate<? super T> filter)
	{
		return entities.stream().filter(filter)
			.min(Comparator.comparingInt(e -> e.getWorldLocation().distanceTo(Players.getLocal())))
			.orElse(null);
	}
}
