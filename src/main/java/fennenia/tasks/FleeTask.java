package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.api.events.HitsplatApplied;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.pathfinder.TeleportLoader;

@TaskDesc(
    name = "Flee",
    priority = 108,
    register = true
)
public class FleeTask extends FenneniaFightTask {
    public static final int TICK_WINDOW;

   private int lastHitTick;
   private static boolean fleeing;
   private static String[] strings;
   private static int[] constants;
   public static final int HP_THRESHOLD;

   static {
      initConstants();
      initStrings();
      HP_THRESHOLD = constants[7];
      TICK_WINDOW = constants[5];
   }

   // Table of small integers used in place of literals
   private static void initConstants() {
      constants = new int[12];
      constants[0] = " ".length();
      constants[1] = (182 + 110 - 166 + 98 ^ 11 + 40 - 6 + 137)
            & (104 + 16 - 82 + 89 ^ (0x69 ^ 0x40) ^ -" ".length());
      constants[2] = ~0x4431 & 0x777d;
      constants[3] = "  ".length();
      constants[4] = "   ".length();
      constants[5] = 0x98 ^ 0x9c;
      constants[6] = 0x11 ^ 0x1b;
      constants[7] = 4 ^ 0x24;
      constants[8] = 0x3b ^ 0x17 ^ (0x7a ^ 0x53);
      constants[9] = 0x4f ^ 0x49;
      constants[10] = 0x26 ^ 0x4b ^ (0x36 ^ 0x5c);
      constants[11] = 0x6a ^ 0x62;
   }

   // Decodes the encrypted string table
   private static void initStrings() {
      strings = new String[constants[11]];
      strings[constants[1]] = cipherDecrypt("", "");
      strings[constants[0]] = xorDecode("",
            "");
      strings[constants[3]] = cipherDecrypt("",
            "");
      strings[constants[4]] = xorDecode("", "");
      strings[constants[5]] = desDecrypt("",
            "");
      strings[constants[8]] = desDecrypt("", "");
      strings[constants[9]] = cipherDecrypt("", "");
      strings[constants[10]] = cipherDecrypt("", "");
   }

   @Inject
   protected FleeTask(Client client, PluginContext context, SquireFenneniaConfig config) {
      super(client, context, config);
   }

   private boolean hasEnoughFood() {
      if (isGreater(Combat.getCurrentHealth(), this.config.eatAtHP())) {
         return constants[0] != 0;
      }
      int result;
      if (isPositive(Inventory.getCount(constants[0] != 0, item -> {
         String[] actions = new String[constants[0]];
         actions[constants[1]] = strings[constants[10]];
         return item.hasAction(actions);
      }))) {
         result = constants[0];
         "".length();
         if (((101 + 51 - 107 + 159 ^ 101 + 107 - 147 + 89) & (0x42 ^ 0x7b ^ (0xb ^ 0x68) ^ -" ".length())) != 0) {
            return ((0x5c ^ 0x74 ^ (0xbd ^ 0xb9)) & (116 + 59 - 129 + 88 ^ 66 + 127 - 161 + 138 ^ -" ".length()) & 1)
                  != 0;
         }
      } else {
         result = constants[1];
      }
      return (result & 1) != 0;
   }

   public static void setFleeing(boolean fleeing) {
      FleeTask.fleeing = fleeing;
   }

   @Subscribe
   public void onHitsplatApplied(HitsplatApplied applied) {
      if (isSame(applied.getActor(), Players.getLocal())) {
         this.lastHitTick = this.client.getTickCount();
      }
   }

   private static boolean isAtMost(int value, int limit) {
      return value <= limit;
   }

   private static boolean isLess(int value, int limit) {
      return value < limit;
   }

   private static boolean isGreater(int value, int limit) {
      return value > limit;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isSame(Object first, Object second) {
      return first == second;
   }

   private boolean hasEnoughPrayer() {
      if (isGreater(this.client.getBoostedSkillLevel(Skill.PRAYER), constants[6])) {
         return constants[0] != 0;
      }
      return Inventory.contains(item -> item.getName().startsWith(strings[constants[9]]));
   }

   @Override
   public boolean execute() {
      int shouldLeave = constants[1];
      if (!hasEnoughFood()) {
         Log.info(strings[constants[0]]);
         shouldLeave = constants[0];
      }
      if (!hasEnoughPrayer()) {
         Log.info(strings[constants[3]]);
         shouldLeave = constants[0];
      }
      if (!canHandleVenom()) {
         Log.info(strings[constants[4]]);
         shouldLeave = constants[0];
      }
      if (shouldFlee()) {
         Log.info(strings[constants[5]]);
         shouldLeave = constants[0];
      }
      if (isZero(shouldLeave)) {
         return constants[1] != 0;
      }
      teleportOut();
      FleeTask.setFleeing(constants[0] != 0);
      return constants[0] != 0;
   }

   private boolean canHandleVenom() {
      int hpThreshold = constants[7];
      int venomMargin;
      if (Combat.isVenomed()) {
         venomMargin = constants[6];
         "".length();
         if ("   ".length() <= "  ".length()) {
            return ((0x22 ^ 0x3b ^ (0x49 ^ 4)) & (0x17 ^ 7 ^ (0xf7 ^ 0xb3) ^ -" ".length()) & 1) != 0;
         }
      } else {
         venomMargin = constants[1];
      }
      int venomThreshold = hpThreshold + venomMargin;
      String itemPrefix = strings[constants[8]];
      int result;
      if (!hasEnoughFood() && Combat.isVenomed()
            && isAtMost(Combat.getCurrentHealth(), venomThreshold)
            && !Inventory.contains(item -> item.getName().startsWith(itemPrefix))) {
         result = constants[1];
      } else {
         result = constants[0];
         "".length();
         if ((0x9a ^ 0x9f) <= 0) {
            return ((0x63 ^ 0x76) & ~(0x3c ^ 0x29) & 1) != 0;
         }
      }
      return (result & 1) != 0;
   }

   private boolean shouldFlee() {
      int hpThreshold = constants[7];
      int venomMargin;
      if (Combat.isVenomed()) {
         venomMargin = constants[6];
         "".length();
         if (null != null) {
            return ((191 + 56 - 182 + 168 ^ 147 + 8 - 104 + 139) & (0x23 ^ 0x69 ^ (0xac ^ 0xb1) ^ -" ".length()) & 1)
                  != 0;
         }
      } else {
         venomMargin = constants[1];
      }
      int venomThreshold = hpThreshold + venomMargin;
      int lowHealth;
      if (isAtMost(this.client.getBoostedSkillLevel(Skill.HITPOINTS), constants[7])) {
         lowHealth = constants[0];
         "".length();
         if ("  ".length() < "  ".length()) {
            return ((0x7e ^ 0x5c ^ (0x6d ^ 0x56)) & (0x26 ^ 0x5e ^ (0xfe ^ 0x9f) ^ -" ".length()) & 1) != 0;
         }
      } else {
         lowHealth = constants[1];
      }
      int actedLongAgo;
      if (isGreater(this.client.getTickCount() - this.taskContext.getLastActionTick(), constants[5])) {
         actedLongAgo = constants[0];
         "".length();
         if (-" ".length() != -" ".length()) {
            return ((0x70 ^ 0x74) & ~(0x68 ^ 0x6c) & 1) != 0;
         }
      } else {
         actedLongAgo = constants[1];
      }
      int result;
      if (isNonZero(lowHealth) && isZero(actedLongAgo) && wasHitRecently()) {
         result = constants[0];
         "".length();
         if (" ".length() > (0x56 ^ 0x25 ^ (0x24 ^ 0x53))) {
            return ((0xa0 ^ 0xbc ^ (0x8f ^ 0xc3)) & (0 ^ 0x22 ^ (0xea ^ 0x98) ^ -" ".length()) & 1) != 0;
         }
      } else {
         result = constants[1];
      }
      return (result & 1) != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static void teleportOut() {
      if (TeleportLoader.canEnterHouse()) {
         TeleportLoader.enterHouse();
         "".length();
         "".length();
         if ("   ".length() == -" ".length()) {
            return;
         }
      } else {
         int[] ids = new int[constants[0]];
         ids[constants[1]] = constants[2];
         if (Inventory.contains(ids)) {
            int[] firstIds = new int[constants[0]];
            firstIds[constants[1]] = constants[2];
            Inventory.getFirst(firstIds).interact(strings[constants[1]]);
         }
      }
   }

   private static String cipherDecrypt(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder()
            .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = constants[1];
      while (isLess(i, length)) {
         char c = chars[i];
         builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         i++;
         "".length();
         if (-" ".length() >= 0) {
            return null;
         }
      }
      return String.valueOf(builder);
   }

   private static String desDecrypt(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private boolean wasHitRecently() {
      int result;
      if (isGreater(this.client.getTickCount() - this.lastHitTick, constants[8])) {
         result = constants[1];
         "".length();
         if ("  ".length() < 0) {
            return ((80 + 48 - 122 + 223 ^ 32 + 56 - -6 + 39) & (0x83 ^ 0x8c ^ (0xf1 ^ 0x9e) ^ -" ".length()) & 1)
                  != 0;
         }
      } else {
         result = constants[0];
      }
      return (result & 1) != 0;
   }
}
