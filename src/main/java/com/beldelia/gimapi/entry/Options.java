/*
 * Options entry mapping each option subentry to a JSON property. Most become single strings and
 * several become lists; CHANGEFILE, COMPACT, NOPURGE, NOREJECT, SAVEMTS and SAVESTS become
 * booleans through yesNo. Every getter searches the subentry list again on each call, and none
 * caches.
 */
package com.beldelia.gimapi.entry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Options
 */
public class Options extends Entry
{

	protected Options(byte[] bytes, String entryType)
	{
		super(bytes, entryType);
	}

    @JsonProperty
    public String ams()
    {
    	return scalar("AMS");
    }

    @JsonProperty
    public String asm()
    {
    	return scalar("ASM");
    }

    @JsonProperty
    public boolean changefile()
    {
    	// Converted by SmpeYesNo.parse; the return type is a primitive boolean, so absence cannot
    	// appear as null here.
    	return yesNo("CHANGEFILE");
    }

    @JsonProperty
    public String comp()
    {
    	return scalar("COMP");
    }

    @JsonProperty
    public boolean compact()
    {
    	return yesNo("COMPACT");
    }

    @JsonProperty
    public String copy()
    {
    	return scalar("COPY");
    }

    @JsonProperty
    public String dsprefix()
    {
    	return scalar("DSPREFIX");
    }

    @JsonProperty
    public String dsspace()
    {
    	return scalar("DSSPACE");
    }

    @JsonProperty
    public List<String> exrtydd()
    {
    	// List properties such as EXRTYDD return an empty read-only list when the subentry is
    	// missing.
    	return items("EXRTYDD");
    }

    @JsonProperty
    public List<String> fixcat()
    {
    	return items("FIXCAT");
    }

    @JsonProperty
    public String hfscopy()
    {
    	return scalar("HFSCOPY");
    }

    @JsonProperty
    public String iosup()
    {
    	return scalar("IOSUP");
    }

    @JsonProperty
    public String lked()
    {
    	return scalar("LKED");
    }

    @JsonProperty
    public String msgfilter()
    {
    	return scalar("MSGFILTER");
    }

    /**
     * MSGWIDTH, PAGELEN and PEMAX stay strings; no numeric conversion happens here.
     */
    @JsonProperty
    public String msgwidth()
    {
    	return scalar("MSGWIDTH");
    }

    @JsonProperty
    public boolean nopurge()
    {
    	return yesNo("NOPURGE");
    }

    @JsonProperty
    public boolean noreject()
    {
    	return yesNo("NOREJECT");
    }

    @JsonProperty
    public String orderret()
    {
    	return scalar("ORDERRET");
    }

    @JsonProperty
    public String pagelen()
    {
    	return scalar("PAGELEN");
    }

    @JsonProperty
    public String pemax()
    {
    	return scalar("PEMAX");
    }

    @JsonProperty
    public List<String> reczgrp()
    {
    	// RECZGRP and RECEXCGRP are separate subentries, each read as a list.
    	return items("RECZGRP");
    }

    @JsonProperty
    public List<String> recexcgrp()
    {
    	return items("RECEXCGRP");
    }

    @JsonProperty
    public String retry()
    {
    	// RETRY is a single value, while RETRYDDN below is a list.
    	return scalar("RETRY");
    }

    @JsonProperty
    public List<String> retryddn()
    {
    	return items("RETRYDDN");
    }

    @JsonProperty
    public boolean savemts()
    {
    	return yesNo("SAVEMTS");
    }

    @JsonProperty
    public boolean savests()
    {
    	return yesNo("SAVESTS");
    }

    @JsonProperty
    public List<String> supphold()
    {
    	return items("SUPPHOLD");
    }

    @JsonProperty
    public String update()
    {
    	// UPDATE and ZAP each return null when absent and throw if repeated.
    	return scalar("UPDATE");
    }

    @JsonProperty
    public String zap()
    {
    	return scalar("ZAP");
    }

}
