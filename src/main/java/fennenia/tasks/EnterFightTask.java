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
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Entering fight", priority = 100, blocking = true)
public class EnterFightTask extends FenneniaTask
{
  public static final WorldPoint entrancePoint;
  public static final WorldArea fightArea;
  private static final WorldPoint insidePoint;
  private static String[] actions;
  private final Client client;

  @Inject
  protected EnterFightTask(Client client, SquireFenneniaConfig config)
  {
    super(client, config);
    this.client = client;
  }

  @Override
  public boolean isReady()
  {
    if (this.client.isInInstancedRegion())
    {
      return false;
    }

    TileObject boatTO = TileObjects.getNearest(entrancePoint, object -> object.hasAction(actions[1]));
    if (boatTO == null)
    {
      Movement.walkTo(insidePoint);
      return false;
    }
    else
    {
      boatTO.interact(actions[0]);
    }
    return true;
  }

  private static String decryptXor(String data, String key)
  {
    data = new String(Base64.getDecoder()
        .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder result = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = 0;
    for (char c : data.toCharArray())
    {
      result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
      keyIndex++;
    }
    return String.valueOf(result);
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
    actions = new String[2];
    actions[0] = decryptXor("", "");
    actions[1] = decryptDes("", "");
    fightArea = new WorldPoint(2277, 4034, 0).toWorldArea();
    entrancePoint = new WorldPoint(2269, 4059, 0);
    insidePoint = new WorldPoint(2272, 4049, 0);
  }
}
