/*
 * Banking task that withdraws the configured loadout once the player is at the bank location.
 * doBanking returns false in three cases, away from the bank, when the loadout needs nothing
 * (after closing the bank) and when the withdrawal fails (after logging), and true only after a
 * successful withdrawal. It relies on BankingTask.run, which calls doBanking only while the plugin
 * is running. The static block builds the int table before the string table that reads it.
 */
package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Using Bankloadout", priority = 80, blocking = true)
public class BankLoadoutTask extends BankingTask {

    private static int[] Constant;

    private static String[] StringConstant;

    @Inject
    protected BankLoadoutTask(SquireFenneniaPlugin squireFenneniaPlugin, SquireFenneniaConfig squireFenneniaConfig, Client client) {
        super(squireFenneniaPlugin, squireFenneniaConfig, client);
    }

    @Override
    public boolean doBanking() {
        if (!isAtBankLocation()) {
            // Constant[0] is 0, so this yields false.
            return Constant[0] != 0;
        }

        // Closing the bank here leaves nothing open when the loadout is already satisfied.
        if (!getBankLoadout().needsToBank()) {
            Bank.close();
            return Constant[0] != 0;
        }

        // Passes 5 (Constant[1]) as the second argument of withdrawWithRetries.
        if (!BankLoadouts.withdrawWithRetries(getBankLoadout(), Constant[1])) {
            Log.info(StringConstant[0]);
            return Constant[0] != 0;
        }

        // Constant[2] is 1, so only this path returns true.
        return Constant[2] != 0;
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeXorBase64(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] chars = key.toCharArray();
        int keyIndex = Constant[0];
        char[] charArray = s.toCharArray();
        int n = charArray.length;
        int i = Constant[0];
        while (isLessThan(i, n)) {
            char c = charArray[i];
            sb.append((char) (c ^ chars[keyIndex % chars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(sb);
    }

    static {
        BankLoadoutTask.initIntTable();
        BankLoadoutTask.initStrings();
    }

    private static void initStrings() {
        // Constant[2] is 1, giving a one-slot array filled at index 0.
        StringConstant = new String[BankLoadoutTask.Constant[2]];
        StringConstant[BankLoadoutTask.Constant[0]] = BankLoadoutTask.decodeXorBase64("", "");
    }

    private static void initIntTable() {
        BankLoadoutTask.Constant = new int[3];
        BankLoadoutTask.Constant[0] = 0;
        BankLoadoutTask.Constant[1] = 5;
        BankLoadoutTask.Constant[2] = 1;
    }
}
