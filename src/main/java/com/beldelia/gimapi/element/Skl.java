/*
 * Skeleton source element whose constructor forwards bytes, entry type and language to
 * DataElement.
 */
package com.beldelia.gimapi.element;

/**
 * Skeleton source
 */
public non-sealed class Skl extends DataElement
{
	protected Skl(byte[] bytes, String entryType, String language)
	{
		super(bytes, entryType, language);	
	}
}
