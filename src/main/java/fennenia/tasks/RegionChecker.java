package fennenia.tasks;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class RegionChecker {

    @Inject
    private Client client;

    // inside an instance this is the region of the matching real-world tile
    public int getRegionId() {
        WorldPoint worldLocation = client.getLocalPlayer().getWorldLocation();
        LocalPoint localLocation = client.getLocalPlayer().getLocalLocation();
        return client.isInInstancedRegion() ? WorldPoint.fromLocalInstance(client, localLocation).getRegionID() : worldLocation.getRegionID();
    }

    public boolean containsMapRegion(int regionId) {
        for (int mapRegion : client.getMapRegions()) {
            if (isEqual(mapRegion, regionId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isInRegion(int regionId) {
        return isEqual(getRegionId(), regionId);
    }

    /**
     * @param point The region point we want to get the closest {@link WorldPoint} for
     * @return The found {@link WorldPoint}, null if none lies on the current plane
     */
    public WorldPoint toNearestWorldPoint(RegionPoint point) {
        Client client = Static.getClient();
        return WorldPoint.toLocalInstance(client, point.toWorld())
                .stream()
                .filter(e -> isEqual(e.getPlane(), client.getPlane()))
                .min(Comparator.comparingInt(e -> e.distanceTo(Players.getLocal())))
                .orElse(null);
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }
}
