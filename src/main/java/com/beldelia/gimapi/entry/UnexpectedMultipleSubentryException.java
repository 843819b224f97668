/*
 * An unchecked exception whose message names the subentry type, the entry type and how many values
 * were found where at most one was allowed.
 */
package com.beldelia.gimapi.entry;

public class UnexpectedMultipleSubentryException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public UnexpectedMultipleSubentryException(String entryType, String subentryType, int count)
	{
		super("Subentry "+subentryType+" on entry type "+entryType+" expected at most one value but found "+count);	
	}
}
