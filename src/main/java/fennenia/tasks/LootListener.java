package fennenia.tasks;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

@Singleton
public class LootListener {

    private final Client client;

    @Inject
    public LootListener(Client client) {
        this.client = client;
    }

    /** Where the local player stands. */
    public WorldPoint getPlayerLocation() {
        return client.getLocalPlayer().getWorldLocation();
    }
}
