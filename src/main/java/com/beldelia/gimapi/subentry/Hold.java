package com.beldelia.gimapi.subentry;

import com.beldelia.gimapi.internal.ToStringHelper;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One typed HOLD entry derived from a raw HOLD string (for example {@code HOLDTYPE,REASON,SYSMOD}).
 */
public class Hold {
    private final String value;
    private final String holdtype;
    private final String reason;
    private final String sysmod;

    private Hold(String value, String holdtype, String reason, String sysmod) {
        this.value = value;
        this.holdtype = holdtype;
        this.reason = reason;
        this.sysmod = sysmod;
    }

    /**
     * Parses raw HOLD strings into typed values. Returns an empty list for null or empty input.
     */
    public static List<Hold> parseHolds(List<String> raw) {
        // Null and empty input share the immutable empty list. Otherwise the result is
        // unmodifiable and has exactly one Hold per raw entry, in input order.
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }
        List<Hold> result = new ArrayList<>(raw.size());
        for (String item : raw) {
            result.add(parse(item));
        }
        return Collections.unmodifiableList(result);
    }

    private static Hold parse(String value) {
        if (value == null) {
            // A null entry still yields a Hold, with every field null, so result positions line up
            // with the raw list.
            return new Hold(null, null, null, null);
        }

        // A limit of 3 leaves any further commas in the last field. "HT,RSN,A,B" gives sysmod
        // "A,B", and "HT,,S" gives a null reason.
        String[] parts = value.split(",", 3);
        String holdtype = null; // populate subfields

        // The isEmpty test only skips the trim; a field of just blanks is still stored as null.
        if (parts.length > 0 && !parts[0].isEmpty()) {
            String tmp = parts[0].trim();
            holdtype = tmp.isEmpty() ? null : tmp;
        }

        String reason = null;
        if (parts.length > 1 && !parts[1].isEmpty()) {
            String tmp = parts[1].trim();
            reason = tmp.isEmpty() ? null : tmp;
        }

        String sysmod = null;
        if (parts.length > 2 && !parts[2].isEmpty()) {
            String tmp = parts[2].trim();
            sysmod = tmp.isEmpty() ? null : tmp;
        }

        return new Hold(value, holdtype, reason, sysmod);
    }

    /**
     * Original HOLD string as passed to the parser.
     */
    public String value() {
        return value;
    }

    /**
     * Hold type (first field), or null when blank.
     */
    @JsonProperty
    public String holdtype() {
        return holdtype;
    }

    /**
     * Reason (second field), or null when absent or blank.
     */
    @JsonProperty
    public String reason() {
        return reason;
    }

    /**
     * SYSMOD name (third field), or null when absent or blank.
     */
    @JsonProperty
    public String sysmod() {
        return sysmod;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output order (SYSMOD, HOLDTYPE, REASON) differs from the field order, and only REASON
        // uses level 2.
        ToStringHelper.appendField(sb, 0, "SYSMOD", sysmod());
        ToStringHelper.appendField(sb, 0, "HOLDTYPE", holdtype());
        ToStringHelper.appendField(sb, ToStringHelper.INDENT_SIZE, "REASON", reason());
        return sb.toString();
    }
}
