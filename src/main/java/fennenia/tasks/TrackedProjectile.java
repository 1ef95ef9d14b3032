package fennenia.tasks;

import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;

public class TrackedProjectile {

    public Projectile getProjectile() {
        return projectile;
    }

    Projectile projectile;
    int ticks;

    public int getTicks() {
        return ticks;
    }

    public TrackedProjectile(Projectile projectile, int ticks, WorldPoint location) {
        this.projectile = projectile;
        this.ticks = ticks;
        this.location = location;
    }

    public WorldPoint getLocation() {
        return location;
    }

    WorldPoint location;
}
