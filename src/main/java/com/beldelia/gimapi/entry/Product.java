/*
 * Product exposes a product entry's fields as typed accessors over the bytes held by Entry. Text
 * fields come from scalar, repeated fields from items, and the receive and UCL timestamps from
 * SmpeDates. Each accessor reads its subentry again on every call and keeps no state of its own.
 * @JsonProperty on each accessor makes Jackson write it out as a property named after the method.
 */
package com.beldelia.gimapi.entry;

import com.beldelia.gimapi.internal.SmpeDates;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;

public class Product extends Entry
{
	/**
	 * Protected, so instances are created from this package or by subclasses; data and entryType
	 * go unchanged to Entry.
	 */
	protected Product(byte[] data, String entryType)
	{
		super(data, entryType);
	}
	
	@JsonProperty
	public String description()
	{
		return scalar("DESCRIPTION");
	}
	
	@JsonProperty
	public String prodid()
	{
		return scalar("PRODID");
	}
	
	@JsonProperty
	public List<String> prodsup()
	{
		return items("PRODSUP");
	}
	
	/**
	 * The date comes from RECDATE and the time from RECTIME, joined by SmpeDates.dateTime;
	 * receiveddate and receivedtime parse the same two fields on their own.
	 */
	@JsonProperty
	public LocalDateTime received()
	{
		return SmpeDates.dateTime(scalar("RECDATE"), scalar("RECTIME"));
	}
	
	@JsonProperty
	public LocalDate receiveddate()
	{
		return SmpeDates.parseYyddd(scalar("RECDATE"));
	}
	
	@JsonProperty
	public LocalTime receivedtime()
	{
		return SmpeDates.parseHhmmss(scalar("RECTIME"));
	}
	
	@JsonProperty
	public String rework()
	{
		return scalar("REWORK");
	}
	
	@JsonProperty
	public List<String> srel()
	{
		return items("SREL");
	}
	
	@JsonProperty
	public LocalDateTime uclmodified()
	{
		return SmpeDates.dateTime(scalar("UCLDATE"), scalar("UCLTIME"));
	}
	
	@JsonProperty
	public LocalDate uclmodifieddate()
	{
		return SmpeDates.parseYyddd(scalar("UCLDATE"));
	}
	
	@JsonProperty
	public LocalTime uclmodifiedtime()
	{
		return SmpeDates.parseHhmmss(scalar("UCLTIME"));
	}
	
	@JsonProperty
	public String url()
	{
		return scalar("URL");
	}
	
	@JsonProperty
	public String vendor()
	{
		return scalar("VENDOR");
	}
	
	@JsonProperty
	public String vrm()
	{
		return scalar("VRM");
	}
}
