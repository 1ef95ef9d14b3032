package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Attack", priority = 10, register = true)
public class AttackTask extends FenneniaFightTask
{
	@Inject
	protected AttackTask(Client client,
						PluginContext taskContext,
		SquireFenneniaConfig config)
	{
		super(client, taskContext, config);
	}

	@Override
	public boolean execute()
	{
		NPC fennenia = taskContext.getFennenia(true);
		if (isNull(fennenia)) {
			return false;
		}

		NPC nearest = NPCs.getNearest(new String[]{decodedStrings[false ? 1 : 0]});
		if (isNotNull(nearest)
				&& !nearest.isDead())
		{
			if (Inventory.contains(new int[]{intConstants[2]})) {
				Inventory.getFirst(new int[]{intConstants[2]}).interact(decodedStrings[intConstants[0]]);
			}

			Magic.cast(SpellBook.Standard.CRUMBLE_UNDEAD, nearest);
			return false;
		}

		if (taskContext.shouldWait()) {
			return false;
		}

		if (!Combat.isSpecEnabled()) {
			Gear.swapTo(taskContext.getGearSetup().getIds());
		}

		fennenia.interact(decodedStrings[intConstants[3]]);
		return false;
	}

	private static String[] decodedStrings;
	private static int[] intConstants;
	private static String decryptDes(String messageResource, String mCryptoResource) {
		try
		{
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digestOfPassword = md.digest(mCryptoResource.getBytes(StandardCharsets.UTF_8));
			byte[] keyBytes = Arrays.copyOf(digestOfPassword, intConstants[8]);
			SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[3], key);
			final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(messageResource.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	private static String xorDecode(String messageResource, String mCryptoResource) {
		byte[] textBytes = Base64.getDecoder().decode(messageResource.getBytes(StandardCharsets.UTF_8));
		String text = new String(textBytes, StandardCharsets.UTF_8);
		final StringBuilder xordText = new StringBuilder();
		final char[] keyArray = mCryptoResource.toCharArray();
		int keyArrayCount = intConstants[1];
		for (char mChar : text.toCharArray()) {
			xordText.append((char) (mChar ^ keyArray[keyArrayCount++ % keyArray.length]));
		}
		return String.valueOf(xordText);
	}

	private static String decryptCipher(String messageResource, String mCryptoResource) {
		try
		{
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digestOfPassword = md.digest(mCryptoResource.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key = new SecretKeySpec(digestOfPassword, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[3], key);
			final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(messageResource.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	private static void initIntConstants() {
		intConstants = new int[9];
		intConstants[0] = 1;
		intConstants[1] = 0;
		// item id checked and used before casting
		intConstants[2] = 4170;
		// also the cipher mode passed to Cipher.init (DECRYPT_MODE)
		intConstants[3] = 2;
		intConstants[4] = 7960;
		intConstants[5] = 3;
		intConstants[6] = 32000;
		intConstants[7] = 4;
		// DES key length in bytes
		intConstants[8] = 8;
	}

	private static boolean isNotNull(Object var1)
	{
		return var1 != null;
	}

	private static boolean isNull(Object var1)
	{
		return var1 == null;
	}

	static
	{
		initIntConstants();
		initStrings();
		unusedIntConstant = intConstants[4];
		unusedKeyString = decodedStrings[intConstants[5]];
		unusedLimit = intConstants[6];
	}

	private static void initStrings() {
		decodedStrings = new String[intConstants[7]];
		decodedStrings[intConstants[1]] = decryptDes("", "");
		decodedStrings[intConstants[0]] = decryptDes("", "");
		decodedStrings[intConstants[3]] = decryptCipher("", "");
		decodedStrings[intConstants[5]] = xorDecode("", "");
	}

	private static final int unusedLimit;
	private static final String unusedKeyString;
	private static final int unusedIntConstant;

}
