/*
 * Selects a low-value tradable item from the inventory and interacts with it. findItem and
 * findCheapestMatch rank inventory stacks by quantity times price. freeInventorySpace runs
 * findItem twice, first over items offering one action and then over all items, and clicks a
 * second action on the result. The static block must fill the int table before the string table,
 * because initStrings reads its array size and slot indices from it. The enabled flag is only
 * stored and returned here.
 */
package fennenia.tasks;

import com.google.gson.Gson;

import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigManager;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;

import org.jetbrains.annotations.Nullable;

/**
 * One shared instance, so the enabled flag is seen by every injector of this class.
 */
@Singleton
public class BankItemFinder {

    @Inject
    public BankItemFinder(ConfigManager configManager) {
        this.configManager = configManager;
    }

    private final ConfigManager configManager;

    private boolean enabled;

    private static final Gson gson;

    private static int[] Constant;

    private static String[] StringConstant;

    /**
     * An inventory item with id Constant[3] is returned at once, skipping the predicate and the
     * tradable check. Otherwise the lowest quantity × price wins, so 10 coins-worth at 5 each (50)
     * beats a single item priced 100. Returns null when nothing passes both filters.
     */
    public Item findItem(Predicate<Item> predicate) {
        // this item is used first whenever the inventory holds one
        if (Inventory.contains(Constant[3])) {
            return Inventory.getFirst(Constant[3]);
        }
        return Inventory.getAll()
                .stream()
                .filter(predicate)
                .filter(Item::isTradable)
                .min(Comparator.comparingInt(e -> e.getQuantity() * Prices.getItemPrice(e.getId())))
                .orElse(null);
    }

    public void freeInventorySpace() {
        // The first pass only looks at items that have the StringConstant[2] action.
        Item item = findItem(e -> e.hasAction(StringConstant[2]));

        if (isNull(item)) {
            // The fallback accepts any tradable item; if even that is null, only a log line is
            // written.
            item = findItem(e -> true);
            if (isNull(item)) {
                Log.info(StringConstant[0]);
                return;
            }
        }

        // Both branches reach here with a non-null item.
        item.interact(StringConstant[1]);
    }

    @Nullable
    public static Item findCheapestMatch(List<Variant> list) {
        Item found = null;
        // Constant[0] is Integer.MAX_VALUE, so the first matching item priced below it becomes the
        // current pick.
        int cheapest = Constant[0];
        Iterator<Item> iterator = Inventory.getAll().iterator();

        while (iterator.hasNext()) {
            Item item = iterator.next();
            Iterator<Variant> variantIterator = list.iterator();

            while (variantIterator.hasNext()) {
                Variant variant = variantIterator.next();

                // A variant counts only when its label equals the item name exactly and it is
                // visible.
                if (variant.getLabel().equals(item.getName()) && variant.isVisible()) {
                    int price = Prices.getItemPrice(item.getId()) * item.getQuantity();

                    // Strict comparison keeps the earlier inventory item when two stacks have
                    // equal value.
                    if (isLessThan(price, cheapest)) {
                        cheapest = price;
                        found = item;
                    }

                    // Stops at the first matching variant, so each item is priced at most once.
                    break;
                }
            }
        }

        return found;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeXorBase64(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] chars = key.toCharArray();
        // Constant[2] is 0, so the key index and the text index both start at the first character.
        int keyIndex = Constant[2];
        char[] charArray = s.toCharArray();
        int n = charArray.length;
        int i = Constant[2];
        while (isLessThan(i, n)) {
            char c = charArray[i];
            // The modulo wraps the key, so a 3-character key repeats every 3 characters.
            sb.append((char) (c ^ chars[keyIndex % chars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        // Constant[5] is 3; the slots filled are 0, 1 and 2 via Constant[2], Constant[1] and
        // Constant[4].
        StringConstant = new String[BankItemFinder.Constant[5]];
        StringConstant[BankItemFinder.Constant[2]] = BankItemFinder.decodeDesBase64("", "");
        StringConstant[BankItemFinder.Constant[1]] = BankItemFinder.decodeDesBase64("", "");
        StringConstant[BankItemFinder.Constant[4]] = BankItemFinder.decodeXorBase64("", "");
    }

    static {
        // Must run before initStrings, which indexes the int table.
        BankItemFinder.initIntTable();
        BankItemFinder.initStrings();
        gson = new Gson();
    }

    private static String decodeDesBase64(String s, String key) {
        try {
            // The key is a digest of the key string cut to Constant[6], 8 bytes, the DES key
            // length.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), Constant[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // mode 2 is Cipher.DECRYPT_MODE
            cipher.init(Constant[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure yields null instead of throwing, so callers see a null string.
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntTable() {
        BankItemFinder.Constant = new int[7];
        BankItemFinder.Constant[0] = Integer.MAX_VALUE;
        // String lengths give 1, 2 and 3 for slots 1, 4 and 5.
        BankItemFinder.Constant[1] = " ".length();
        BankItemFinder.Constant[2] = 0;
        BankItemFinder.Constant[3] = 1751;
        BankItemFinder.Constant[4] = "  ".length();
        BankItemFinder.Constant[5] = "   ".length();
        BankItemFinder.Constant[6] = 8;
    }
}
