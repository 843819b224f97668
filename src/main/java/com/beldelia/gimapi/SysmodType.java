/*
 * Maps text to a sysmod type by exact, case-sensitive name match, giving UNKNOWN for unmatched
 * text and null for null or empty input.
 */
package com.beldelia.gimapi;

public enum SysmodType {

	APAR,
	FUNCTION,
	PTF,
	USERMOD,
	UNKNOWN;

	public static SysmodType parse(String value) {
		if (value == null || value.isEmpty()) {
			return null;
		}

		for (SysmodType type : SysmodType.values()) {
			if (type != UNKNOWN && value.equals(type.name())) {
				return type;
			}
		}
		return UNKNOWN;
	}

	String filterValue() {
		return name();
	}
}
