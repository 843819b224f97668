/*
 * Element entry whose accessors read subentries by name as single values, lists or yes/no
 * booleans. XZLMOD is the one subentry parsed into Xzmod records, through the same
 * Xzmod.parseXzmods that Lmod uses for XZMOD. The parsing happens both in xzlmod() and in
 * subentryValue when subentries are walked generically; every other subentry type falls through to
 * the parent.
 */
package com.beldelia.gimapi.element;

import com.beldelia.gimapi.subentry.SubEntry;
import com.beldelia.gimapi.subentry.Xzmod;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Mod extends Element {
    protected Mod(byte[] data, String entryType) {
        super(data, entryType);
    }

    @JsonProperty
    public boolean assemble() {
        return yesNo("ASSEMBLE");
    }

    @JsonProperty
    public List<String> csect() {
        return items("CSECT");
    }

    @JsonProperty
    public String dalias() {
        return scalar("DALIAS");
    }

    @JsonProperty
    public String leparm() {
        return scalar("LEPARM");
    }

    @JsonProperty
    public List<String> lmod() {
        return items("LMOD");
    }

    @JsonProperty
    public boolean rmidasm() {
        return yesNo("RMIDASM");
    }

    @JsonProperty
    public List<String> talias() {
        return items("TALIAS");
    }

    @JsonProperty
    public String syslib() {
        return scalar("SYSLIB");
    }

    @JsonProperty
    public List<Xzmod> xzlmod() {
        return Xzmod.parseXzmods(items("XZLMOD"));
    }

    @JsonProperty
    public boolean xzlmodp() {
        return yesNo("XZLMODP");
    }

    @JsonProperty
    public List<String> umid() {
        return items("UMID");
    }

    @Override
    protected Object subentryValue(SubEntry sub) {
        if ("XZLMOD".equals(sub.subentrytype())) {
            // An empty parse becomes null here, whereas xzlmod() returns the list from parseXzmods
            // unchanged.
            List<Xzmod> parsed = Xzmod.parseXzmods(sub.items());
            return parsed.isEmpty() ? null : parsed;
        }
        return super.subentryValue(sub);
    }
}
