package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;

/**
 * Casts High Level Alchemy on the first inventory item whose id is in itemIds, but only when the
 * task context returns a value, the alch option is on and the spell can be cast.
 */
@TaskDesc(
        name = "Alching item",
        priority = 300
)
public class AlchItemTask extends FenneniaFightTask {
    /**
     * Assigned in the static block at the end of the class; Java runs static initializers in
     * textual order, so initConstants has already filled constants by then, and moving that block
     * above the first one would throw a NullPointerException.
     */
    private static final int[] itemIds;
    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * Inventory.getFirst returns the first stack matching any listed id, or null when none is
     * carried, which execute treats as nothing to do.
     */
    private Item findAlchItem() {
        return Inventory.getFirst(itemIds);
    }

    @Override
    public boolean execute() {
        // constants[0] is one, so true is passed to getFennenia.
        if (isNull(this.taskContext.getFennenia(constants[0] != 0))) {
            return constants[1] != 0;
        } else if (!this.config.alch()) {
            return constants[1] != 0;
        } else {
            Spell spell = SpellBook.Standard.HIGH_LEVEL_ALCHEMY;
            if (!spell.canCast()) {
                return constants[1] != 0;
            } else {
                Item item = this.findAlchItem();
                if (isNull(item)) {
                    return constants[1] != 0;
                } else {
                    Magic.cast(spell, item);
                    return constants[0] != 0;
                }
            }
        }
    }

    private static void initConstants() {
        constants = new int[19];
        constants[0] = " ".length();
        constants[1] = (0xE5 ^ 0xBF ^ (0x3B ^ 0x76)) & (0x5B ^ 0x70 ^ (0x73 ^ 0x4F) ^ -" ".length());
        constants[2] = 103 + 141 - 239 + 179 ^ 89 + 21 - 44 + 111;
        constants[3] = ~0x6806 & 0x6CB7;
        constants[4] = -(~0x1348 & 0x3F4D) & (~0x4200 & 0x7FED);
        constants[5] = "  ".length();
        constants[6] = ~0x48A0 & 0x4DB7;
        constants[7] = "   ".length();
        constants[8] = ~0x1000 & 0x1FF7;
        constants[9] = 0x7C ^ 0x78;
        constants[10] = ~0x421A & 0x477B;
        constants[11] = 0x93 ^ 0xA7 ^ (0x81 ^ 0xB0);
        constants[12] = ~0x2846 & 0x2D5F;
        constants[13] = 61 + 159 - 217 + 190 ^ 149 + 195 - 326 + 181;
        constants[14] = ~0x880 & 0xDA7;
        constants[15] = 0x5E ^ 0x2A ^ (0xC2 ^ 0xB1);
        constants[16] = -(~0x44C4 & 0x66C7) & (~0x4000 & 0x675F);
        constants[17] = 0x8B ^ 0x99 ^ (0x4F ^ 0x55);
        constants[18] = -(~0x700 & 0x674B) & (~0x304 & 0x67EF);
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    @Inject
    protected AlchItemTask(Client client, PluginContext taskContext, SquireFenneniaConfig config) {
        super(client, taskContext, config);
    }

    static {
        // Item ids that may be alched
        itemIds = new int[]{constants[3], constants[4], constants[6], constants[8], constants[10], constants[12], constants[14], constants[16], constants[18]};
    }
}
