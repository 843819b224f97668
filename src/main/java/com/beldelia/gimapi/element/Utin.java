/*
 * UTIN element whose constructor forwards all three arguments to DataElement unchanged.
 */
package com.beldelia.gimapi.element;

/**
 * UTIN element
 */
public non-sealed class Utin extends DataElement
{
	protected Utin(byte[] bytes, String entryType, String language)
	{
		super(bytes, entryType, language);	
	}
}
