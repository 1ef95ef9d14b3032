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
import net.runelite.api.Item;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking Antifire Potion", priority = 110)
public class AntifirePotionTask extends FenneniaFightTask {

    private static int[] numbers;
    private static String[] strings;

    static {
        initNumbers();
        initStrings();
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecrypt(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = numbers[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        for (int index = numbers[0]; index < length; index++) {
            char ch = chars[index];
            result.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String desDecrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            numbers[5]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static void initNumbers() {
        numbers = new int[6];
        numbers[0] = (112 + 93 - 90 + 87 ^ 121 + 77 - 164 + 112) & (135 + 194 - 320 + 192 ^ 99 + 117 - 167 + 96 ^ -" ".length());
        numbers[1] = " ".length();
        numbers[2] = ~0x220 & 0x7e9;
        numbers[3] = "  ".length();
        numbers[4] = "   ".length();
        numbers[5] = 0x7d ^ 0x75;
    }

    @Override
    public boolean execute() {
        if (Combat.isSuperAntifired() || Combat.isAntifired())
            return numbers[0] != 0;
        if (this.taskContext.getBlockingEvent() != null)
            return numbers[0] != 0;

        int[] ids = new int[numbers[1]];
        ids[numbers[0]] = numbers[2];
        // do nothing while this projectile is in flight
        if (Projectiles.getNearest(ids) != null)
            return numbers[0] != 0;

        Item antifirePotion = Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[numbers[1]])
                && item.hasAction(new String[] { strings[numbers[3]] }));
        if (antifirePotion == null)
            return numbers[0] != 0;
        antifirePotion.interact(strings[numbers[0]]);
        this.taskContext.setLastActionTick(this.client.getTickCount());
        return numbers[1] != 0;
    }

    @Inject
    protected AntifirePotionTask(Client client, PluginContext pluginContext, SquireFenneniaConfig config) {
        super(client, pluginContext, config);
    }

    private static void initStrings() {
        strings = new String[numbers[4]];
        strings[numbers[0]] = desDecrypt("", "");
        strings[numbers[1]] = desDecrypt("", "");
        strings[numbers[3]] = xorDecrypt("", "");
    }
}
