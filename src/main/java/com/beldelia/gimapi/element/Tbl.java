/*
 * Table source element that forwards its constructor input to DataElement and adds nothing else.
 */
package com.beldelia.gimapi.element;

/**
 * Table source
 */
public non-sealed class Tbl extends DataElement
{
	protected Tbl(byte[] bytes, String entryType, String language)
	{
		super(bytes, entryType, language);	
	}
}
