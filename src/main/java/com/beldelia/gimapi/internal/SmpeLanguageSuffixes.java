/*
 * Holds SMP/E language suffix codes and recognizes entry types made up of a language-capable base
 * followed by one of those codes. It also splits such a type into its language and base parts.
 */
package com.beldelia.gimapi.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * SMP/E language suffix codes appended to base element types.
 */
public final class SmpeLanguageSuffixes {

	/**
	 * Every code has three letters, so at most one can be the ending of a given type string.
	 */
	public static final String[] SUFFIXES = {
		"ARA", "CHS", "CHT", "DAN", "DES", "DEU", "ELL", "ENG", "ENP", "ENU",
		"ESP", "FIN", "FRA", "FRB", "FRC", "FRS", "HEB", "ISL", "ITA", "ITS",
		"JPN", "KOR", "NLB", "NLD", "NOR", "PTB", "PTG", "RMS", "RUS", "SVE",
		"THA", "TRK"
	};

	/**
	 * Consulted together with HFS_LANGUAGE_BASES; a suffix counts only if what remains is one of
	 * these bases.
	 */
	private static final Set<String> DATA_ELEMENT_LANGUAGE_BASES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
		"BOOK", "BSIND", "CGM", "FONT", "GDF", "HELP", "IMG", "MSG", "PNL",
		"PROBJ", "PRSRC", "PSEG", "PUBLB", "SAMP", "SKL", "TBL", "TEXT",
		"UTIN", "UTOUT", "DATA6")));
	private static final Set<String> HFS_LANGUAGE_BASES = Collections.unmodifiableSet(
		new HashSet<>(Collections.singletonList("HFS")));
	private static final Set<String> KNOWN_SUFFIXES = Collections.unmodifiableSet(
		new HashSet<>(Arrays.asList(SUFFIXES)));

	private SmpeLanguageSuffixes() {
	}

	/**
	 * Returns the base plus the base joined with each of the 32 suffixes, which is 33 entries. The
	 * base itself is not validated.
	 */
	public static Set<String> languageEntryTypes(String base) {
		Set<String> types = new HashSet<>();
		types.add(base);
		for (String suffix : SUFFIXES) {
			types.add(base + suffix);
		}
		return Collections.unmodifiableSet(types);
	}

	public static boolean hasLanguageSuffix(String entryType) {
		return languageId(entryType) != null;
	}

	public static boolean isKnownSuffix(String suffix) {
		return suffix != null && KNOWN_SUFFIXES.contains(suffix);
	}

	/**
	 * For example, "MSGENU" gives "ENU". "MSGXYZ" and "USERENU" give null because of an unknown
	 * code or a non-language base, and "ENU" alone gives null because of the length check.
	 */
	public static String languageId(String entryType) {
		if (entryType == null) {
			return null;
		}
		for (String suffix : SUFFIXES) {
			if (entryType.endsWith(suffix) && entryType.length() > suffix.length()) {
				String base = entryType.substring(0, entryType.length() - suffix.length());
				if (DATA_ELEMENT_LANGUAGE_BASES.contains(base) || HFS_LANGUAGE_BASES.contains(base)) {
					return suffix;
				}
			}
		}
		return null;
	}

	/**
	 * Calling languageId before the null check is harmless because it returns null for null. A
	 * type with no recognized suffix is returned unchanged, so "MSGENU" becomes "MSG" and "MOD"
	 * stays "MOD".
	 */
	public static String baseElementType(String entryType) {
		String lang = languageId(entryType);
		if (entryType == null) {
			return null;
		}
		if (lang == null) {
			return entryType;
		}
		return entryType.substring(0, entryType.length() - lang.length());
	}
}
