/*
 * Data definition entry mapping each subentry to a typed JSON property: CONCAT and VOLUME as
 * lists, PROTECT and WAITFORDSN as booleans through yesNo, and the rest as single strings. Every
 * accessor searches Entry's subentry list again on each call, so nothing is cached here.
 */
package com.beldelia.gimapi.entry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Data definition
 */
public class Dddef extends Entry
{

	protected Dddef(byte[] bytes, String entryType)
	{
		super(bytes, entryType);
	}

    @JsonProperty
    public List<String> concat()
    {
    	// Gives an empty read-only list, never null, when no CONCAT subentry exists.
    	return items("CONCAT");
    }

    @JsonProperty
    public String dataclas()
    {
    	return scalar("DATACLAS");
    }

    @JsonProperty
    public String dataset()
    {
    	return scalar("DATASET");
    }

    @JsonProperty
    public String dir()
    {
    	return scalar("DIR");
    }

    @JsonProperty
    public String disp()
    {
    	return scalar("DISP");
    }

    @JsonProperty
    public String dsntype()
    {
    	return scalar("DSNTYPE");
    }

    @JsonProperty
    public String dsprefix()
    {
    	return scalar("DSPREFIX");
    }

    @JsonProperty
    public String initdisp()
    {
    	return scalar("INITDISP");
    }

    @JsonProperty
    public String mgmtclas()
    {
    	return scalar("MGMTCLAS");
    }

    @JsonProperty
    public String path()
    {
    	return scalar("PATH");
    }

    @JsonProperty
    public boolean protect()
    {
    	// The single PROTECT value goes to SmpeYesNo.parse through yesNo; a repeated PROTECT
    	// subentry makes scalar throw before any parsing happens.
    	return yesNo("PROTECT");
    }

    @JsonProperty
    public String space()
    {
    	return scalar("SPACE");
    }

    @JsonProperty
    public String storclas()
    {
    	return scalar("STORCLAS");
    }

    @JsonProperty
    public String sysout()
    {
    	return scalar("SYSOUT");
    }

    @JsonProperty
    public String unit()
    {
    	// UNIT and UNITS are separate subentries, and each returns null when absent.
    	return scalar("UNIT");
    }

    @JsonProperty
    public String units()
    {
    	return scalar("UNITS");
    }

    @JsonProperty
    public List<String> volume()
    {
    	return items("VOLUME");
    }

    @JsonProperty
    public boolean waitfordsn()
    {
    	// The return type is a primitive boolean, so an absent WAITFORDSN cannot show up as null
    	// here.
    	return yesNo("WAITFORDSN");
    }

}
