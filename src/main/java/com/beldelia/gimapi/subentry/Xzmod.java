package com.beldelia.gimapi.subentry;

import com.beldelia.gimapi.internal.ToStringHelper;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One XZMOD value derived from a raw XZMOD string (for example {@code MODULE,ZONE}).
 */
public class Xzmod {
    private final String value;
    private final String module;
    private final String zone;

    private Xzmod(String value, String module, String zone) {
        this.value = value;
        this.module = module;
        this.zone = zone;
    }

    /**
     * Parses raw XZMOD strings into typed values. Returns an empty list for null or empty input.
     */
    public static List<Xzmod> parseXzmods(List<String> raw) {
        // Null and empty input share the immutable empty list. Otherwise the result is
        // unmodifiable, with one Xzmod per raw entry in order.
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }

        List<Xzmod> result = new ArrayList<>(raw.size());
        for (String item : raw) {
            result.add(parse(item));
        }
        return Collections.unmodifiableList(result);
    }

    private static Xzmod parse(String value) {
        // A null entry yields an Xzmod with all fields null, so positions stay aligned with the
        // raw list.
        if (value == null) {
            return new Xzmod(null, null, null);
        }

        // The split is at the first comma, so any later commas stay in the zone. "MOD,Z1,X" gives
        // zone "Z1,X". Utin splits at the last comma instead.
        int idx = value.indexOf(',');
        if(idx < 0) {
            // only one item. Process like a module
            String tmp = null;
            if (!value.isEmpty()) {
                String tmpStr = value.trim();
                tmp = tmpStr.isEmpty() ? null : tmpStr;
            }
            return new Xzmod(value, tmp, null);
        }

        String moduleRaw = value.substring(0, idx);
        String module = null;
        if(!(moduleRaw.isEmpty())) {
            moduleRaw = moduleRaw.trim();
            module = moduleRaw.isEmpty() ? null : moduleRaw;
        }

        // A trailing comma, as in "MOD,", leaves zone null.
        String zoneRaw = value.substring(idx + 1);
        String zone = null;
        if(!(zoneRaw.isEmpty())) {
            zoneRaw = zoneRaw.trim();
            zone = zoneRaw.isEmpty() ? null : zoneRaw;
        }

        return new Xzmod(value, module, zone);
    }

    /**
     * Original XZMOD string as passed to the parser.
     */
    public String value() {
        return value;
    }

    /**
     * Module name (text before the first comma), or null when blank.
     */
    @JsonProperty
    public String module() {
        return module;
    }

    /**
     * Zone (text after the first comma), or null when absent or blank.
     */
    @JsonProperty
    public String zone() {
        return zone;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only ZONE uses level 2.
        ToStringHelper.appendField(sb,0, "MODULE", module());
        ToStringHelper.appendField(sb, ToStringHelper.INDENT_SIZE, "ZONE", zone());
        return sb.toString();
    }

}
