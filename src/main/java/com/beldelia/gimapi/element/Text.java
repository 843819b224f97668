/*
 * TEXT element whose constructor passes bytes, entry type and language straight to DataElement.
 */
package com.beldelia.gimapi.element;

/**
 * TEXT element
 */
public non-sealed class Text extends DataElement
{
	protected Text(byte[] bytes, String entryType, String language)
	{
		super(bytes, entryType, language);	
	}
}
