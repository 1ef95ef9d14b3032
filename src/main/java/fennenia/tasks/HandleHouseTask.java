package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.House;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Handling house", priority = 84, register = true, blocking = true)
public class HandleHouseTask extends BankingTask
{
	private static final String TARGET_ACTION = decryptBlowfish("", "");
	private static final String TARGET_NAME_PART = decryptDes("", "");

	private boolean animationSeen;
	private int lastTick;

	@Inject
	protected HandleHouseTask(
		final SquireFenneniaPlugin plugin,
		final SquireFenneniaConfig config,
		final Client client)
	{
		super(plugin, config, client);
	}

	// Decrypts a Base64 Blowfish ciphertext with a key derived from the digest of the given key
	private static String decryptBlowfish(final String encrypted, final String key)
	{
		try
		{
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	// Decrypts a Base64 DES ciphertext with the first 8 bytes of the digest of the given key
	private static String decryptDes(final String encrypted, final String key)
	{
		try
		{
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean run()
	{
		if (isInRegionOfInterest())
		{
			return false;
		}

		if (!getBankLoadout().needsToBank())
		{
			return false;
		}

		if (isBankOpen())
		{
			return false;
		}

		if (!House.isInside())
		{
			return false;
		}

		if (!Players.getLocal().isIdle() || Static.getClient().getGameState() == GameState.LOADING)
		{
			return false;
		}

		if (House.isPoolDrinkUseful())
		{
			return House.drinkFromPool();
		}

		final TileObject jewelBox = House.getJewelryBox();
		if (jewelBox == null)
		{
			return false;
		}

		if (Widgets.isVisible(Widgets.get(590, 0)))
		{
			Keyboard.type('3');
			return true;
		}

		final TileObject portal = TileObjects.getNearest((x) -> x.getName() != null && x.getName().contains(TARGET_NAME_PART));
		if (portal != null)
		{
			portal.interact(TARGET_ACTION);
			return true;
		}

		return false;
	}

	@Override
	public boolean doBanking()
	{
		return false;
	}

	@Subscribe
	public void onAnimationChanged(final AnimationChanged event)
	{
		if (event.getActor().getAnimation() == 7305)
		{
			animationSeen = true;
		}
	}
}
