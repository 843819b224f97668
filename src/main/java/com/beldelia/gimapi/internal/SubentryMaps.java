/*
 * Builds insertion-ordered maps from subentries keyed by their subentry type field name, and
 * writes them out through ToStringHelper. buildMap lets the caller supply each value, and
 * defaultValue gives the usual choice of ver list, single item or item list. itemsGroupedByTypes
 * instead filters subentries by a requested set of types and keeps only their item lists.
 */
package com.beldelia.gimapi.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Shared map building for subentry {@code toMap()} implementations. Insertion order follows
 * the iteration order of the subentries; duplicate field names keep the first value.
 */
public final class SubentryMaps {

	private SubentryMaps() {
	}

	/** Minimal view of a subentry with its SMP/E subentry type field name. */
	public interface Node {
		String subentrytype();

		List<String> items();

		/**
		 * When this is non-null, defaultValue uses it and ignores items.
		 */
		List<?> ver();
	}

	/**
	 * The subentry type must be non-null, since key.isEmpty() is called on it. If the first
	 * subentry for a key yields a null value, the key is not stored, so a later subentry with the
	 * same key can still supply it.
	 */
	public static <N extends Node> Map<String, Object> buildMap(
			Iterable<? extends N> subentries,
			Function<? super N, Object> valueFor) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (N subentry : subentries) {
			String key = mapKey(subentry);
			if (key.isEmpty() || map.containsKey(key)) {
				continue;
			}
			Object value = valueFor.apply(subentry);
			if (value != null) {
				map.put(key, value);
			}
		}
		return Collections.unmodifiableMap(map);
	}

	/**
	 * Requested types are trimmed and upper-cased, but the field is compared exactly, so only
	 * upper-case fields match. Unlike buildMap, a later subentry with the same field replaces an
	 * earlier one here. A null field throws NullPointerException in matchesAnyType.
	 */
	public static Map<String, List<String>> itemsGroupedByTypes(
			Iterable<? extends Node> subentries,
			Set<String> subentryTypes) {
		if (subentryTypes == null || subentryTypes.isEmpty()) {
			return Collections.emptyMap();
		}
		Set<String> normalized = new LinkedHashSet<>();
		for (String type : subentryTypes) {
			if (type == null) {
				continue;
			}
			String t = type.trim().toUpperCase(Locale.ROOT);
			if (!t.isEmpty()) {
				normalized.add(t);
			}
		}
		if (normalized.isEmpty()) {
			return Collections.emptyMap();
		}

		Map<String, List<String>> result = new LinkedHashMap<>();
		for (Node subentry : subentries) {
			String field = subentry.subentrytype();
			if (!matchesAnyType(field, normalized)) {
				continue;
			}
			List<String> items = subentry.items();
			if (items == null || items.isEmpty()) {
				continue;
			}
			// The item list is copied, so later changes to the subentry's list do not show up in
			// the result.
			result.put(field, Collections.unmodifiableList(new ArrayList<>(items)));
		}
		return result.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(result);
	}

	/**
	 * Worked examples: if ver is an empty list, the result is null, and buildMap drops the key.
	 * With ver null, items ["A"] give "A", while ["A","B"] give an unmodifiable copy of the list.
	 */
	public static Object defaultValue(Node subentry) {
		if (subentry.ver() != null) {
			return subentry.ver().isEmpty() ? null : subentry.ver();
		}
		List<String> rawItems = subentry.items();
		if (rawItems == null || rawItems.isEmpty()) {
			return null;
		}
		if (rawItems.size() == 1) {
			return rawItems.get(0);
		}
		return Collections.unmodifiableList(new ArrayList<>(rawItems));
	}

	/**
	 * Null, blank and empty values are skipped by appendField, so such keys produce no output.
	 */
	public static void appendFields(StringBuilder sb, int indent, Map<String, Object> subentries) {
		for (Map.Entry<String, Object> e : subentries.entrySet()) {
			ToStringHelper.appendField(sb, indent, e.getKey(), e.getValue());
		}
	}

	private static String mapKey(Node subentry) {
		return subentry.subentrytype();
	}

	/**
	 * Linear scan; the result is the same as normalized.contains(field) for a non-null field.
	 */
	private static boolean matchesAnyType(String field, Set<String> normalized) {
		for (String type : normalized) {
			if (field.equals(type)) {
				return true;
			}
		}
		return false;
	}
}
