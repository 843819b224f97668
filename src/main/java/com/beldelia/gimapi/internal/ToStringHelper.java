/*
 * Formats labeled fields into a StringBuilder with space indentation. A scalar becomes one "NAME :
 * value" line, and a list becomes a header line followed by one indented line per element. A
 * newline is added only before a line when the builder is already non-empty, so the output has no
 * leading or trailing newline.
 */
package com.beldelia.gimapi.internal;

import java.util.List;
import java.util.Locale;

/**
 * Shared {@code toString} formatting for SMP/E Data and CSI Entry views.
 */
public final class ToStringHelper {

	/**
	 * Each level of list nesting adds two spaces.
	 */
	public static final int INDENT_SIZE = 2;

	private ToStringHelper() {
	}

	public static String label(String accessorName) {
		return accessorName.toUpperCase(Locale.ROOT);
	}

	/**
	 * For example, "NAME" with "X" on an empty builder at indent 0 writes "NAME : X". With
	 * ["A","B"] at indent 2 it writes "  NAME :", then "    A" and "    B". A list made only of
	 * blanks still prints its header line.
	 */
	public static void appendField(StringBuilder sb, int indent, String name, Object value) {
		if (isEmpty(value)) {
			return;
		}
		if (value instanceof List<?> list) {
			appendList(sb, indent, name, list);
		} else {
			appendLine(sb, indent, name + " : " + formatScalar(value));
		}
	}

	private static boolean isEmpty(Object value) {
		if (value == null) {
			return true;
		}
		if (value instanceof String s) {
			return s.isBlank();
		}
		if (value instanceof List<?> list) {
			return list.isEmpty();
		}
		return false;
	}

	private static String formatScalar(Object value) {
		return String.valueOf(value);
	}

	/**
	 * Nulls and blank strings are skipped. Other objects are rendered with toString and split into
	 * lines, each at the child indent.
	 */
	private static void appendList(StringBuilder sb, int indent, String name, List<?> values) {
		appendLine(sb, indent, name + " :");
		int childIndent = indent + INDENT_SIZE;
		for (Object item : values) {
			if (item == null) {
				continue;
			}
			if (item instanceof String s) {
				if (!s.isBlank()) {
					appendLine(sb, childIndent, s);
				}
			} else {
				appendIndentedBlock(sb, childIndent, item.toString());
			}
		}
	}

	private static void appendLine(StringBuilder sb, int indent, String line) {
		if (!sb.isEmpty()) {
			sb.append('\n');
		}
		appendIndent(sb, indent);
		sb.append(line);
	}

	public static void appendIndented(StringBuilder sb, int indent, String block) {
		appendIndentedBlock(sb, indent, block);
	}

	/**
	 * Lines are split only on '\n'. Empty lines are dropped, but lines made of spaces are kept.
	 */
	private static void appendIndentedBlock(StringBuilder sb, int indent, String block) {
		if (block == null || block.isEmpty()) {
			return;
		}
		for (String line : block.split("\n", -1)) {
			if (!line.isEmpty()) {
				appendLine(sb, indent, line);
			}
		}
	}

	private static void appendIndent(StringBuilder sb, int indent) {
		sb.append(" ".repeat(indent));
	}
}
