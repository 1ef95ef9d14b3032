package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Drinking Combat Potion", priority = 109)
public class CombatPotionTask extends FenneniaFightTask {

    private static int[] numbers;

    static {
        initNumbers();
    }

    private static void initNumbers() {
        numbers = new int[4];
        numbers[0] = " ".length();
        numbers[1] = (0xC9 ^ 0xC1) & ~(0x2B ^ 0x23);
        numbers[2] = ~0x7834 & 0x7DFD;
        numbers[3] = 34 + 104 - 97 + 196 ^ 86 + 149 - 169 + 117;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    @Override
    public boolean execute() {
        final int[] ids = new int[numbers[0]];
        ids[numbers[1]] = numbers[2];
        // do nothing while this projectile is in flight
        if (isNotNull(Projectiles.getNearest(ids))) {
            return numbers[1] != 0;
        }
        this.taskContext.setLastActionTick(this.client.getTickCount());
        return Combat.drinkBoostingPotion(numbers[3]);
    }

    @Inject
    protected CombatPotionTask(final Client client, final PluginContext pluginContext, final SquireFenneniaConfig config) {
        super(client, pluginContext, config);
    }
}
