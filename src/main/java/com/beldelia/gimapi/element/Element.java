/*
 * Common base of element entries: it hands the raw bytes and entry type to Entry and stores an
 * optional language value, which the two-argument constructor leaves null. Five accessors read
 * single-valued subentries such as FMID and RMID by name through inherited lookup. appendDetails
 * adds a LANGUAGE line after whatever the parent writes.
 */
package com.beldelia.gimapi.element;

import com.beldelia.gimapi.entry.Entry;
import com.beldelia.gimapi.internal.ToStringHelper;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Base class for all SMP/E element entry types (MOD, MAC, LMOD, PROGRAM, data sources, HFS, etc.).
 */
public class Element extends Entry {

    private final String language;

    protected Element(byte[] data, String entryType) {
        this(data, entryType, null);
    }

    protected Element(byte[] data, String entryType, String language) {
        super(data, entryType);
        this.language = language;
    }

    /** LANGUAGE field. */
    @JsonProperty
    public String language() {
        return language;
    }

    @JsonProperty
    public String distlib() {
        return scalar("DISTLIB");
    }

    @JsonProperty
    public String fmid() {
        return scalar("FMID");
    }

    @JsonProperty
    public String lastupd() {
        return scalar("LASTUPD");
    }

    @JsonProperty
    public String lastupdtype() {
        return scalar("LASTUPDTYPE");
    }

    @JsonProperty
    public String rmid() {
        return scalar("RMID");
    }

    @Override
    protected void appendDetails(StringBuilder sb, int indent) {
        super.appendDetails(sb, indent);
        ToStringHelper.appendField(sb, indent, "LANGUAGE", language());
    }
}
