package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Spec", priority = 11)
public class SpecTask extends FenneniaFightTask {
    private static int[] intTable;
    private static String[] stringTable;

    @Override
    public boolean execute() {
        if (isNull(taskContext.getFennenia(intTable[0] != 0)))
            return intTable[1] != 0;

        if (isNotNull(Projectiles.getNearest((intTable[0] != 0 ? 1 : 0) * intTable[2])))
            return intTable[1] != 0;

        if (taskContext.isSpecBlocked())
            return intTable[1] != 0;

        if (!Combat.isSpecEnabled()) {
            if (isLessThan(Combat.getSpecEnergy(), intTable[3]))
                return intTable[1] != 0;

            if (isLessThan(taskContext.getFenneniaHealth(), intTable[4]))
                return intTable[1] != 0;

            Item specWeapon = Inventory.getFirst(intTable[6], intTable[7]);

            if (isNotNull(specWeapon)) {
                if (Inventory.isFull()) {
                    itemFinder.freeInventorySpace();

                    return intTable[0] != 0;
                }

                specWeapon.interact(stringTable[intTable[1]]);
            }

            Combat.toggleSpec();

            return intTable[0] != 0;
        }

        return intTable[1] != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isLessThan(int i, int j) {
        return i < j;
    }

    private static void initStrings() {
        stringTable = new String[intTable[0]];
        stringTable[intTable[1]] = decodeXor("", "");
    }

    @Inject
    protected SpecTask(
        Client client,
        PluginContext pluginContext,
        SquireFenneniaConfig config
    ) {
        super(client, pluginContext, config);
    }

    private static void initInts() {
        intTable = new int[8];
        intTable[0] = 1;
        intTable[1] = 0 & ~0;
        intTable[2] = 1481;
        intTable[3] = 50;
        intTable[4] = 375;
        intTable[5] = 2;
        intTable[6] = 11804;
        intTable[7] = 20370;
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] k = key.toCharArray();
        int idx = intTable[1] * intTable[1];

        for (char c : encoded.toCharArray())
            sb.append((char) (c ^ k[idx++ % k.length]));

        return String.valueOf(sb);
    }

    static {
        initInts();
        initStrings();
    }
}
