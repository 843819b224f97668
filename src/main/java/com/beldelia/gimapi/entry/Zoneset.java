/*
 * Zoneset exposes a zone set's XZREQCHK flag and its member zones; the zones property is read from
 * the ZONENAME subentry.
 */
package com.beldelia.gimapi.entry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Zoneset extends Entry
{
	protected Zoneset(byte[] data, String entryType)
	{
		super(data, entryType);
	}
	
	@JsonProperty
	public boolean xzreqchk()
	{
		return yesNo("XZREQCHK");
	}
	
	@JsonProperty
	public List<String> zones()
	{
		return items("ZONENAME");
	}
}
