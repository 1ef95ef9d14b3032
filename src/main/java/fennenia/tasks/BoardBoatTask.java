package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
		name = "Boarding boat",
		priority = 105,
		blocking = true
)
public class BoardBoatTask extends FenneniaBaseTask {

	private static final WorldPoint boardingPoint = new WorldPoint(2640, 3694, 0);

	private static String[] npcOptions;

	private final SquireFenneniaPlugin plugin;

	@Inject
	protected BoardBoatTask(Client client, SquireFenneniaConfig config, SquireFenneniaPlugin plugin) {
		super(client, config);
		this.plugin = plugin;
	}

	@Override
	public boolean execute() {
		if (plugin.isStopRequested()) {
			return false;
		}

		var captain = NPCs.getNearest(new String[]{npcOptions[0]});
		if (captain == null) {
			Movement.walkTo(boardingPoint);
			return true;
		}

		captain.interact(npcOptions[1]);

		return true;
	}

	private static void initStrings() {
		npcOptions = new String[2];
		npcOptions[0] = XOR.decrypt("", "");
		npcOptions[1] = DES.decrypt("", "");
	}

	// Base64-decodes the input and XORs it with the repeating key
	private static class XOR {
		private static String decrypt(String encrypted, String key) {
			encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
			StringBuilder decrypted = new StringBuilder();
			char[] keyChars = key.toCharArray();
			int j = 0;
			for (char ee : encrypted.toCharArray()) {
				decrypted.append((char) (ee ^ keyChars[j++ % keyChars.length]));
			}
			return String.valueOf(decrypted);
		}
	}

	// DES-decrypts a Base64 string with a key derived from the digest of the password
	private static class DES {
		private static String decrypt(String encrypted, String password) {
			try {
				MessageDigest digest = MessageDigest.getInstance("");
				byte[] digestedKey = digest.digest(password.getBytes(StandardCharsets.UTF_8));
				digestedKey = Arrays.copyOf(digestedKey, 8);
				SecretKeySpec key = new SecretKeySpec(digestedKey, "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(Cipher.DECRYPT_MODE, key);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			}
			catch (Exception exception) {
				exception.printStackTrace();
			}
			return null;
		}
	}

	static {
		initStrings();
	}
}
