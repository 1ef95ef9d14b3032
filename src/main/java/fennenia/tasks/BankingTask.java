/*
 * Base for blocking banking tasks: run decides whether to act and delegates the work to the
 * subclass's doBanking. At the bank location, run sets the plugin's running flag from whether the
 * selected loadout needs banking, then returns false if the plugin is not running. Subclasses use
 * the helpers for location checks, opening the bank and reading the configured loadout. The region
 * checker is field-injected after construction, so the location helpers must not be called from a
 * constructor.
 */
package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Banking", priority = 80, blocking = true)
public abstract class BankingTask extends Task {
    protected final Client client;
    protected final SquireFenneniaPlugin plugin;
    protected final SquireFenneniaConfig config;
    @Inject
    protected RegionChecker regionChecker;

    private static int[] Constant;

    @Override
    public boolean run() {
        // Away from the bank the running flag keeps whatever value it last had.
        if (isAtBankLocation()) {
            plugin.setRunning(getBankLoadout().needsToBank());
        }
        if (!plugin.isRunning()) {
            return Constant[0] != 0;
        }

        return doBanking();
    }

    /**
     * False outside instanced regions; true only when a loaded map region equals 8751
     * (Constant[1]).
     */
    protected boolean isInRegionOfInterest() {
        if (!client.isInInstancedRegion()) {
            return Constant[0] != 0;
        }

        for (int region : client.getMapRegions()) {
            if (isEqual(region, Constant[1])) {
                return Constant[2] != 0;
            }
        }
        return Constant[0] != 0;
    }

    protected BankingTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client) {
        this.plugin = plugin;
        this.config = config;
        this.client = client;
    }

    protected boolean isAtBankLocation() {
        // True if the player's current region matches any region id of the configured bank
        // location.
        return config.bankLocation().getRegionIds().stream().anyMatch(regionId -> regionChecker.isInRegion(regionId));
    }

    /** Whether the bank is open; where it is closed and a bank is at hand, opens it. */
    protected boolean isBankOpen() {
        if (Bank.isOpen()) {
            return true;
        }

        // When no object with a Bank action is nearby this just returns false without acting.
        TileObject bank = TileObjects.getNearest(object -> object.hasAction("Bank"));
        if (bank != null) {
            bank.interact("Bank");
        }
        return false;
    }

    protected BankLoadout getBankLoadout() {
        return config.bankLoadout().selected(BankLoadout.class);
    }

    public int getSentinel() {
        // Constant[3] is -1.
        return Constant[3];
    }

    public abstract boolean doBanking();

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static void initIntTable() {
        Constant = new int[0x4];
        Constant[0x0] = 0;
        Constant[0x1] = 8751;
        // String lengths give 1 and -1 for the truth value and the sentinel.
        Constant[0x2] = " ".length();
        Constant[0x3] = -" ".length();
    }

    static {
        BankingTask.initIntTable();
    }
}
