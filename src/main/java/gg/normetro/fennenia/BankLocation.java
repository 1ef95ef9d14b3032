package gg.normetro.fennenia;

import java.util.List;

/** The bank that the tasks walk to, with the map regions it stands in. */
public enum BankLocation
{
    FEROX_ENCLAVE(12344, 12600);

    private final List<Integer> regionIds;

    BankLocation(Integer... regionIds)
    {
        this.regionIds = List.of(regionIds);
    }

    public List<Integer> getRegionIds()
    {
        return regionIds;
    }
}
