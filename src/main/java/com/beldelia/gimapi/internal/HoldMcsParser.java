/*
 * Extracts the text of a named data item written as NAME(value) from MCS text, matching nested
 * parentheses to find where each value ends.
 */
package com.beldelia.gimapi.internal;

import java.util.regex.Pattern;

public class HoldMcsParser {
	private static final Pattern LEADING_BLANK_LINES = Pattern.compile("^(?:\\h*\\R)+");

	/**
	 * Each outer group is scanned as a whole, and the first one whose preceding text, ignoring
	 * trailing whitespace, ends with dataItem is returned with leading blank lines removed. For
	 * example, "REWORK(1) CLASS(A(B))" with "CLASS" gives "A(B)". Because the match uses endsWith,
	 * "XCLASS(" would also match "CLASS".
	 */
	public static String findItem(String text, String dataItem) {
		if (text == null || text.isEmpty()) {
			return null;
		}

		int i = 0;
		while (i < text.length()) {
			int start = text.indexOf("(", i);
			if (start == -1) {
				return null;
			}

			i = start + 1;
			int depth = 1;
			while (depth > 0 && i < text.length()) {
				if (text.charAt(i) == '(') {
					depth++;
				} else if (text.charAt(i) == ')') {
					depth--;
				}
				i++;
			}

			if (depth == 0) {
				int end = i - 1;
				if (start > 0 && text.substring(0, start).stripTrailing().endsWith(dataItem)) {
					return LEADING_BLANK_LINES.matcher(text.substring(start + 1, end)).replaceFirst("");
				}
			} else {
				// The scan hit the end of the text with depth still above zero, meaning a group is
				// never closed.
				throw new RuntimeException("Found unbalanced parentheses looking for " + dataItem);
			}
		}
		return null;
	}
}
