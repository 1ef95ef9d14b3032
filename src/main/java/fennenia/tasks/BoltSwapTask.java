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
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Swapping bolts", priority = 50)
public class BoltSwapTask extends FenneniaFightTask {
    private static int[] intTable;

    private static final int limit;

    private static String[] stringTable;

    @Override
    public boolean execute() {
        NPC fennenia = taskContext.getFennenia(intTable[0] != 0);

        if (isNull(fennenia))
            return intTable[1] != 0;

        int healthScale = fennenia.getHealthScale();
        int healthRatio = fennenia.getHealthRatio();
        // Choose the bolt type depending on whether the target is above 35% health
        boolean aboveThreshold = isPositive(compareDouble((double) healthRatio / healthScale * 100.0, 35.0));

        Item bolts;

        if (aboveThreshold)
            bolts = Inventory.getFirst(i -> i.getName().contains(stringTable[intTable[4]]) && i.getName().toLowerCase().contains(stringTable[intTable[5]]));
        else
            bolts = Inventory.getFirst(i -> i.getName().contains(stringTable[intTable[2]]) && i.getName().toLowerCase().contains(stringTable[intTable[3]]));

        if (isNull(bolts))
            return intTable[1] != 0;

        if (!bolts.hasAction(stringTable[intTable[1]]))
            return intTable[1] != 0;

        bolts.interact(stringTable[intTable[0]]);

        return intTable[0] != 0;
    }

    private static void initInts() {
        intTable = new int[9];
        intTable[0] = 1;
        intTable[1] = 0;
        intTable[2] = 2;
        intTable[3] = 3;
        intTable[4] = 4;
        intTable[5] = 5;
        intTable[6] = 35;
        intTable[7] = 2 | 4;
        intTable[8] = 8;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    @Inject
    protected BoltSwapTask(
        Client client,
        PluginContext pluginContext,
        SquireFenneniaConfig config
    ) {
        super(client, pluginContext, config);
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, k);

            return new String(c.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String decryptFullKey(String data, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(Cipher.DECRYPT_MODE, k);

            return new String(c.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] k = key.toCharArray();
        int idx = intTable[1];

        for (char c : encoded.toCharArray())
            sb.append((char) (c ^ k[idx++ % k.length]));

        return String.valueOf(sb);
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static int compareDouble(double a, double b) {
        return a > b ? 1 : a == b ? 0 : -1;
    }

    private static boolean isLessThan(int i, int j) {
        return i < j;
    }

    private static void initStrings() {
        stringTable = new String[intTable[7]];
        stringTable[intTable[1]] = decodeXor("", "");
        stringTable[intTable[0]] = decryptDes("", "");
        stringTable[intTable[2]] = decodeXor("", "");
        stringTable[intTable[3]] = decodeXor("", "");
        stringTable[intTable[4]] = decryptFullKey("", "");
        stringTable[intTable[5]] = decryptDes("", "");
    }

    static {
        initInts();
        initStrings();
        limit = intTable[6];
    }
}
