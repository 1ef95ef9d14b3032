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
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eat", priority = 110)
public class EatTask extends FenneniaFightTask {
    private static int[] numbers;
    private static String[] strings;

    static {
        initNumbers();
        initStrings();
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean lessThan(final int left, final int right) {
        return left < right;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean lessOrEqual(final int left, final int right) {
        return left <= right;
    }

    @Override
    public boolean execute() {
        if (isNull(this.taskContext.getFood(true))) {
            return numbers[1] != 0;
        }
        final int ticksSinceEat = Math.abs(this.client.getTickCount() - this.taskContext.getLastEatTick());
        if (lessThan(ticksSinceEat, numbers[2])) {
            return numbers[1] != 0;
        }
        final int[] ids = new int[numbers[0]];
        ids[numbers[1]] = numbers[3];
        // do nothing while this projectile is in flight
        if (isNotNull(Projectiles.getNearest(ids))) {
            return numbers[1] != 0;
        }
        final Item eat = Inventory.getFirst(item -> {
            final String action = strings[numbers[0]];
            return item.hasAction(candidate -> action.equals(candidate));
        });
        if (isNull(eat)) {
            return numbers[1] != 0;
        }
        if (isNotNull(this.taskContext.getBlockingEvent())) {
            return numbers[1] != 0;
        }
        if (isNotNull(this.taskContext.getBlockingEvent())) {
            return numbers[1] != 0;
        }
        final int currentHP = Skills.getLevel(Skill.HITPOINTS);
        int healAt = this.config.eatAtHP();
        final int gap = currentHP - healAt;
        // raise the threshold by half of the gap up to the hitpoints level
        if (this.taskContext.shouldEatEarly()) {
            healAt += gap / numbers[4];
        }
        final int currentHealth = Combat.getCurrentHealth();
        if (lessOrEqual(currentHealth, healAt)) {
            eat.interact(strings[numbers[1]]);
            this.taskContext.setLastActionTick(this.client.getTickCount());
            this.taskContext.setLastEatTick(this.client.getTickCount());
            return numbers[0] != 0;
        }
        return numbers[1] != 0;
    }

    @Inject
    protected EatTask(final Client client, final PluginContext pluginContext, final SquireFenneniaConfig config) {
        super(client, pluginContext, config);
    }

    private static void initNumbers() {
        numbers = new int[5];
        numbers[0] = " ".length();
        numbers[1] = (0xAE ^ 0xAB) & ~(0x82 ^ 0x87);
        numbers[2] = "   ".length();
        numbers[3] = -(~0x2690 & 0x7EB3) & (~0x2214 & 0x7FFF);
        numbers[4] = "  ".length();
    }

    private static void initStrings() {
        strings = new String[numbers[4]];
        strings[numbers[1]] = cipherDecrypt("", "");
        strings[numbers[0]] = xorDecrypt("", "");
    }

    private static String cipherDecrypt(final String str, final String s) {
        try {
            final SecretKeySpec cipherKey = new SecretKeySpec(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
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
