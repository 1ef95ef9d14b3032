package gg.normetro.fennenia;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadoutSelection;

@ConfigGroup("squirefennenia")
public interface SquireFenneniaConfig extends Config
{
    @ConfigItem(position = 0, keyName = "bankLocation", name = "Bank location",
            description = "The bank to restock at")
    default BankLocation bankLocation()
    {
        return BankLocation.FEROX_ENCLAVE;
    }

    @ConfigItem(position = 1, keyName = "bankLoadout", name = "Bank loadout",
            description = "The inventory and equipment to take from the bank")
    default BankLoadoutSelection bankLoadout()
    {
        return new BankLoadoutSelection();
    }

    @ConfigItem(position = 2, keyName = "eatAtHP", name = "Eat at HP",
            description = "Eat when the hit points are at or below this")
    default int eatAtHP()
    {
        return 50;
    }

    @ConfigItem(position = 3, keyName = "alch", name = "Alch drops",
            description = "Cast high alchemy on alchable drops during the fight")
    default boolean alch()
    {
        return false;
    }

    @ConfigItem(position = 4, keyName = "multiple", name = "Item limit",
            description = "Stop looting blue dragonhide once this many matching items are carried or on the ground")
    default int multiple()
    {
        return 5;
    }

    @ConfigItem(position = 5, keyName = "debugOverlays", name = "Debug overlays",
            description = "Draw the destination tile and the marked tiles")
    default boolean debugOverlays()
    {
        return true;
    }
}
