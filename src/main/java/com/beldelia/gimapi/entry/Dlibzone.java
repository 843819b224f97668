/*
 * Distribution library zone entry exposing OPTIONS, RELATED, UPGLEVEL and ZDESC as single values,
 * SREL as a list and ACCJCLIN as a boolean.
 */
package com.beldelia.gimapi.entry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Distribution library zone
 */
public class Dlibzone extends Entry
{

	protected Dlibzone(byte[] bytes, String entryType)
	{
		super(bytes, entryType);
	}

    @JsonProperty
    public boolean accjclin()
    {
    	// ACCJCLIN goes through yesNo, so the getter yields a primitive boolean rather than null.
    	return yesNo("ACCJCLIN");
    }

    @JsonProperty
    public String options()
    {
    	return scalar("OPTIONS");
    }

    @JsonProperty
    public String related()
    {
    	return scalar("RELATED");
    }

    @JsonProperty
    public List<String> srel()
    {
    	// Empty read-only list when no SREL subentry exists.
    	return items("SREL");
    }

    @JsonProperty
    public String upglevel()
    {
    	return scalar("UPGLEVEL");
    }

    @JsonProperty
    public String zdesc()
    {
    	return scalar("ZDESC");
    }

}
