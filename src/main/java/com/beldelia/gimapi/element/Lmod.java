/*
 * Element entry exposing its subentries by name as single values, lists or yes/no booleans; unlike
 * the other element classes here, it reads SYSLIB as a list. UTIN and XZMOD item lists are parsed
 * into typed records, both by their accessors and by subentryValue during generic subentry
 * traversal. UTIN uses the subentry package's Utin, hence the fully qualified name. In
 * subentryValue an empty parse result becomes null, while the accessors return the parsed list as
 * produced. Subentry types other than UTIN and XZMOD fall through to the parent's handling.
 */
package com.beldelia.gimapi.element;

import com.beldelia.gimapi.subentry.SubEntry;
import com.beldelia.gimapi.subentry.Xzmod;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Lmod extends Element {

    protected Lmod(byte[] data, String entryType) {
        super(data, entryType);
    }

    @JsonProperty
    public List<String> calllibs() {
        return items("CALLLIBS");
    }

    @JsonProperty
    public boolean copied() {
        return yesNo("COPIED");
    }

    @JsonProperty
    public String leparm() {
        return scalar("LEPARM");
    }

    @JsonProperty
    public List<String> lecntl() {
        return items("LECNTL");
    }

    @JsonProperty
    public List<String> lmodalias() {
        return items("LMODALIAS");
    }

    @JsonProperty
    public List<String> lmodsymlink() {
        return items("LMODSYMLINK");
    }

    @JsonProperty
    public List<String> moddel() {
        return items("MODDEL");
    }

    @JsonProperty
    public String rc() {
        return scalar("RC");
    }

    @JsonProperty
    public String sidedecklib() {
        return scalar("SIDEDECKLIB");
    }

    @JsonProperty
    public List<String> syslib() {
        return items("SYSLIB");
    }

    // Fully qualified: the element package has its own Utin class
    @JsonProperty
    public List<com.beldelia.gimapi.subentry.Utin> utin() {
        return com.beldelia.gimapi.subentry.Utin.parseUtinRefs(items("UTIN"));
    }

    @JsonProperty
    public List<Xzmod> xzmod() {
        return Xzmod.parseXzmods(items("XZMOD"));
    }

    @JsonProperty
    public boolean xzmodp() {
        return yesNo("XZMODP");
    }

    @Override
    protected Object subentryValue(SubEntry sub) {
        // An empty parse result is reported as null here, unlike utin(), which returns whatever
        // parseUtinRefs yields; the XZMOD branch below follows the same rule.
        if ("UTIN".equals(sub.subentrytype())) {
            List<com.beldelia.gimapi.subentry.Utin> parsed =
                    com.beldelia.gimapi.subentry.Utin.parseUtinRefs(sub.items());
            return parsed.isEmpty() ? null : parsed;
        }
        if ("XZMOD".equals(sub.subentrytype())) {
            List<Xzmod> parsed = Xzmod.parseXzmods(sub.items());
            return parsed.isEmpty() ? null : parsed;
        }
        return super.subentryValue(sub);
    }
}
