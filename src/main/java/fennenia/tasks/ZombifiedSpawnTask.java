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
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
     name = "Killing zombified spawn",
     priority = 50
)
public class ZombifiedSpawnTask extends FenneniaFightTask {
   private static int[] constants;
   private static String[] strings;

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

   private static String desDecrypt(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Table of small integers used in place of literals
   private static void initConstants() {
      constants = new int[6];
      constants[0] = (0x56 ^ 0x1e ^ (0xbe ^ 0xb9)) & (0x11 ^ 0x57 ^ (0x1e ^ 0x17) ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = ~0xd91 & 0x1ddb;
      constants[3] = "  ".length();
      constants[4] = "   ".length();
      constants[5] = 0xbf ^ 0xbb ^ (0x27 ^ 0x2b);
   }

   // Decodes the encrypted string table
   private static void initStrings() {
      strings = new String[constants[4]];
      strings[constants[0]] = cipherDecrypt("", "");
      strings[constants[1]] = desDecrypt("", "");
      strings[constants[3]] = cipherDecrypt("", "");
   }

   @Override
   public boolean execute() {
      if (!this.taskContext.isReady()) {
         return constants[0] != 0;
      }
      NPC target = this.taskContext.findTarget();
      if (isNotNull(target) && !target.isDead()
            || !isNotNull(Players.getLocal().getInteracting())) {
         int[] ids = new int[constants[1]];
         ids[constants[0]] = constants[2];
         if (Inventory.contains(ids)) {
            int[] firstIds = new int[constants[1]];
            firstIds[constants[0]] = constants[2];
            Inventory.getFirst(firstIds).interact(strings[constants[0]]);
            "".length();
            if (((0xc4 ^ 0x8a) & ~(0xd2 ^ 0x9c)) > 0) {
               return ((0x10 ^ 0x42) & ~(0x4f ^ 0x1d)) != 0;
            }
         } else {
            Inventory.interact(item -> item.getName().toLowerCase().contains(strings[constants[3]]),
                  strings[constants[1]]);
            "".length();
         }
         if (isNull(target)) {
            return constants[1] != 0;
         }
         Magic.cast(SpellBook.Standard.CRUMBLE_UNDEAD, target);
         return constants[1] != 0;
      }
      Movement.setDestination(Players.getLocal().getWorldLocation());
      return constants[0] != 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   @Inject
   protected ZombifiedSpawnTask(Client client, PluginContext context, SquireFenneniaConfig config) {
      super(client, context, config);
   }

   static {
      initConstants();
      initStrings();
   }
}
