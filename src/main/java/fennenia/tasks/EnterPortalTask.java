package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;

@TaskDesc(name = "Entering portal", priority = 1000, blocking = true)
public class EnterPortalTask extends BankingTask
{
	private static final String PORTAL_ACTION = decodeXor("", "");

	@Inject
	protected EnterPortalTask(
		final SquireFenneniaPlugin plugin,
		final SquireFenneniaConfig config,
		final Client client)
	{
		super(plugin, config, client);
	}

	// Decodes a Base64 string whose characters were XOR-ed with the repeating key
	private static String decodeXor(final String encoded, final String key)
	{
		final String decoded = new String(Base64.getDecoder()
			.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder builder = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (final char c : decoded.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return builder.toString();
	}

	@Override
	public boolean run()
	{
		if (plugin.isRunning() || !isBankOpen())
		{
			return false;
		}

		final TileObject portal = TileObjects.getNearest(26645);
		if (portal == null)
		{
			return false;
		}

		if (getBankLoadout().needsToBank())
		{
			return false;
		}

		if (Combat.getMissingHealth() <= 0 && Skills.getBoostedLevel(Skill.PRAYER) >= Skills.getLevel(Skill.PRAYER))
		{
			plugin.setRunning(false);
			return false;
		}

		portal.interact(PORTAL_ACTION);
		return true;
	}

	@Override
	public boolean doBanking()
	{
		return false;
	}
}
