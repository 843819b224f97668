/*
 * Utility exposes a utility entry's LIST flag through yesNo, and its NAME, UTILPARM, PRINT and RC
 * values as strings through scalar. RC stays text and is not parsed to a number.
 */
package com.beldelia.gimapi.entry;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Utility extends Entry
{
	protected Utility(byte[] data, String entryType)
	{
		super(data, entryType);
	}
	
	@JsonProperty
	public boolean list()
	{
		return yesNo("LIST");
	}
	
	@JsonProperty
	public String name()
	{
		return scalar("NAME");
	}
	
	@JsonProperty
	public String utilparm()
	{
		return scalar("UTILPARM");
	}
	
	@JsonProperty
	public String print()
	{
		return scalar("PRINT");
	}
	
	@JsonProperty
	public String rc()
	{
		return scalar("RC");
	}

}
