package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.BoostingPotion;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Loot", priority = 2000, blocking = true)
public class LootTask extends FenneniaFightTask {
    private static String[] stringTable;
    private static int[] intTable;
    private static final int threshold;

    @Inject
    BankItemFinder itemHelper;

    @Inject
    protected LootTask(Client client, PluginContext pluginContext, SquireFenneniaConfig config) {
        super(client, pluginContext, config);
    }

    private boolean eatAndTake(TileItem tileItem, Item food) {
        int missingHp = client.getRealSkillLevel(Skill.HITPOINTS) - client.getBoostedSkillLevel(Skill.HITPOINTS);
        if (greaterThan(missingHp, intTable[2]))
            food.interact(stringTable[intTable[1]]);
        else
            food.interact(stringTable[intTable[3]]);

        takeItem(tileItem);
        return intTable[0] != 0;
    }

    private boolean tryLoot() {
        if (notNull(Projectiles.getNearest(intTable[9]))) {
            return intTable[0] != 0;
        }
        if (lessOrEqual(Inventory.getFreeSlots(), intTable[1]))
            return intTable[0] != 0;

        TileItem nearest = TileItems.getNearest(this::shouldLoot);
        if (isZero(taskContext.canLoot() ? intTable[1] : intTable[0]))
            return intTable[0] != 0;

        if (isNonZero(Inventory.contains(item -> item.hasAction(stringTable[intTable[10]]))
                        ? intTable[1]
                        : intTable[0])
        ) return intTable[0] != 0;

        if (isNull(nearest))
            return intTable[0] != 0;

        nearest.interact(stringTable[intTable[5]]);
        return intTable[1] != 0;
    }

    /** Mid-fight only a ground item worth the threshold or more is picked up. */
    private boolean shouldLoot(TileItem item) {
        return !lessThan(Prices.getItemPrice(item.getId()) * item.getQuantity(), threshold);
    }

    private void takeItem(TileItem item) {
        item.interact(stringTable[intTable[4]]);
    }

    private Variant findMatch(List<Variant> list, TileItem item) {
        return list.stream()
                .filter(variant -> variant.getLabel().equals(item.getName()))
                .findFirst()
                .orElse(null);
    }

    private void dropItem(Item item) {
        item.interact(stringTable[intTable[0]]);
    }

    private Item findBestItem(List<Variant> list, TileItem item) {
        Item cheapestItem = BankItemFinder.findCheapestMatch(list);
        if (notNull(cheapestItem) && lessThan(
                Prices.getItemPrice(cheapestItem.getId()),
                Prices.getItemPrice(item.getId())))
            return cheapestItem;

        return null;
    }

    private void useAndTake(Item item, TileItem tileItem) {
        dropItem(item);
        takeItem(tileItem);
    }

    @Override
    public boolean execute() {
        if (notNull(taskContext.getFennenia(intTable[1] != 0))) {
            int success = isZero(taskContext.isBusy() ? intTable[1] : intTable[0])
                    && isNonZero(tryLoot() ? intTable[1] : intTable[0])
                    ? intTable[1] : intTable[0];
            return (success & 1) != 0;
        }

        if (isNonZero(TileItems.getAll().isEmpty() ? intTable[1] : intTable[0])) {
            sleep(intTable[5]);
            return intTable[1] != 0;
        }

        TileItem matchingItem = TileItems.getAll().stream()
                .filter(tileItem -> {
                    int result = !equalsInt(tileItem.getId(), intTable[12]) || isZero(belowItemLimit() ? intTable[1] : intTable[0])
                            ? intTable[1] : intTable[0];
                    return (result & 1) != 0;
                })
                .max(Comparator.comparingInt(tileItem -> Prices.getItemPrice(tileItem.getId()) * tileItem.getQuantity()))
                .orElse(null);

        if (isNull(matchingItem)) {
            return intTable[0] != 0;
        }

        int value = Prices.getItemPrice(matchingItem.getId()) * matchingItem.getQuantity();
        if (isNonZero(Inventory.isFull() ? intTable[1] : intTable[0]) && lessThan(value, threshold)) {
            int missingHp = Skills.getLevel(Skill.HITPOINTS) - Skills.getBoostedLevel(Skill.HITPOINTS);
            int hpThreshold = intTable[7];
            if (lessThan(missingHp, hpThreshold)) {
                belowItemLimit();
                // Inventory is full and the item is cheap: leave it
                return intTable[0] != 0;
            }
        } else if (isNonZero(Inventory.isFull() ? intTable[1] : intTable[0])) {
            BoostingPotion potion = null;
            for (BoostingPotion boostingPotion : BoostingPotion.values()) {
                if (isNonZero(Inventory.contains(item -> (isNonZero(item.getName().contains(stringTable[intTable[11]]) ? intTable[1] : intTable[0])) && (isNonZero(item.getName().equals(boostingPotion.getName()) ? intTable[1] : intTable[0]))) ? intTable[1] : intTable[0])) {
                    potion = boostingPotion;
                }
            }
            if (notNull(potion)) {
                BoostingPotion finalPotion = potion;
                Skill skill = potion.getSkills()[intTable[0]];
                int boostedLevel = (int) (potion.getBoostAmount(skill) * 0.95d);
                if (greaterOrEqual(Skills.getLevel(skill) + boostedLevel, Skills.getBoostedLevel(skill))) {
                    Item invItem = Inventory.getFirst(item -> item.getName().startsWith(finalPotion.getName()));
                    if (notNull(invItem)) {
                        invItem.interact(stringTable[intTable[8]]);
                        return intTable[1] != 0;
                    }
                }
            }
        }

        return tryTake(matchingItem);
    }

    private boolean tryTake(TileItem tileItem) {
        if (isNull(tileItem)) {
            return intTable[0] != 0;
        }

        int full = Inventory.isFull() ? intTable[1] : intTable[0];
        if (isZero(full)) {
            takeItem(tileItem);
            return intTable[1] != 0;
        }
        Item food = Inventory.getFirst(
                item -> item.hasAction(stringTable[intTable[13]])
        );

        if (notNull(food)) {
            if (isNonZero(eatAndTake(tileItem, food) ? intTable[1] : intTable[0])) {
                return intTable[1] != 0;
            }
        }

        return intTable[0] != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean greaterThan(int i, int i1) {
        return i > i1;
    }

    private static boolean greaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    private static boolean equalsInt(int i, int i1) {
        return i == i1;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean lessThan(int i, int i1) {
        return i < i1;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean lessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private static boolean notNull(Object object) {
        return object != null;
    }

    private static void initStrings() {
        stringTable = new String[intTable[14]];
        stringTable[intTable[0]] = decryptXor("", "");
        stringTable[intTable[1]] = decryptXor("", "");
        stringTable[intTable[3]] = decryptAes("", "");
        stringTable[intTable[4]] = decryptAes("", "");
        stringTable[intTable[8]] = decryptXor("", "");
        stringTable[intTable[5]] = decryptDes("", "");
        stringTable[intTable[10]] = decryptXor("", "");
        stringTable[intTable[11]] = decryptAes("", "");
        stringTable[intTable[13]] = decryptAes("", "");
    }

    private static String decryptXor(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = intTable[0];
        for (char c : string.toCharArray()) {
            stringBuilder.append((char) (c ^ cArray[n % cArray.length]));
            n = (n + 1);
        }
        return String.valueOf(stringBuilder);
    }

    private static String decryptAes(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), intTable[13]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        intTable = new int[15];
        intTable[0] = (55 + 139 - 68 + 33 ^ 93 + 90 - 64 + 53) & (0xe1 ^ 0xc3 ^ (0x45 ^ 0x54) ^ -" ".length())
                & ("  ".length() & ("  ".length() ^ -" ".length()) ^ -" ".length());
        intTable[1] = " ".length();
        intTable[2] = 0x74 ^ 0x7e;
        intTable[3] = "  ".length();
        intTable[4] = "   ".length();
        intTable[5] = 0x67 ^ 0x47 ^ (0xe4 ^ 0xc1);
        intTable[6] = ~0x7022 & 0x79e6;
        intTable[7] = 0xab ^ 0x8a ^ (0x2f ^ 1);
        intTable[8] = 103 + 137 - 232 + 140 ^ 61 + 72 - 38 + 49;
        intTable[9] = -(~0x93a & 0x7b3f) & (~0x12 & 0x77df);
        intTable[10] = 0x97 ^ 0x91;
        intTable[11] = 0x84 ^ 0x90 ^ (0x98 ^ 0x8b);
        intTable[12] = -(~0xdc & 0x71fd) & (~8 & 0x77ff);
        intTable[13] = 0xae ^ 0xa6;
        intTable[14] = 0xee ^ 0x81 ^ (0xf9 ^ 0x9f);
    }

    static {
        initInts();
        initStrings();
        threshold = intTable[6];
    }
}
