/*
 * Global zone entry with FMID and SREL lists, single OPTIONS, UPGLEVEL and ZDESC values, and zone
 * indexes. ZONEINDEX items are parsed by ZoneIndex.parseZoneIndexes both for the zoneindex
 * property and, through the subentryValue override, for the subentries map that toString prints.
 */
package com.beldelia.gimapi.entry;

import com.beldelia.gimapi.subentry.SubEntry;
import com.beldelia.gimapi.subentry.ZoneIndex;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Global Zone
 */
public class Globalzone extends Entry {

    protected Globalzone(byte[] bytes, String entryType) {
        super(bytes, entryType);
    }

    @JsonProperty
    public List<String> fmid() {
        return items("FMID");
    }

    @JsonProperty
    public String options() {
        return scalar("OPTIONS");
    }

    @JsonProperty
    public List<String> srel() {
        return items("SREL");
    }

    @JsonProperty
    public String upglevel() {
        return scalar("UPGLEVEL");
    }

    @JsonProperty
    public String zdesc() {
        return scalar("ZDESC");
    }

    @JsonProperty
    public List<ZoneIndex> zoneindex() {
        // Parses again on every call; items gives an empty read-only list when ZONEINDEX is
        // missing.
        return ZoneIndex.parseZoneIndexes(items("ZONEINDEX"));
    }

    @Override
    protected Object subentryValue(SubEntry subentry) {
        if ("ZONEINDEX".equals(subentry.subentrytype())) {
            // ZONEINDEX items are parsed into ZoneIndex objects; an empty result maps to null
            List<ZoneIndex> zones = ZoneIndex.parseZoneIndexes(subentry.items());
            return zones.isEmpty()? null : zones;
        } else
            return super.subentryValue(subentry);
    }
}
