/*
 * Element entry adding ALIAS as a list and SYSLIB as a single value, both read by subentry name.
 */
package com.beldelia.gimapi.element;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Program extends Element {

    protected Program(byte[] data, String entryType) {
        super(data, entryType);
    }

    @JsonProperty
    public List<String> alias() {
        return items("ALIAS");
    }

    @JsonProperty
    public String syslib() {
        return scalar("SYSLIB");
    }
}
