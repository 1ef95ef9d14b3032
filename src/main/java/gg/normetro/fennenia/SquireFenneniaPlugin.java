package gg.normetro.fennenia;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.ui.FenneniaInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import lombok.Getter;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.game.Prices;

import fennenia.tasks.AlchItemTask;
import fennenia.tasks.AntifirePotionTask;
import fennenia.tasks.AttackTask;
import fennenia.tasks.BankLoadoutTask;
import fennenia.tasks.BoardBoatTask;
import fennenia.tasks.BoltSwapTask;
import fennenia.tasks.ClaimDeathItemsTask;
import fennenia.tasks.CombatPotionTask;
import fennenia.tasks.EatTask;
import fennenia.tasks.EnterFightTask;
import fennenia.tasks.EnterPortalTask;
import fennenia.tasks.FleeTask;
import fennenia.tasks.HandleHouseTask;
import fennenia.tasks.LootListener;
import fennenia.tasks.LootTask;
import fennenia.tasks.OpenBankTask;
import fennenia.tasks.PluginContext;
import fennenia.tasks.PrayerPotionTask;
import fennenia.tasks.PrayerTask;
import fennenia.tasks.SpecTask;
import fennenia.tasks.TeleportToRellekkaTask;
import fennenia.tasks.TickEatTask;
import fennenia.tasks.TileOverlay;
import fennenia.tasks.TraverseToRellekka;
import fennenia.tasks.VenomTask;
import fennenia.tasks.WalkSafeSpotTask;
import fennenia.tasks.WalkToBankTask;
import fennenia.tasks.ZombifiedSpawnTask;

@SquireUtil
@PluginDescriptor(
        name = "Paladin Fennenia",
        description = "Kills the big blue dragon",
        tags = {"fennenia", "prayer", "bones"},
        enabledByDefault = false
)
public class SquireFenneniaPlugin extends SquirePlugin
{
    /** Status of the bot */
    private boolean running;
    /** If the plugin is stopping */
    private boolean stopRequested;

    @Inject
    private EventBus eventBus;

    @Inject
    ClientToolbar clientToolbar;

    @Inject
    private FenneniaInfoBox infoBox;

    @Inject
    OverlayManager overlayManager;

    @Getter
    @Inject
    TileOverlay overlay;

    @Inject
    PluginContext stateTracker;

    @Inject
    private SquireFenneniaConfig config;

    @Getter
    private int killCount;

    @Getter
    private int phase;

    @Inject
    LootListener lootListener;


    @Getter
    private int lootValue;

    public SquireFenneniaPlugin() {
        this.killCount = intTable[0];
        this.phase = intTable[0];
        this.stopRequested = intTable[0] != 0;
        this.lootValue = intTable[0];
    }

    @Provides
    SquireFenneniaConfig provideConfig(ConfigManager configManager)
    {
        return configManager.getConfig(SquireFenneniaConfig.class);
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{AlchItemTask.class, AntifirePotionTask.class, AttackTask.class, BankLoadoutTask.class,
                BoardBoatTask.class, BoltSwapTask.class, ClaimDeathItemsTask.class, CombatPotionTask.class,
                EatTask.class, EnterFightTask.class, FleeTask.class, LootTask.class, PrayerPotionTask.class,
                PrayerTask.class, SpecTask.class, TickEatTask.class, TraverseToRellekka.class, VenomTask.class,
                WalkSafeSpotTask.class, ZombifiedSpawnTask.class, OpenBankTask.class,
                TeleportToRellekkaTask.class, EnterPortalTask.class, WalkToBankTask.class,
                HandleHouseTask.class};
    }

    @Override
    protected void onStart() {
        resetState();
        overlayManager.add(overlay);
        overlayManager.add(infoBox);
        stateTracker.reset();
        eventBus.register(lootListener);
        eventBus.register(stateTracker);
        this.running = intTable[2] != 0;
    }

    private void resetState() {
        killCount = intTable[0];
        running = intTable[0] != 0;
        phase = intTable[0];
        stopRequested = intTable[0] != 0;
        lootValue = intTable[0];
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean debugOverlaysDisabled() {
        return !config.debugOverlays();
    }

    public boolean isStopRequested() {
        return stopRequested;
    }

    public void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }

    @Override
    protected void onStop() {
        overlayManager.remove(overlay);
        overlayManager.remove(infoBox);
        eventBus.unregister(lootListener);
        eventBus.unregister(stateTracker);
        this.running = intTable[0] != 0;
    }

    @Subscribe
    public void onChatMessage(ChatMessage message) {
        if (message.getMessage().contains(stringTable[intTable[0]])) {
            killCount += intTable[2];
        }
        if (message.getMessage().contains(stringTable[intTable[2]])) {
            stopRequested = intTable[2] != 0;
            Log.info(stringTable[intTable[3]]);
            this.forceStop();
        }
    }

    @Subscribe
    public void onNpcLootReceived(NpcLootReceived npcLootReceived) {
        int lootTotalValue = npcLootReceived.getItems().stream()
                .mapToInt(itemStack -> Prices.getItemPrice(itemStack.getId()) * itemStack.getQuantity())
                .sum();
        this.lootValue += lootTotalValue;
    }









    private static String[] stringTable;
    private static int[] intTable;

    static {
        initInts();
        initStrings();
    }

    private static String decryptDesString(String cipherText, String hashKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(hashKey.getBytes(StandardCharsets.UTF_8)), intTable[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], key);
            byte[] bytes = cipher.doFinal(Base64.getDecoder()
                    .decode(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXorString(String text, String key) {
        text = new String(Base64.getDecoder()
                .decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        int keyIndex = intTable[0];
        char[] keyChars = key.toCharArray();
        char[] charArray = text.toCharArray();
        int length = charArray.length;
        int index = intTable[0];
        while (isLessThan(index, length)) {
            char c = charArray[index];
            int current = keyIndex;
            keyIndex++;
            sb.append((char) (c ^ keyChars[current % keyChars.length]));
            index++;
        }
        return String.valueOf(sb);
    }

    private static void initInts() {
        intTable = new int[28];
        intTable[0] = (0x93 ^ 0xA5) & ~(0x74 ^ 0x42);
        intTable[1] = 0x42 ^ 0x0 ^ (0xEE ^ 0xB7);
        intTable[2] = " ".length();
        intTable[3] = "  ".length();
        intTable[4] = "   ".length();
        intTable[5] = 0x26 ^ 0x22;
        intTable[6] = 0x59 ^ 0x5C;
        intTable[7] = 0x15 ^ 0x3E ^ (0x3E ^ 0x13);
        intTable[8] = 0x15 ^ 0x12;
        intTable[9] = 0x7E ^ 0x76;
        intTable[10] = 0x7B ^ 0x7D ^ (0x20 ^ 0x2F);
        intTable[11] = 113 + 51 - 8 + 2 ^ 41 + 130 - 128 + 105;
        intTable[12] = 0x34 ^ 0x59 ^ (0x18 ^ 0x7E);
        intTable[13] = 0xB0 ^ 0xB5 ^ (0x78 ^ 0x71);
        intTable[14] = 155 + 56 - 130 + 105 ^ 132 + 47 - 155 + 159;
        intTable[15] = 0x6A ^ 0x47 ^ (0x34 ^ 0x17);
        intTable[16] = 0x92 ^ 0x9D;
        intTable[17] = 0x5C ^ 0x41 ^ (0x2B ^ 0x26);
        intTable[18] = 0x37 ^ 0x26;
        intTable[19] = 109 + 102 - 110 + 51 ^ 97 + 60 - 132 + 113;
        intTable[20] = 0x43 ^ 0x25 ^ (0xDD ^ 0xA8);
        intTable[21] = 0x4F ^ 0x71 ^ (0x69 ^ 0x43);
        intTable[22] = 0xAE ^ 0xBB;
        intTable[23] = 0x8C ^ 0x9A;
        intTable[24] = 95 + 5 - 73 + 117 ^ 98 + 51 - 125 + 111;
        intTable[25] = 151 + 155 - 280 + 141 ^ 33 + 132 - 75 + 101;
        intTable[26] = 0x48 ^ 0x51;
        intTable[27] = 0x25 ^ 0x3F;
    }

    private static void initStrings() {
        stringTable = new String[intTable[4]];
        stringTable[intTable[0]] = decryptDesString("",
                "");
        stringTable[intTable[2]] = decodeXorString("",
                "");
        stringTable[intTable[3]] = decryptDesString("",
                "");
    }

    private static boolean isLessThan(int value, int limit) {
        return value < limit;
    }
}
