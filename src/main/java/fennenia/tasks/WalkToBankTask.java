package fennenia.tasks;

import com.google.inject.Inject;
import com.openosrs.client.game.WorldLocation;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import net.runelite.api.Client;
import net.unethicalite.api.game.House;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to bank", priority = 79)
public class WalkToBankTask extends BankingTask
{
	@Inject
	protected WalkToBankTask(
		final SquireFenneniaPlugin plugin,
		final SquireFenneniaConfig config,
		final Client client)
	{
		super(plugin, config, client);
	}

	@Override
	public boolean run()
	{
		if (isInRegionOfInterest())
		{
			return false;
		}

		if (!plugin.isRunning())
		{
			return false;
		}

		if (isBankOpen())
		{
			return false;
		}

		if (House.isInside() && House.getJewelryBox() != null)
		{
			return false;
		}

		if (!Movement.shouldWalk())
		{
			return true;
		}

		Movement.walkTo(WorldLocation.FEROX_ENCLAVE.getWorldArea().getCenter());
		return true;
	}

	@Override
	public boolean doBanking()
	{
		return false;
	}

}
