package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to original safe spot", priority = 25, blocking = true)
public class WalkSafeSpotTask extends FenneniaFightTask {
    private static int[] intTable;

    private static final int npcId;

    @Override
    public boolean execute() {
        NPC fennenia = NPCs.getNearest(intTable[0] * intTable[2]);

        if (isNull(fennenia))
            return intTable[1] != 0;

        // The safe spot lies six tiles south of the NPC's center
        WorldPoint original = fennenia.getWorldArea().getCenter().dy(intTable[3]);

        if (isNonZero(lootListener.getPlayerLocation().equals(original) ? 1 : 1 ^ 1))
            return intTable[1] != 0;

        Movement.setDestination(original);

        return intTable[0] != 0;
    }

    private static void initInts() {
        intTable = new int[4];
        intTable[0] = 1;
        intTable[1] = 0;
        intTable[2] = 8058;
        intTable[3] = -6;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    @Inject
    protected WalkSafeSpotTask(
        Client client,
        PluginContext pluginContext,
        SquireFenneniaConfig config
    ) {
        super(client, pluginContext, config);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    static {
        initInts();
        npcId = intTable[2];
    }
}
