/*
 * Source element whose two JSON properties read SYSLIB as one value and UMID as a list through the
 * inherited Element lookups.
 */
package com.beldelia.gimapi.element;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Source
 */
public class Src extends Element
{

	/**
	 * Unlike the DataElement subclasses, this constructor takes no language argument.
	 */
	protected Src(byte[] bytes, String entryType)
	{
		super(bytes, entryType);
	}

    @JsonProperty
    public String syslib()
    {
    	return scalar("SYSLIB");
    }

    @JsonProperty
    public List<String> umid()
    {
    	return items("UMID");
    }

}
