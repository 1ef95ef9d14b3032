/*
 * Eats food when the nearest NPC with a given name is alive and at a distance of at most one from
 * the player. Names and menu actions come from a strings table filled once in the static
 * initializer, after initConstants, because every slot index and the key length are read from
 * constants. After eating it records the game tick on the shared task context, and it returns the
 * same constants[1] flag whether or not it ate.
 */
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
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Tick eat",
        priority = 200
)
public class TickEatTask extends FenneniaFightTask {
    private static final String cachedName;
    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
        // Must run after initStrings and holds slot constants[3], which is three.
        cachedName = strings[constants[3]];
    }

    @Override
    public boolean execute() {
        NPC npc = NPCs.getNearest(strings[constants[1]]);
        // Only acts when the nearest matching NPC is alive and adjacent
        if (isNotNull(npc) && !npc.isDead() && isAtMost(npc.distanceTo(this.client.getLocalPlayer()), constants[0])) {
            // Picks the first inventory item offering the action in slot two; the string is read
            // once into a local before the nested predicate tests each of the item's actions
            // against it.
            Item food = Inventory.getFirst((item) -> {
                String action = strings[constants[2]];
                return item.hasAction((candidate) -> {
                    return action.equals(candidate);
                });
            });
            if (isNull(food)) {
                return constants[1] != 0;
            } else {
                // Slot one is the menu option sent to the item, and the current tick is stored on
                // the shared context so the action is recorded.
                food.interact(strings[constants[0]]);
                this.taskContext.setLastActionTick(this.client.getTickCount());
                return constants[1] != 0;
            }
        } else {
            return constants[1] != 0;
        }
    }

    private static void initStrings() {
        strings = new String[constants[4]];
        int index = constants[1];
        strings[index] = decryptDes("", "");
        index = constants[0];
        strings[index] = decryptDes("", "");
        index = constants[2];
        strings[index] = decryptDes("", "");
        index = constants[3];
        strings[index] = decryptDes("", "");
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = " ".length();
        constants[1] = (5 + 60 - 47 + 127 ^ 173 + 28 - 127 + 102) & (0xBB ^ 0x9A ^ (0x30 ^ 0x21) & ~(0x25 ^ 0x34) ^ -" ".length());
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x76 ^ 0x2E ^ (0xD4 ^ 0x88);
        constants[5] = 0xEB ^ 0xA1 ^ (0xF4 ^ 0xB6);
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isAtMost(int value, int limit) {
        return value <= limit;
    }

    /**
     * Hashes the key with MessageDigest, keeps the first constants[5] bytes as the DES key, then
     * Base64-decodes the data and decrypts it in mode two, Cipher.DECRYPT_MODE; any failure prints
     * the stack trace and yields null, so a table slot may be null.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Inject
    protected TickEatTask(Client client, PluginContext taskContext, SquireFenneniaConfig config) {
        super(client, taskContext, config);
    }

    private static boolean isNull(Object value) {
        return value == null;
    }
}
