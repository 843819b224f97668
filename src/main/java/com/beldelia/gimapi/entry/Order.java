/*
 * Order entry exposing order identifiers, status and content, along with the APARS, PTFS, ZONES
 * and ORDERSERVER lists. Order and download times are each offered as a separate date, a separate
 * time, and a LocalDateTime that SmpeDates.dateTime builds from both subentries.
 */
package com.beldelia.gimapi.entry;

import com.beldelia.gimapi.internal.SmpeDates;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;

/**
 * Order Info
 */
public class Order extends Entry
{

	protected Order(byte[] bytes, String entryType)
	{
		super(bytes, entryType);
	}

	@JsonProperty
	public List<String> apars()
	{
		return items("APARS");
	}

    @JsonProperty
    public String content()
    {
    	return scalar("CONTENT");
    }

    @JsonProperty
    public LocalDate downloadeddate()
    {
    	// DOWNLDATE is read here and again in downloaded(); each call repeats the lookup.
    	return SmpeDates.parseYyddd(scalar("DOWNLDATE"));
    }

    @JsonProperty
    public LocalTime downloadedtime()
    {
    	return SmpeDates.parseHhmmss(scalar("DOWNLTIME"));
    }

    @JsonProperty
    public LocalDateTime downloaded()
    {
    	// Combines DOWNLDATE and DOWNLTIME; an absent one reaches SmpeDates.dateTime as null.
    	return SmpeDates.dateTime(scalar("DOWNLDATE"), scalar("DOWNLTIME"));
    }

    @JsonProperty
    public LocalDate orderdate()
    {
    	return SmpeDates.parseYyddd(scalar("ORDERDATE"));
    }

    @JsonProperty
    public LocalTime ordertime()
    {
    	return SmpeDates.parseHhmmss(scalar("ORDERTIME"));
    }

    @JsonProperty
    public LocalDateTime ordered()
    {
    	// Same pattern for ORDERDATE and ORDERTIME; a repeated subentry of either throws from
    	// scalar.
    	return SmpeDates.dateTime(scalar("ORDERDATE"), scalar("ORDERTIME"));
    }

    @JsonProperty
    public String orderid()
    {
    	return scalar("ORDERID");
    }

    @JsonProperty
    public List<String> orderserver()
    {
    	return items("ORDERSERVER");
    }

    @JsonProperty
    public String pkgid()
    {
    	return scalar("PKGID");
    }

    @JsonProperty
    public List<String> ptfs()
    {
    	return items("PTFS");
    }

    @JsonProperty
    public String status()
    {
    	return scalar("STATUS");
    }

    @JsonProperty
    public String userid()
    {
    	return scalar("USERID");
    }

    @JsonProperty
    public List<String> zones()
    {
    	// Empty list, not null, when no ZONES subentry exists.
    	return items("ZONES");
    }

}
