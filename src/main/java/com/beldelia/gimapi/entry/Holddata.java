/*
 * HOLDDATA entry exposing hold attributes as properties. It extracts a COMMENT item from the
 * joined HOLDDATA lines and an SMRTDATA item from that comment. Three transient fields cache these
 * results, so holddata, comment and smrtdata each do their work at most once per instance, and
 * smrtdata always goes through comment first.
 */
package com.beldelia.gimapi.entry;

import com.beldelia.gimapi.internal.HoldMcsParser;
import com.beldelia.gimapi.internal.SmpeDates;
import com.beldelia.gimapi.subentry.Smrtdata;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

/**
 * HOLDDATA MCS
 */
public class Holddata extends Entry {

    private transient List<String> holddata = null;
    /**
     * Null means not yet computed, while Optional.empty records that the lookup ran and found
     * nothing, so a missing item is not searched for again.
     */
    private transient Optional<String> comment = null;
    private transient Optional<Smrtdata> smrtdata = null;

    protected Holddata(byte[] bytes, String entryType) {
        super(bytes, entryType);
    }

    @JsonProperty
    public String holdclass() {
        return scalar("HOLDCLASS");
    }

    /*
     * HOLDDATA lines, cached after the first call
     */
    public List<String> holddata() {
        if (holddata == null)
            holddata = items("HOLDDATA");
        return holddata;
    }

    @JsonProperty
    public LocalDate holddate() {
        return SmpeDates.parseYyddd(scalar("HOLDDATE"));
    }

    @JsonProperty
    public List<String> holdfixcat() {
        return items("HOLDFIXCAT");
    }

    @JsonProperty
    public String holdfmid() {
        return scalar("HOLDFMID");
    }

    @JsonProperty
    public String holdreason() {
        return scalar("HOLDREASON");
    }

    @JsonProperty
    public String holdresolver() {
        return scalar("HOLDRESOLVER");
    }

    @JsonProperty
    public String holdtype() {
        return scalar("HOLDTYPE");
    }

    /*
     * Extract comment from holddata
     */
    @JsonProperty
    public String comment() {
        if (comment == null) {
            // The lines are joined with the platform line separator into one text for
            // HoldMcsParser.findItem; with no HOLDDATA lines the text is empty.
            String lines = String.join(System.lineSeparator(), holddata());
            String item = HoldMcsParser.findItem(lines, "COMMENT");
            comment = Optional.ofNullable(item);
        }
  
        return comment.orElse(null);
    }

    /*
     * Extract SMRTDATA from comment
     */
    @JsonProperty
    public Smrtdata smrtdata() {
        // With no comment there is nothing to search, and the smrtdata cache is left unset.
        if (comment() == null)
            return null;

        if (smrtdata == null) {
            String item = HoldMcsParser.findItem(comment(), "SMRTDATA");
            // Smrtdata.parse runs only when an SMRTDATA item was found; its result, or an empty
            // Optional, is cached.
            smrtdata = item == null ? Optional.empty() : Optional.of(Smrtdata.parse(item));
        }

        return smrtdata.orElse(null);
    }
}
