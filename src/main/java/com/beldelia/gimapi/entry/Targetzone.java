/*
 * Targetzone exposes a target zone entry's settings as Jackson properties. OPTIONS, RELATED,
 * UPGLEVEL, ZDESC and XZLINK are read as single strings through scalar, and SREL and TIEDTO as
 * lists through items.
 */
package com.beldelia.gimapi.entry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Targetzone extends Entry
{
	protected Targetzone(byte[] data, String entryType)
	{
		super(data, entryType);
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
		return items("SREL");
	}
	
	@JsonProperty
	public List<String> tiedto()
	{
		return items("TIEDTO");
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
	
	@JsonProperty
	public String xzlink()
	{
		return scalar("XZLINK");
	}
}
