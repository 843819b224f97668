/*
 * Turns raw SMP/E subentry operand text into typed values. The HOLD, UTIN, XZMOD and ZONEINDEX
 * parsers share one pattern: null or empty input gives an empty list, null or empty items are
 * skipped, each remaining item is split at commas with every piece trimmed, and the result is
 * returned as an unmodifiable list. SMRTDATA looks up its keywords through HoldMcsParser.findItem
 * and decodes the date through SmpeDates.parseYymmdd, while SHSCRIPT splits its single value here.
 * Private nested subclasses pass the parsed fields to the subentry types' constructors.
 */
package com.beldelia.gimapi.internal;

import com.beldelia.gimapi.subentry.Hold;
import com.beldelia.gimapi.subentry.Shscript;
import com.beldelia.gimapi.subentry.Smrtdata;
import com.beldelia.gimapi.subentry.Utin;
import com.beldelia.gimapi.subentry.Xzmod;
import com.beldelia.gimapi.subentry.ZoneIndex;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Typed parsing for SMP/E subentry fields: {@code HOLD}, {@code SMRTDATA},
 * {@code SHSCRIPT}, {@code UTIN}, {@code XZMOD}, {@code ZONEINDEX}.
 */
public final class SubentryValues {

    /**
     * Only static parsers live here, so no instance is ever created.
     */
    private SubentryValues() {}

    /** Parses each HOLD line operand ({@code holdtype, reason-id, sysmod}). */
    public static List<Hold> parseHolds(List<String> raw) {
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }
        // Sized to the raw count, so the list can end up shorter when items are skipped.
        List<Hold> holds = new ArrayList<>(raw.size());
        for (String item : raw) {
            if (item == null || item.isEmpty()) {
                continue;
            }
            // The limit of 3 keeps any later commas inside the sysmod: "ACTION, AO01, UA1,X" gives
            // type "ACTION", reason "AO01", sysmod "UA1,X", and missing parts become "".
            String[] parts = item.split(",", 3);
            String type = parts.length > 0 ? parts[0].trim() : "";
            String reason = parts.length > 1 ? parts[1].trim() : "";
            String sysmod = parts.length > 2 ? parts[2].trim() : "";
            holds.add(new HoldImpl(type, reason, sysmod));
        }
        return Collections.unmodifiableList(holds);
    }

    /** Parses a SMRTDATA body inner value (FIX/CHGDT/SYMP), decoding CHGDT. */
    public static Smrtdata parseSmrtData(String smrtdataInner) {
        String fix = HoldMcsParser.findItem(smrtdataInner, "FIX");
        String chgdt = HoldMcsParser.findItem(smrtdataInner, "CHGDT");
        // When the CHGDT lookup yields null, the CHGDTE keyword is tried, so either spelling feeds
        // the same date.
        if (chgdt == null) {
            chgdt = HoldMcsParser.findItem(smrtdataInner, "CHGDTE");
        }
        String symp = HoldMcsParser.findItem(smrtdataInner, "SYMP");
        // CHGDT is a yymmdd date.
        return new SmrtDataImpl(fix, SmpeDates.parseYymmdd(chgdt), symp);
    }

    /** Parses a SHSCRIPT body inner value ({@code scriptname, when}). */
    public static Shscript parseShscript(String value) {
        if (value == null) {
            return null;
        }
        String raw = value.trim();
        if (raw.isEmpty()) {
            return null;
        }
        // Without a comma the whole trimmed value is both raw text and script name, with an empty
        // when list.
        int comma = raw.indexOf(',');
        if (comma < 0) {
            return new ShscriptImpl(raw, raw, Collections.emptyList());
        }
        String name = raw.substring(0, comma).trim();
        String rest = raw.substring(comma + 1);
        List<String> when = new ArrayList<>();
        // The isEmpty guard matters: "S1," leaves rest empty and gives an empty list, whereas
        // splitting "" would add one empty token. Because split drops trailing empty strings,
        // "S1,PRE," gives ["PRE"], while "S1, ,PRE" gives ["", "PRE"].
        if (!rest.isEmpty()) {
            for (String token : rest.split(",")) {
                when.add(token.trim());
            }
        }
        // raw is the whole trimmed value, not just the name.
        return new ShscriptImpl(raw, name, Collections.unmodifiableList(when));
    }

    /**
     * Parses each UTIN line operand, split at the last comma: the text before
     * it is the {@code filename}, the text after it the {@code ddname}.
     */
    public static List<Utin> parseUtinRefs(List<String> raw) {
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }
        List<Utin> refs = new ArrayList<>(raw.size());
        for (String item : raw) {
            if (item == null || item.isEmpty()) {
                continue;
            }
            // The last comma is used so a filename may contain commas: "A.B,C, DD1" gives filename
            // "A.B,C" and ddname "DD1"; with no comma the ddname is "".
            int comma = item.lastIndexOf(',');
            if (comma < 0) {
                refs.add(new UtinRefImpl(item.trim(), ""));
            } else {
                refs.add(new UtinRefImpl(item.substring(0, comma).trim(),
                        item.substring(comma + 1).trim()));
            }
        }
        return Collections.unmodifiableList(refs);
    }

    /**
     * Parses each XZMOD line operand, split at the first comma: the text
     * before it is the module, the text after it the zone.
     */
    public static List<Xzmod> parseXzmods(List<String> raw) {
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }
        List<Xzmod> refs = new ArrayList<>(raw.size());
        for (String item : raw) {
            if (item == null || item.isEmpty()) {
                continue;
            }
            // The first comma is used, so the zone keeps any later commas: "MOD1,ZONE,X" gives
            // module "MOD1" and zone "ZONE,X".
            int comma = item.indexOf(',');
            if (comma < 0) {
                refs.add(new XzmodImpl(item.trim(), ""));
            } else {
                refs.add(new XzmodImpl(item.substring(0, comma).trim(),
                        item.substring(comma + 1).trim()));
            }
        }
        return Collections.unmodifiableList(refs);
    }

    /** Parses each ZONEINDEX line operand ({@code name, dsn, type}). */
    public static List<ZoneIndex> parseZoneIndexes(List<String> raw) {
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }
        List<ZoneIndex> zones = new ArrayList<>(raw.size());
        for (String item : raw) {
            if (item == null || item.isEmpty()) {
                continue;
            }
            // As with HOLD, at most three parts: "TGT1, SMPE.CSI, TARGET" gives name "TGT1", dsn
            // "SMPE.CSI", type "TARGET", and any extra commas stay in the type.
            String[] parts = item.split(",", 3);
            String name = parts.length > 0 ? parts[0].trim() : "";
            String dsn = parts.length > 1 ? parts[1].trim() : "";
            String type = parts.length > 2 ? parts[2].trim() : "";
            zones.add(new ZoneIndexImpl(name, dsn, type));
        }
        return Collections.unmodifiableList(zones);
    }

    /**
     * Each nested class adds no state and hands its arguments unchanged to the superclass
     * constructor.
     */
    private static final class HoldImpl extends Hold {
        HoldImpl(String holdType, String reasonId, String sysModId) {
            super(holdType, reasonId, sysModId);
        }
    }

    private static final class SmrtDataImpl extends Smrtdata {
        SmrtDataImpl(String fix, LocalDate chgdt, String symp) {
            super(fix, chgdt, symp);
        }
    }

    private static final class ShscriptImpl extends Shscript {
        ShscriptImpl(String raw, String scriptName, List<String> when) {
            super(raw, scriptName, when);
        }
    }

    private static final class UtinRefImpl extends Utin {
        UtinRefImpl(String filename, String ddname) {
            super(filename, ddname);
        }
    }

    private static final class XzmodImpl extends Xzmod {
        XzmodImpl(String module, String zone) {
            super(module, zone);
        }
    }

    /**
     * The type value reaches ZoneIndex as the trimmed text after the second comma, or "" when
     * fewer than two commas appear.
     */
    private static final class ZoneIndexImpl extends ZoneIndex {
        ZoneIndexImpl(String name, String dsn, String type) {
            super(name, dsn, type);
        }
    }
}
