/*
 * Assembly entry exposing ASMIN as a list and LASTUPD and LASTUPDTYPE as single values, each
 * looked up again in Entry's subentry list on every call.
 */
package com.beldelia.gimapi.entry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Assembly
 */
public class Assem extends Entry
{

	protected Assem(byte[] bytes, String entryType)
	{
		super(bytes, entryType);
	}

    @JsonProperty
    public List<String> asmin()
    {
    	return items("ASMIN");
    }

    @JsonProperty
    public String lastupd()
    {
    	// Null when no LASTUPD subentry exists; a repeated one makes scalar throw.
    	return scalar("LASTUPD");
    }

    @JsonProperty
    public String lastupdtype()
    {
    	return scalar("LASTUPDTYPE");
    }

}
