package fennenia.tasks;

import com.google.inject.Inject;
import com.openosrs.client.game.WorldLocation;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.House;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Traversing to Rel", priority = 100)
public class TraverseToRellekka extends Task
{
  private final Client client;
  private final SquireFenneniaPlugin plugin;
  private final SquireFenneniaConfig config;

  private static final WorldPoint destination;
  private static final int regionCode;
  private static String[] actions;

  @Inject
  protected TraverseToRellekka(SquireFenneniaConfig config, SquireFenneniaPlugin plugin, Client client)
  {
    this.config = config;
    this.client = client;
    this.plugin = plugin;
  }

  @Override
  public boolean run()
  {
    if (Arrays.stream(client.getMapRegions()).anyMatch(region -> region == 13130))
    {
      walkOrTeleport();
      return true;
    }

    if (!client.isInInstancedRegion() && !Arrays.stream(client.getMapRegions()).anyMatch(region -> region == 9023))
    {
      WorldPoint wp = Players.getLocal().getWorldLocation();
      if (destination.distanceTo(wp) <= 16 && wp.getX() >= destination.getX())
      {
        return false;
      }
      if (!config.bankLoadout().selected(BankLoadout.class).needsToBank() && Combat.getMissingHealth() <= 0 && Skills.getBoostedLevel(Skill.PRAYER) >= Skills.getLevel(Skill.PRAYER))
      {
        this.plugin.setRunning(false);
        walkOrTeleport();
        return true;
      }

      if (config.bankLoadout().selected(BankLoadout.class).needsToBank())
      {
        return false;
      }

      TileObject portal = TileObjects.getNearest(26645);
      if (portal == null)
      {
        if (wp.getRegionID() != regionCode && wp.getRegionID() != FenneniaBaseTask.RELLEKKA_SOUTH_REGION)
        {
          return walkOrTeleport();
        }

        if (!this.plugin.isRunning())
        {
          return walkOrTeleport();
        }

        return false;
      }

      portal.interact(actions[0]);
      sleep(4);
    }
    else
    {
      return false;
    }
    return true;
  }

  private boolean walkOrTeleport()
  {
    if (!Movement.shouldWalk())
    {
      return true;
    }

    if (Inventory.getFirst(13132) != null)
    {
      Inventory.getFirst(13132).interact(actions[1]);
      return true;
    }

    Item teleport = Inventory.getFirst(9789, 9790);
    if (teleport != null)
    {
      teleport.interact(actions[2]);
      Keyboard.type(6);
      return true;
    }

    if (House.getHouseLocation() == WorldLocation.RELLEKKA_POH_PORTAL)
    {
      Item houseTabs = Inventory.getFirst(8013);
      if (houseTabs != null)
      {
        houseTabs.interact(actions[3]);
        return true;
      }

      Widget houseTeleport = Widgets.get(SpellBook.Standard.TELEPORT_TO_HOUSE.getWidget());
      if (houseTeleport != null)
      {
        houseTeleport.interact(actions[4]);
        return true;
      }

    }

    Movement.walkTo(destination);
    return true;
  }

  private static String decryptCipher(String data, String key)
  {
    try
    {
      SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
          .digest(key.getBytes(StandardCharsets.UTF_8)), "");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(Cipher.DECRYPT_MODE, keySpec);
      return new String(cipher.doFinal(Base64.getDecoder()
          .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

  private static String decryptDes(String data, String key)
  {
    try
    {
      SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
          .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(Cipher.DECRYPT_MODE, keySpec);
      return new String(cipher.doFinal(Base64.getDecoder()
          .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

  static
  {
    // Interaction options are stored encrypted
    actions = new String[5];
    actions[0] = decryptDes("", "");
    actions[1] = decryptDes("", "");
    actions[2] = decryptCipher("", "");
    actions[3] = decryptCipher("", "");
    actions[4] = decryptDes("", "");
    regionCode = 10553;
    destination = new WorldPoint(2200, 3056, 0);
  }
}
