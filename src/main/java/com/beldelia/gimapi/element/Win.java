/*
 * Windows file element built on HfsElement, with only a constructor that forwards its input.
 */
package com.beldelia.gimapi.element;

/**
 * Windows file
 */
public non-sealed class Win extends HfsElement
{
	protected Win(byte[] bytes, String entryType, String language)
	{
		super(bytes, entryType, language);	
	}
}
