package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Prayer pot", priority = 110)
public class PrayerPotionTask extends FenneniaFightTask {
    private static String[] strings;
    private static int[] numbers;

    static {
        initNumbers();
        initStrings();
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static void initNumbers() {
        numbers = new int[6];
        numbers[0] = 0xB8 ^ 0xAC;
        numbers[1] = "   ".length() & ("   ".length() ^ -" ".length());
        numbers[2] = " ".length();
        numbers[3] = ~0x226 & 0x7EF;
        numbers[4] = "  ".length();
        numbers[5] = "   ".length();
    }

    @Override
    public boolean execute() {
        final int prayerLevel = this.client.getBoostedSkillLevel(Skill.PRAYER);
        if (greaterThan(prayerLevel, numbers[0])) {
            return numbers[1] != 0;
        }
        final int[] ids = new int[numbers[2]];
        ids[numbers[1]] = numbers[3];
        // do nothing while this projectile is in flight
        if (isNotNull(Projectiles.getNearest(ids))) {
            return numbers[1] != 0;
        }
        // matches items whose name contains either of the two name parts
        final Item prayerPot = Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[numbers[2]])
                || item.getName().toLowerCase().contains(strings[numbers[4]]));
        if (isNull(prayerPot)) {
            return numbers[1] != 0;
        }
        prayerPot.interact(strings[numbers[1]]);
        this.taskContext.setLastActionTick(this.client.getTickCount());
        return numbers[2] != 0;
    }

    @Inject
    protected PrayerPotionTask(final Client client, final PluginContext pluginContext, final SquireFenneniaConfig config) {
        super(client, pluginContext, config);
    }

    private static void initStrings() {
        strings = new String[numbers[5]];
        strings[numbers[1]] = xorDecrypt("", "");
        strings[numbers[2]] = blowfishDecrypt("", "");
        strings[numbers[4]] = xorDecrypt("", "");
    }

    private static String blowfishDecrypt(final String str, final String s) {
        try {
            final SecretKeySpec cipherKey = new SecretKeySpec(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(numbers[4], cipherKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecrypt(final String str, final String s) {
        final String decoded = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] array = s.toCharArray();
        int n = numbers[1];
        for (final char c : decoded.toCharArray()) {
            sb.append((char)(c ^ array[n % array.length]));
            ++n;
        }
        return String.valueOf(sb);
    }
}
