package fennenia.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.ItemComposition;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

public abstract class FenneniaFightTask
		extends Task
{
	@Inject
	protected LootListener lootListener;

	@Inject
	protected BankItemFinder itemFinder;

	@Inject
	protected SquireFenneniaPlugin plugin;

	protected final Client client;
	protected final SquireFenneniaConfig config;
	protected final PluginContext taskContext;

	@Inject
	protected FenneniaFightTask(Client client,
						   PluginContext taskContext,
							   SquireFenneniaConfig config)
	{
		this.client = client;
		this.config = config;
		this.taskContext = taskContext;
	}

	public abstract boolean execute();

	@Override
	public boolean run()
	{
		if (!client.isInInstancedRegion()) {
			return false;
		}

		// only act when one of the loaded map regions has the expected id
		boolean inFenneniaRegion = false;
		for (int region : client.getMapRegions())
		{
			if (!isEqual(region, intConstants[1])) {
				continue;
			}

			inFenneniaRegion = true;
			break;
		}

		return inFenneniaRegion && execute();
	}

	protected boolean belowItemLimit() {
		if (isLess(Inventory.getCount(item -> {
			return item.hasAction(decodedStrings[intConstants[2]]);
		})
		+ TileItems.getAll(this::hasMatchingAction).size(), config.multiple())) {
			return false;
		}

		return true;
	}

	public boolean hasMatchingAction(TileItem item) {
		ItemComposition itemComposition = client.getItemComposition(item.getId());
		if (isNull(itemComposition)) {
			return false;
		}

		if (isNull(itemComposition.getInventoryActions())) {
			return false;
		}

		for (String action : itemComposition.getInventoryActions()) {
			if (decodedStrings[intConstants[0]].equals(action)) {
				return true;
			}
		}

		return false;
	}

	private static String[] decodedStrings;
	private static int[] intConstants;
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
		intConstants = new int[4];
		intConstants[0] = 0;
		// map region id
		intConstants[1] = 9023;
		intConstants[2] = 1;
		// also the cipher mode passed to Cipher.init (DECRYPT_MODE)
		intConstants[3] = 2;
	}

	private static boolean isEqual(int var1, int var2)
	{
		return var1 == var2;
	}

	private static boolean isLess(int var1, int var2)
	{
		return var1 < var2;
	}

	private static boolean isNull(Object var1)
	{
		return var1 == null;
	}

	static
	{
		initIntConstants();
		initStrings();
		regionId = intConstants[1];
	}

	private static void initStrings() {
		decodedStrings = new String[intConstants[3]];
		decodedStrings[intConstants[0]] = decryptCipher("", "");
		decodedStrings[intConstants[2]] = decryptCipher("", "");
	}

	private static final int regionId;

}
