/*
 * Represents one version within a subentry: a version number plus the subentries that belong to
 * it. It is built either from a raw record, whose pointer leads to a linked list of subentries
 * read with CsiParse::subEntry, or from a list that was already parsed. The typed accessors look
 * up a subentry by its type name and return an unmodifiable copy of its items. FMID must hold at
 * most one value. The full map returned by subentries() is built once, on its first call, and used
 * again after that.
 */
package com.beldelia.gimapi.subentry;

import com.beldelia.gimapi.entry.UnexpectedMultipleSubentryException;
import com.beldelia.gimapi.internal.CsiParse;
import com.beldelia.gimapi.internal.LinkLists;
import com.beldelia.gimapi.internal.SubentryMaps;
import com.beldelia.gimapi.internal.ToStringHelper;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.jzos.fields.BinaryAsIntField;
import com.ibm.jzos.fields.StringField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One VER subentry: the version number, selected subentry values, and the full subentry map.
 *
 * @see SubentryMaps
 */
public class Ver {

    private static final StringField VERNUM_FIELD = new StringField(8, 3);
    private static final BinaryAsIntField SUBENTRY_FIELD = new BinaryAsIntField(4); // pointer to first subentry linklist

    private final String vernum;
    private final List<SubEntry> subEntryList;
    /**
     * Neither constructor sets this field; it stays null until subentries() is first called.
     */
    private transient Map<String, Object> subEntriesMap;

    protected Ver(byte[] mcsData) {
        this.vernum = VERNUM_FIELD.getString(mcsData);
        int subEntryPtr = SUBENTRY_FIELD.getInt(mcsData);
        this.subEntryList = LinkLists.linklistToList(subEntryPtr, CsiParse.SUBENTRY_SIZE, CsiParse::subEntry);
    }

    /**
     * Creates a version from an already parsed subentry list.
     */
    protected Ver(String vernum, List<SubEntry> subEntries) {
        this.vernum = vernum;
        this.subEntryList = subEntries;
    }

    @JsonProperty
    public String vernum() {
        return vernum;
    }

    /**
     * Subentries keyed by subentry type, built on first use.
     */
    @JsonIgnore
    public Map<String, Object> subentries() {
        // The map is built from subEntryList on the first call and then cached, so later changes
        // to the source list do not show up in it.
        if(subEntriesMap == null) {
            subEntriesMap = SubentryMaps.buildMap(subEntryList, SubentryMaps::defaultValue);
        }
        return subEntriesMap;
    }

    // Common subentry types

    @JsonProperty
    public List<String> delete() {
        return items("DELETE");
    }

    /**
     * FMID subentry value, or null when absent. Throws if more than one value is present.
     */
    @JsonProperty
    public String fmid() {
        return scalar( "FMID");
    }

    @JsonProperty
    public List<String> npre() {
        return items("NPRE");
    }

    @JsonProperty
    public List<String> pre() {
        return items("PRE");
    }

    @JsonProperty
    public List<String> req() {
        return items("REQ");
    }

    @JsonProperty
    public List<String> srel() {
        return items("SREL");
    }

    @JsonProperty
    public List<String> suping() {
        return items("SUPING");
    }

    @JsonProperty
    public List<String> version() {
        return items("VERSION");
    }

    /**
     * A null type becomes the empty string, and SubEntry rejects blank types, so null never finds
     * a match. Only the first subentry of a matching type is returned; any later duplicates are
     * ignored.
     */
    private SubEntry findSubEntry(String subentryType) {
        String subentryid = subentryType==null ? "" : subentryType.trim();

        for(SubEntry se : this.subEntryList) {
            if(subentryid.equals(se.subentrytype())) {
                return se;
            }
        }
        return null;
    }

    /**
     * Gives an empty list both when the type is absent and when the matching subentry holds a VER
     * list instead of items. The copy keeps callers from changing the SubEntry's own list.
     */
    private List<String> items(String subentryType) {
        SubEntry e = findSubEntry(subentryType);
        if(e == null || e.items() == null) {
            return Collections.emptyList();
        }

        return Collections.unmodifiableList(new ArrayList<>(e.items()));
    }

    /**
     * For example, FMID items ["A"] give "A", no FMID subentry gives null, and ["A","B"] throw
     * with a count of 2.
     */
    private String scalar(String subentryType) {
        List<String> list = items(subentryType);

        if(list.isEmpty()) {
            return null;
        }

        if(list.size() > 1) {
            throw new UnexpectedMultipleSubentryException("VER", subentryType, list.size());
        }

        return list.get(0);
    }

    /**
     * Printing goes through subentries(), so calling toString also builds the cached map if it
     * does not exist yet.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        ToStringHelper.appendField(sb,0, "VERNUM", vernum());
        SubentryMaps.appendFields(sb, ToStringHelper.INDENT_SIZE, this.subentries());
        return sb.toString();
    }
}
