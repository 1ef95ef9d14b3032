/*
 * Uses a cure when the player is poisoned or venomed, paced by changes to one varp.
 * onVarbitChanged stamps lastVenomTime whenever that varp changes, and execute reads the stamp:
 * nothing happens until a first change has been seen, nor within five whole seconds of the latest
 * one, nor while a projectile with id constants[2] is nearby. Otherwise it uses the first
 * inventory item whose name and action match entries in the strings table, records the game tick
 * on the shared context and returns true; every other path returns the constants[1] flag. The
 * strings table is built in the static initializer after initConstants, because its size and slots
 * come from constants.
 */
package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Venom",
        priority = 110,
        register = true
)
public class VenomTask extends FenneniaFightTask {
    private static int[] constants;
    private static String[] strings;
    // Minimum time after the tracked varp changes before curing again
    private static final Duration venomTimeout = Duration.ofSeconds(5L);
    /**
     * Null until the first varp change; written by the event handler and read by execute on the
     * same instance.
     */
    private Instant lastVenomTime;

    static {
        initConstants();
        initStrings();
    }

    @Override
    public boolean execute() {
        int affected;
        // affected becomes constants[0], which is one, when either condition holds.
        if (!Combat.isVenomed() && !Combat.isPoisoned()) {
            affected = constants[1];
        } else {
            affected = constants[0];
        }

        if (isNonZero(affected) && !isNull(this.lastVenomTime)) {
            boolean result;
            // toSeconds truncates, so 4.9 seconds after the change gives compareLong(4, 5) = -1
            // and the task waits; at 5.2 seconds it gives 0 and continues.
            if (isNegative(compareLong(Duration.between(this.lastVenomTime, Instant.now()).toSeconds(), venomTimeout.toSeconds()))) {
                result = constants[1] != 0;
            } else {
                // One-element array holding id constants[2]; a nearby match skips the cure.
                int[] projectileIds = new int[constants[0]];
                projectileIds[constants[1]] = constants[2];
                if (isNotNull(Projectiles.getNearest(projectileIds))) {
                    result = constants[1] != 0;
                } else {
                    // Two name checks lowercase the item name first and one compares it as is; a
                    // name match alone is not enough, as the item must also offer the action in
                    // slot constants[6].
                    Item item = Inventory.getFirst((candidate) -> {
                        int matches;
                        if (candidate.getName().toLowerCase().contains(strings[constants[0]])
                                || candidate.getName().contains(strings[constants[4]])
                                || candidate.getName().toLowerCase().contains(strings[constants[5]])) {
                            String[] actions = new String[constants[0]];
                            actions[constants[1]] = strings[constants[6]];
                            if (candidate.hasAction(actions)) {
                                // constants[0] is one, so the low bit is set and the predicate
                                // accepts the item.
                                matches = constants[0];
                                return (matches & 1) != 0;
                            }
                        }

                        matches = constants[1];
                        return (matches & 1) != 0;
                    });
                    if (isNull(item)) {
                        result = constants[1] != 0;
                    } else {
                        // Interacts using slot constants[1], a different slot from the action
                        // tested above.
                        item.interact(strings[constants[1]]);
                        this.taskContext.setLastActionTick(this.client.getTickCount());
                        result = constants[0] != 0;
                    }
                }
            }

            return result;
        } else {
            return constants[1] != 0;
        }
    }

    @Subscribe
    public void onVarbitChanged(VarbitChanged event) {
        // Remembers when the tracked varp last changed
        if (isEqual(event.getVarpId(), constants[3])) {
            this.lastVenomTime = Instant.now();
        }

    }

    /**
     * Fills five slots with three different decoders; each call may leave null in its slot after a
     * failure.
     */
    private static void fillStrings() {
        strings[constants[1]] = decryptDes("", "");
        strings[constants[0]] = decryptDes("", "");
        strings[constants[4]] = decryptDes("", "");
        strings[constants[5]] = decrypt("", "");
        strings[constants[6]] = decryptXor("", "");
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = " ".length();
        constants[1] = (0xBD ^ 0xAE) & ~(0xB4 ^ 0xA7);
        constants[2] = ~0x6A02 & 0x6FCB;
        constants[3] = 0xF3 ^ 0x95;
        constants[4] = "  ".length();
        constants[5] = "   ".length();
        constants[6] = 0x83 ^ 0x92 ^ (0x55 ^ 0x40);
        constants[7] = 0x90 ^ 0xC5 ^ (0x4F ^ 0x1F);
        constants[8] = 0x5E ^ 0x7C ^ (0x8B ^ 0xA1);
    }

    /**
     * Base64-decodes the data into a UTF-8 string and XORs each character with the key cycled by
     * index modulo key length, so with a three-character key, positions 0, 1, 2 and 3 use key
     * characters 0, 1, 2 and 0.
     */
    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] dataChars = data.toCharArray();
        int length = dataChars.length;
        int position = constants[1];

        while (isLess(position, length)) {
            char current = dataChars[position];
            builder.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++position;
            "".length();
            if (" ".length() != " ".length()) {
                return null;
            }
        }

        return String.valueOf(builder);
    }

    /**
     * Unlike decryptDes, uses the whole digest as the key bytes and decrypts in mode constants[4],
     * which is two, Cipher.DECRYPT_MODE; failures print a stack trace and return null.
     */
    private static String decrypt(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[constants[7]];
        fillStrings();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Three-way comparison returning -1, 0 or 1; for example compareLong(7, 5) returns 1.
     */
    private static int compareLong(long first, long second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    /**
     * Same steps as decrypt, but trims the digest to constants[8] bytes for the DES key spec.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int value, int limit) {
        return value < limit;
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    @Inject
    protected VenomTask(Client client, PluginContext taskContext, SquireFenneniaConfig config) {
        super(client, taskContext, config);
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }
}
