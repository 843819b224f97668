/*
 * Converts two-digit-year date strings (yymmdd, yyddd) and HH:mm:ss time strings to java.time
 * values and back, turning null or empty input into null rather than an exception.
 */
package com.beldelia.gimapi.internal;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public final class SmpeDates {
	private static final DateTimeFormatter HHMMSS = DateTimeFormatter.ofPattern("HH:mm:ss");

	private SmpeDates() {
	}

	public static LocalDate parseYymmdd(String value) {
		if (value == null || value.isEmpty()) {
			return null;
		}

		if (value.length() != 6 || !value.chars().allMatch(Character::isDigit)) {
			throw new DateTimeParseException("Expected yymmdd (6 digits)", value, 0);
		}

		int yy = Integer.parseInt(value.substring(0, 2));
		int mm = Integer.parseInt(value.substring(2, 4));
		int dd = Integer.parseInt(value.substring(4, 6));

		// Two-digit years pivot at 70: "690101" gives 2069-01-01 and "700101" gives 1970-01-01; a
		// bad month or day still throws from LocalDate.of.
		int year = (yy >= 70) ? 1900 + yy : 2000 + yy;
		return LocalDate.of(year, mm, dd);
	}

	public static LocalDate parseYyddd(String value) {
		if (value == null || value.isEmpty()) {
			return null;
		}

		if (value.length() != 5 || !value.chars().allMatch(Character::isDigit)) {
			throw new DateTimeParseException("Expected yyddd (5 digits)", value, 0);
		}

		int yy = Integer.parseInt(value.substring(0, 2));
		int ddd = Integer.parseInt(value.substring(2, 5));

		int year = (yy >= 70) ? 1900 + yy : 2000 + yy;
		// Day 366 in a non-leap year throws from ofYearDay.
		return LocalDate.ofYearDay(year, ddd);
	}

	public static LocalTime parseHhmmss(String value) {
		if (value == null || value.isEmpty()) {
			return null;
		}
		// ISO local-time parsing also accepts "12:30" without seconds, while formatHhmmss always
		// writes seconds.
		return LocalTime.parse(value);
	}

	public static LocalDateTime dateTime(String dateYyddd, String timeHhmmss) {
		LocalDate date = parseYyddd(dateYyddd);
		LocalTime time = parseHhmmss(timeHhmmss);
		// A missing date or time makes the whole result null, but a malformed one throws.
		if (date == null || time == null) {
			return null;
		}
		return LocalDateTime.of(date, time);
	}

	public static String formatYyddd(LocalDate date) {
		if (date == null) {
			return null;
		}
		// The century is dropped, so 2024-02-01 becomes "24032"; years outside 1970 to 2069 parse
		// back into another century.
		int yy = date.getYear() % 100;
		int ddd = date.getDayOfYear();
		return String.format("%02d%03d", yy, ddd);
	}

	public static String formatHhmmss(LocalTime time) {
		if (time == null) {
			return null;
		}
		return time.format(HHMMSS);
	}
}
