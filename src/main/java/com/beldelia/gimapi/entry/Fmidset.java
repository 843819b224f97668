/*
 * FMID set entry whose only property is the FMID list, which is empty rather than null when
 * absent.
 */
package com.beldelia.gimapi.entry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * FMID set
 */
public class Fmidset extends Entry {
	protected Fmidset(byte[] bytes, String entryType) {
		super(bytes, entryType);
	}

    @JsonProperty
    public List<String> fmid() {
        return items("FMID");
    }
}
