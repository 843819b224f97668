/*
 * HfsElement subtype that also exposes JARPARM as a single value and UMID as a list, both read by
 * subentry name.
 */
package com.beldelia.gimapi.element;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public non-sealed class Jar extends HfsElement {
    protected Jar(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }

    @JsonProperty
    public String jarparm() {
        return scalar("JARPARM");
    }

    @JsonProperty
    public List<String> umid() {
        return items("UMID");
    }
}
