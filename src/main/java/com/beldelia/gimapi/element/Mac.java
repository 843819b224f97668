/*
 * Element entry whose accessors read GENASM, MALIAS and UMID as lists and SYSLIB as a single
 * value, each looked up by subentry name.
 */
package com.beldelia.gimapi.element;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Mac extends Element {
    protected Mac(byte[] data, String entryType) {
        super(data, entryType);
    }

    @JsonProperty
    public List<String> genasm() {
        return items("GENASM");
    }

    @JsonProperty
    public List<String> malias() {
        return items("MALIAS");
    }

    @JsonProperty
    public String syslib() {
        return scalar("SYSLIB");
    }

    @JsonProperty
    public List<String> umid() {
        return items("UMID");
    }
}
