/*
 * Parses exact "YES" or "NO" flags into booleans, treating null or empty as false and any other
 * text, lowercase included, as an InvalidSubentryValueException naming the entry and subentry
 * types.
 */
package com.beldelia.gimapi.internal;

import com.beldelia.gimapi.entry.InvalidSubentryValueException;

public final class SmpeYesNo {

	private SmpeYesNo() {
	}

	public static boolean parse(String value, String entryType, String subentryType) {
		if (value == null || value.isEmpty()) {
			// missing or empty means false
			return false;
		}
		if (value.equals("YES")) {
			return true;
		}
		if (value.equals("NO")) {
			return false;
		}
		throw new InvalidSubentryValueException(entryType, subentryType, value);
	}

	public static String formatYesNo(boolean value) {
		return value ? "YES" : "NO";
	}
}
