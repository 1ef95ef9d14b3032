package fennenia.tasks;

import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.bankloadouts.ItemSetup;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.items.Inventory;

/** What the tasks share about the fight: the boss, its spawn, what is under way and when they last acted. */
@Singleton
public class PluginContext {

    private static final int FENNENIA_ID = 8058;
    private static final int FENNENIA_MAX_HEALTH = 750;
    private static final int SPAWN_ID = 8063;
    private static final int SPAWN_PROJECTILE = 1484;
    private static final int ACID_PROJECTILE = 1483;

    private final Client client;
    private final SquireFenneniaConfig config;

    @Getter
    @Setter
    private int lastActionTick;

    @Getter
    @Setter
    private int lastEatTick;

    @Inject
    public PluginContext(Client client, SquireFenneniaConfig config) {
        this.client = client;
        this.config = config;
    }

    public void reset() {
        lastActionTick = 0;
        lastEatTick = 0;
    }

    /** The boss; with alive set, a dying one doesn't count. */
    public NPC getFennenia(boolean alive) {
        return NPCs.getNearest(npc -> npc.getId() == FENNENIA_ID && !(alive && npc.isDead()));
    }

    /** The boss's hit points from its health bar, 0 without a boss. */
    public int getFenneniaHealth() {
        NPC fennenia = getFennenia(true);
        if (fennenia == null || fennenia.getHealthScale() <= 0) {
            return 0;
        }
        return fennenia.getHealthRatio() * FENNENIA_MAX_HEALTH / fennenia.getHealthScale();
    }

    /** The zombified spawn. */
    public NPC findTarget() {
        return NPCs.getNearest(SPAWN_ID);
    }

    /** The spawn phase is on from the spawn's projectile until the spawn is gone. */
    public boolean isReady() {
        return Projectiles.getNearest(SPAWN_PROJECTILE) != null || findTarget() != null;
    }

    /** The acid phase: walking must not be interrupted while its pools come down. */
    public TrackedProjectile getBlockingEvent() {
        Projectile acid = Projectiles.getNearest(ACID_PROJECTILE);
        if (acid == null) {
            return null;
        }
        return new TrackedProjectile(acid, client.getTickCount(), Players.getLocal().getWorldLocation());
    }

    public boolean shouldWait() {
        return getBlockingEvent() != null;
    }

    /** Something was done this tick already. */
    public boolean isBusy() {
        return lastActionTick == client.getTickCount();
    }

    public boolean canLoot() {
        return getBlockingEvent() == null && !isReady();
    }

    public boolean isSpecBlocked() {
        return getBlockingEvent() != null || isReady();
    }

    /** The spawn freezes the player: eat sooner while its phase is on. */
    public boolean shouldEatEarly() {
        return isReady();
    }

    /** Food in the inventory: anything with an Eat action, or null. */
    public Item getFood(boolean any) {
        return Inventory.getFirst(item -> item.hasAction("Eat"));
    }

    /** The equipment of the selected bank loadout. */
    public ItemSetup getGearSetup() {
        return config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup();
    }
}
