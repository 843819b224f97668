/*
 * Sealed base for the permitted HFS element kinds, whose subclasses forward their constructor
 * arguments here. Its accessors read single-valued and list subentries by name. SHSCRIPT is the
 * one value parsed into a structured Shscript. subentryValue applies the same parsing when
 * subentries are walked generically, so both paths yield a Shscript rather than raw text.
 */
package com.beldelia.gimapi.element;

import com.beldelia.gimapi.subentry.Shscript;
import com.beldelia.gimapi.subentry.SubEntry;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * HFS file elements (AIX, CLIENT, HFS, JAR, OS2, SHELLSCR, UNIX, WIN).
 */
public sealed class HfsElement extends Element
        permits Aix, Client, Hfs, Jar, Os2, Shellscr, Unix, Win {

    protected HfsElement(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }

    @JsonProperty
    public String hfsparm() {
        return scalar("HFSPARM");
    }

    @JsonProperty
    public String instmode() {
        return scalar("INSTMODE");
    }

    @JsonProperty
    public List<String> link() {
        return items("LINK");
    }

    @JsonProperty
    public Shscript shscript() {
        return Shscript.parse(scalar("SHSCRIPT"));
    }

    @JsonProperty
    public List<String> symlink() {
        return items("SYMLINK");
    }

    @JsonProperty
    public List<String> sympath() {
        return items("SYMPATH");
    }

    @JsonProperty
    public String syslib() {
        return scalar("SYSLIB");
    }

    @Override
    protected Object subentryValue(SubEntry sub) {
        if ("SHSCRIPT".equals(sub.subentrytype())) {
            // Only the first item is parsed; a null or empty item list passes null to
            // Shscript.parse.
            return Shscript.parse(sub.items() != null && !sub.items().isEmpty()
                            ? sub.items().get(0) : null);
        }
        return super.subentryValue(sub);
    }
}
