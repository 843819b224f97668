/*
 * Distribution library entry whose LASTUPD and LASTUPDTYPE are single values while SYSLIB is read
 * as a list, unlike the single SYSLIB value on the Src element.
 */
package com.beldelia.gimapi.entry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Distribution library
 */
public class Dlib extends Entry
{

	protected Dlib(byte[] bytes, String entryType)
	{
		super(bytes, entryType);
	}

    @JsonProperty
    public String lastupd()
    {
    	return scalar("LASTUPD");
    }

    @JsonProperty
    public String lastupdtype()
    {
    	return scalar("LASTUPDTYPE");
    }

    @JsonProperty
    public List<String> syslib()
    {
    	return items("SYSLIB");
    }

}
