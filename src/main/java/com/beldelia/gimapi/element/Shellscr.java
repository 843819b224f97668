/*
 * Represents a shell script as an HfsElement that adds no members of its own and passes all
 * constructor input upward.
 */
package com.beldelia.gimapi.element;

/**
 * UNIX shell script
 */
public non-sealed class Shellscr extends HfsElement
{
	protected Shellscr(byte[] bytes, String entryType, String language)
	{
		super(bytes, entryType, language);	
	}
}
