package com.beldelia.gimapi.entry;

/**
 * Thrown when a subentry expected to hold YES or NO has some other value.
 */
public class InvalidSubentryValueException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * The message names the subentry, the entry type and the value found, so the bad field can be
	 * located.
	 */
	public InvalidSubentryValueException(String entrytype, String subentryName, String value)
	{
		super("Subentry " + subentryName + " on entry type " + entrytype + " expected YES or NO but found " + value); 
	}
}
