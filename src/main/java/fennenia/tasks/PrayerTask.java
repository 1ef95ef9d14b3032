package fennenia.tasks;

import com.openosrs.client.util.WeaponMap;
import com.openosrs.client.util.WeaponStyle;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Pray", priority = Integer.MAX_VALUE)
public class PrayerTask extends FenneniaFightTask {
    private List<Prayer> getMeleePrayers() {
        if (isZero(Vars.getBit(constants[3])))
            return List.of(Prayer.ULTIMATE_STRENGTH, Prayer.INCREDIBLE_REFLEXES);

        if (isAtLeast(Skills.getLevel(Skill.PRAYER), constants[4]))
            return Collections.singletonList(Prayer.PIETY);

        return Collections.singletonList(Prayer.CHIVALRY);
    }

    private static int[] constants;

    private List<Prayer> getWeaponPrayers() {
        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);

        if (isNull(weapon))
            return getMeleePrayers();

        boolean isMelee = refEquals(WeaponMap.StyleMap.getOrDefault(weapon.getId(), WeaponStyle.MELEE), WeaponStyle.MELEE);

        return isMelee ? getMeleePrayers() : getRangedPrayers();
    }

    private List<Prayer> getRangedPrayers() {
        if (isZero(Vars.getBit(constants[2])))
            return List.of(Prayer.EAGLE_EYE, Prayer.STEEL_SKIN);

        return Collections.singletonList(Prayer.RIGOUR);
    }

    @Override
    public boolean execute() {
        // Without a target, turn off any active prayers
        if (isNull(taskContext.getFennenia(constants[0] != 0))) {
            if (Prayers.anyActive()) {
                Prayers.disableAll();

                return constants[0] != 0;
            }

            return constants[1] != 0;
        }

        List<Prayer> prayers = new ArrayList<>();

        prayers.add(Prayer.PROTECT_FROM_MAGIC);
        prayers.addAll(getWeaponPrayers());
        Prayers.flick(prayers);

        return constants[0] != 0;
    }

    @Inject
    protected PrayerTask(
        Client client,
        PluginContext pluginContext,
        SquireFenneniaConfig config
    ) {
        super(client, pluginContext, config);
    }

    private static boolean refEquals(Object a, Object b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 5451;
        constants[3] = 3909;
        constants[4] = 70;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    static {
        initConstants();
    }
}
