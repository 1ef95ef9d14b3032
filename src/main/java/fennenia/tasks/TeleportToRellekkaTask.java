package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Teleporting to Relleka", priority = 5)
public class TeleportToRellekkaTask extends BankingTask
{
	public static final int rellekaTargetId = 0x3bde & ~0x894;

	@Inject
	protected TeleportToRellekkaTask(
		final SquireFenneniaPlugin plugin,
		final SquireFenneniaConfig config,
		final Client client)
	{
		super(plugin, config, client);
	}

	@Override
	public boolean doBanking()
	{
		if (getBankLoadout().needsToBank())
		{
			return false;
		}

		if (Bank.isOpen())
		{
			return false;
		}

		if (Dialog.isEnterInputOpen())
		{
			Dialog.enterAmount(0);
		}

		return true;
	}

	@Override
	public int getSentinel()
	{
		return rellekaTargetId;
	}
}
