package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.RunePouch;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Claiming death items", priority = 125, register = true, blocking = true)
public class ClaimDeathItemsTask extends Task {

    private static final int WIDGET_GROUP = 602;
    private static final int CLAIM_BUTTON_CHILD = 46078;
    private static final int ITEM_WIDGET_CHILD = 6;

    private final SquireFenneniaPlugin plugin;
    private final SquireFenneniaConfig config;

    private static final int DEATH_DIALOG_CHILD = 3;

    // Encrypted string table, filled once when the class loads
    private static String[] strings;

    @Inject
    public ClaimDeathItemsTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    private void useDeathItemOnPouch() {
        if (!RunePouch.hasPouch())
            return;
        if (!Inventory.contains(item -> item.getName().toLowerCase().endsWith(strings[16])))
            return;
        final Item pouch = Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[15]));
        final int slotCount = Inventory.contains(strings[12]) ? 4 : 3;
        for (int slot = 0; slot < slotCount; slot++) {
            if (RunePouch.RuneSlot.values()[slot].getQuantity() > 0)
                continue;
            Item rune = Inventory.getFirst(item -> item.getName().toLowerCase().endsWith(strings[14]));
            if (rune != null)
                rune.useOn(pouch);
            return;
        }
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (event.getMessage().contains(strings[13])) {
            this.plugin.setStopRequested(true);
        }
    }

    public boolean run() {
        if (!plugin.isStopRequested()) {
            return false;
        }
        if (Bank.isPinWindowOpen()) {
            Log.info(strings[0]);
            return true;
        }

        if (Dialog.canContinue()) {
            this.plugin.setStopRequested(false);
            return false;
        }
        if (Dialog.isViewingOptions())
        {
            Dialog.chooseOption(2);
            return true;
        }

        if (Inventory.isFull())
        {
            int[] loadoutItems = config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup().getIds();
            if(Inventory.contains(loadoutItems))
            {
                Log.info(strings[1]);
                Gear.swapTo(loadoutItems);
            }
            else
            {
                Log.info(strings[2]);
                useDeathItemOnPouch();
            }
            return true;
        }

        Widget dialog = Widgets.get(WIDGET_GROUP, DEATH_DIALOG_CHILD);
        if (!Widgets.isVisible(dialog))
        {
            Log.info(strings[3]);
            NPC grave = NPCs.getNearest(npc ->
                    npc.hasAction(strings[17]) &&
                            npc.getName().equals(strings[18]));

            if (grave == null) return false;
            grave.interact(strings[4]);
            return true;
        }

        Widget[] widgetChildren = dialog.getChildren();

        if (widgetChildren == null ||
                widgetChildren.length == 0 ||
                allHidden(widgetChildren))
        {
            Log.info(strings[5]);
            this.plugin.setStopRequested(false);
            return true;
        }

        Widget claimButton = Widgets.get(WIDGET_GROUP, ITEM_WIDGET_CHILD);
        if (Widgets.isVisible(claimButton))
        {
            if (claimButton.hasAction(strings[6]))
            {
                Log.info(strings[7]);
                claimButton.interact(strings[8]);
                return true;
            }
        }

        if (Widgets.isVisible(claimButton))
        {
            if (claimButton.hasAction(strings[9]))
            {
                Log.info(strings[10]);
                claimButton.interact(strings[11]);
                return true;
            }
        }

        return false;
    }

    private boolean allHidden(Widget[] widgetChildren) {
        for (var widget: widgetChildren)
            if (Widgets.isVisible(widget))
                return false;
        return true;
    }

    private static String decryptXor (final String data,final String key)
    {
        // Decode data to a byte array
        byte[] dataToDecode = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
        // Then convert the byte array to a string using UTF-8
        String decodedData = new String(dataToDecode, StandardCharsets.UTF_8);

        // Gen new stringbuilder
        StringBuilder output = new StringBuilder();
        int index = 0;
        // Repeat key to the length of the data
        char[] keyCharArray = key.toCharArray();
        for (char c : decodedData.toCharArray())
        {
            int xor = c ^ keyCharArray[index % keyCharArray.length];
            output.append((char) xor);
            index++;
        }
        return String.valueOf(output);
    }

    private static String decryptAes (final String encrypted,final String secretKey)
    {
        try
        {
            // Generate a secret key from the provided string
            MessageDigest sha = MessageDigest.getInstance("");

            SecretKeySpec key = new SecretKeySpec(sha.digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");

            // Create a cipher with the specified transformation
            Cipher cipher = Cipher.getInstance("");

            // Initialize the cipher in decryption mode with the generated key
            cipher.init(Cipher.DECRYPT_MODE, key);

            // Get the byte array of the Base64-encoded string
            byte[] enc = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));

            // Decrypt the Base64-decoded ciphertext
            byte[] decrypted = cipher.doFinal(enc);

            // Return the decrypted string
            return new String(decrypted, StandardCharsets.UTF_8);

        }
        catch (Exception e)
        {
            // Print the stack trace if any exception occurs
            e.printStackTrace();
        }

        // Return null if decryption fails
        return null;
    }

    private static String decryptDes (final String encrypted,final String secretKey)
    {
        try
        {
            // Generate a secret key from the provided string
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = Arrays.copyOf(sha.digest(secretKey.getBytes(StandardCharsets.UTF_8)), 8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "DES");
            // Create a cipher with the specified transformation
            Cipher cipher = Cipher.getInstance("DES");
            // Initialize the cipher in decryption mode with the generated key
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Get the byte array of the Base64-encoded string
            byte[] enc = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            // Decrypt the Base64-decoded ciphertext
            byte[] decrypted = cipher.doFinal(enc);
            // Return the decrypted string
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            // Print the stack trace if any exception occurs
            e.printStackTrace();
        }
        // Return null if decryption fails.
        return null;
    }

    static
    {
        initStrings();
    }

    private static void initStrings()
    {
        strings = new String[19];
        strings[0] = decryptAes("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptXor("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptAes("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decryptXor("", "");
        strings[7] = decryptAes("", "");
        strings[8] = decryptXor("", "");
        strings[9] = decryptAes("", "");
        strings[10] = decryptXor("", "");
        strings[11] = decryptDes("", "");
        strings[12] = decryptXor("", "");
        strings[13] = decryptAes("",
                "");
        strings[14] = decryptXor("", "");
        strings[15] = decryptDes("", "");
        strings[16] = decryptAes("", "");
        strings[17] = decryptXor("", "");
        strings[18] = decryptAes("", "");
    }
}
