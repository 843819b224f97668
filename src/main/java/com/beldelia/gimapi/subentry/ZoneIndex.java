package com.beldelia.gimapi.subentry;

import com.beldelia.gimapi.internal.ToStringHelper;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One ZONEINDEX value derived from a raw ZONEINDEX string (for example {@code NAME,DSN,TYPE}).
 */
public class ZoneIndex {
    private final String value;
    private final String name;
    private final String dsn;
    private final String type;

    private ZoneIndex(String value, String name, String dsn, String type) {
        this.value = value;
        this.name = name;
        this.dsn = dsn;
        this.type = type;
    }

    /**
     * Parses raw ZONEINDEX strings into typed values. Returns an empty list for null or empty input.
     */
    public static List<ZoneIndex> parseZoneIndexes(List<String> raw) {
        // Null and empty input share the immutable empty list. Otherwise the result is
        // unmodifiable, with one ZoneIndex per raw entry in order.
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }

        List<ZoneIndex> result = new ArrayList<>(raw.size());
        for (String item : raw) {
            result.add(parse(item));
        }
        return Collections.unmodifiableList(result);
    }

    private static ZoneIndex parse(String value) {
        if (value == null) {
            // A null entry yields a ZoneIndex with all fields null, so positions stay aligned with
            // the raw list.
            return new ZoneIndex(null, null, null, null);
        }

        // A limit of 3 keeps extra commas in the type. "N,D,T,X" gives type "T,X", while "N" alone
        // leaves dsn and type null.
        String[] parts = value.split(",", 3);
        String name = null; // populate subfields

        // The isEmpty test only skips the trim; a field of just blanks is still stored as null.
        if (parts.length > 0 && !parts[0].isEmpty()) {
            String tmp = parts[0].trim();
            name = tmp.isEmpty() ? null : tmp;
        }

        String dsn = null;
        if (parts.length > 1 && !parts[1].isEmpty()) {
            String tmp = parts[1].trim();
            dsn = tmp.isEmpty() ? null : tmp;
        }

        String type = null;
        if (parts.length > 2 && !parts[2].isEmpty()) {
            String tmp = parts[2].trim();
            type = tmp.isEmpty() ? null : tmp;
        }

        return new ZoneIndex(value, name, dsn, type);
    }

    /**
     * Original ZONEINDEX string as passed to the parser.
     */
    public String value() {
        return value;
    }

    /**
     * Zone-index name (first field), or null when blank.
     */
    @JsonProperty
    public String name() {
        return name;
    }

    /**
     * Data set name (second field), or null when absent or blank.
     */
    @JsonProperty
    public String dsn() {
        return dsn;
    }

    /**
     * Type (third field), or null when absent or blank.
     */
    @JsonProperty
    public String type() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output order (NAME, TYPE, DSN) differs from the field order, and only DSN uses level 2.
        ToStringHelper.appendField(sb,0, "NAME", name());
        ToStringHelper.appendField(sb,0, "TYPE", type());
        ToStringHelper.appendField(sb, ToStringHelper.INDENT_SIZE, "DSN", dsn());
        return sb.toString();
    }
}
