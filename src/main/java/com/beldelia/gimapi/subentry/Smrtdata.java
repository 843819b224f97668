/*
 * Parses the text of one SMRTDATA subentry into a fix value, a change date and a symptom text,
 * each looked up by keyword with HoldMcsParser.findItem. Every string is trimmed and turned into
 * null when it comes back missing, empty or blank. The date string then goes to
 * SmpeDates.parseYymmdd, and the raw input is kept unchanged for value().
 */
package com.beldelia.gimapi.subentry;

import com.beldelia.gimapi.internal.HoldMcsParser;
import com.beldelia.gimapi.internal.SmpeDates;
import com.beldelia.gimapi.internal.ToStringHelper;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;

public class Smrtdata {
    private final String value;
    private final String fix;
    private final LocalDate chgdt;
    private final String symp;

    private Smrtdata(String value, String fix, LocalDate chgdt, String symp) {
        this.value = value;
        this.fix = fix;
        this.chgdt = chgdt;
        this.symp = symp;
    }

    /**
     * Parses a raw SMRTDATA string into a typed value.
     */
    public static Smrtdata parse(String smrtdataInner) {
        // CHGDTE is used when CHGDT is absent
        String chgdtStr = HoldMcsParser.findItem(smrtdataInner, "CHGDT");
        // The CHGDTE lookup runs only when CHGDT is not found at all; a CHGDT that is present but
        // empty still blocks it, and the blank check below then sets the date to null.
        if (chgdtStr == null) {
            chgdtStr = HoldMcsParser.findItem(smrtdataInner, "CHGDTE");
        }

        String fix = HoldMcsParser.findItem(smrtdataInner, "FIX");
        if(fix == null || fix.isEmpty()) {
            fix = null;
        } else {
            fix = fix.trim();
            if(fix.isEmpty()) {
                fix = null;
            }
        }
        // Blank or whitespace-only date text becomes null before it reaches parseYymmdd, so "  "
        // is handled the same as a missing keyword.
        if(chgdtStr == null || chgdtStr.isEmpty()) {
            chgdtStr = null;
        } else {
            chgdtStr = chgdtStr.trim();
            if(chgdtStr.isEmpty()) {
                chgdtStr = null;
            }
        }
        String symp = HoldMcsParser.findItem(smrtdataInner, "SYMP");
        if(symp == null || symp.isEmpty()) {
            symp = null;
        } else {
            symp = symp.trim();
            if(symp.isEmpty()) {
                symp = null;
            }
        }
        // The stored value is the untrimmed input, so value() gives back exactly what was parsed
        // even when every field came out null.
        return new Smrtdata(smrtdataInner, fix,
                SmpeDates.parseYymmdd(chgdtStr), symp);
    }

    /**
     * Original SMRTDATA string as passed to the parser.
     */
    public String value() {
        return value;
    }

    /**
     * FIX value, or null when absent or blank.
     */
    @JsonProperty
    public String fix() {
        return fix;
    }

    /**
     * Change date parsed from the CHGDT (or CHGDTE) value.
     */
    @JsonProperty
    public LocalDate chgdt() {
        return chgdt;
    }

    /**
     * Symptom text, or null when absent or blank.
     */
    @JsonProperty
    public String symp() {
        return symp;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // FIX and CHGDT are written at indent 0 and SYMP one indent level deeper, with the same
        // layout as the other subentry types.
        ToStringHelper.appendField(sb,0, "FIX", fix());
        ToStringHelper.appendField(sb,0, "CHGDT", chgdt());
        ToStringHelper.appendField(sb, ToStringHelper.INDENT_SIZE, "SYMP", symp());
        return sb.toString();
    }
}
