/*
 * UTOUT element whose constructor forwards all three arguments to DataElement unchanged.
 */
package com.beldelia.gimapi.element;

/**
 * UTOUT element
 */
public non-sealed class Utout extends DataElement
{
	protected Utout(byte[] bytes, String entryType, String language)
	{
		super(bytes, entryType, language);	
	}
}
