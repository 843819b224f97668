/*
 * UNIX file element built as an HfsElement, with no members beyond its forwarding constructor.
 */
package com.beldelia.gimapi.element;

/**
 * UNIX file
 */
public non-sealed class Unix extends HfsElement
{
	protected Unix(byte[] bytes, String entryType, String language)
	{
		super(bytes, entryType, language);	
	}
}
