/*
 * Maps an SMP/E element type string to an Element, first by exact match against a fixed switch of
 * base types and their numbered variants, then through a cached fallback for types that take a
 * language suffix. The fallback resolves each distinct type string once and stores the result in a
 * concurrent map. A type that is not itself a language base has its last three characters split
 * off as the language. Types that match nothing get a generic element and a single stderr warning
 * per type.
 */
package com.beldelia.gimapi.internal;

import com.beldelia.gimapi.element.Element;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Binds ELEMENT TYPE field strings (SMP/E base types plus language suffixes) to {@link Element} implementations. */
final class ElementTypes {

	@FunctionalInterface
	interface LangElementFactory {
		/**
		 * The language argument is null when the type matched a base exactly, and holds the
		 * three-character suffix otherwise.
		 */
		Element create(byte[] data, String entryType, String language);
	}

	/**
	 * Fixes the language that was derived from the type string, so later calls for the same type
	 * skip resolution and only supply data and type.
	 */
	private record ElementTypeBinding(String language, LangElementFactory factory) {
		Element create(byte[] data, String entryType) {
			return factory.create(data, entryType, language);
		}
	}

	/**
	 * The set is synchronized, and add returns false for a type already present, so the warning
	 * prints once per distinct type even when several threads race on it.
	 */
	private static final Set<String> warnedTypes = Collections.synchronizedSet(new HashSet<>());
	private static final Map<String, LangElementFactory> LANGUAGE_BASES = languageBases();
	/**
	 * Cache keyed by the full type string; it gains one entry per distinct type that reaches the
	 * fallback, unrecognized types included, and nothing in this class removes entries.
	 */
	private static final ConcurrentHashMap<String, ElementTypeBinding> bindingsByType = new ConcurrentHashMap<>();

	private ElementTypes() {
	}

	/**
	 * The null check has to come first, because switching on a null String would throw
	 * NullPointerException instead of this clearer exception.
	 */
	static Element create(byte[] data, String type) {
		if (type == null || type.isEmpty()) {
			throw new IllegalArgumentException("element type must not be null or empty");
		}
		return createForType(data, type);
	}

	/**
	 * Matches are exact and case-sensitive; "DATA6" is not listed here, so it falls through to the
	 * language bases, where it is bound to the data factory.
	 */
	private static Element createForType(byte[] data, String type) {
		switch (type) {
		case "DATA":
			return CsiEntryBridges.data(data, type, null);
		case "CLIST":
			return CsiEntryBridges.clist(data, type);
		case "EXEC":
			return CsiEntryBridges.exec(data, type);
		case "JAR":
			return CsiEntryBridges.jar(data, type);
		case "LMOD":
			return CsiEntryBridges.lmod(data, type);
		case "MAC":
			return CsiEntryBridges.mac(data, type);
		case "MOD":
			return CsiEntryBridges.mod(data, type);
		case "PARM":
			return CsiEntryBridges.parm(data, type);
		case "PROC":
			return CsiEntryBridges.proc(data, type);
			
		case "PRODXML":
			return CsiEntryBridges.prodxml(data, type);
		case "PROGRAM":
			return CsiEntryBridges.program(data, type);
			
		case "SHELLSCR":
			return CsiEntryBridges.shellscr(data, type);
		case "SRC":
			return CsiEntryBridges.src(data, type);
		case "USER":
			return CsiEntryBridges.user(data, type);
		// Numbered variants 1 to 5 share their base's factory but pass their own name, so "USER3"
		// reaches user(data, "USER3").
		case "DATA1", "DATA2", "DATA3", "DATA4", "DATA5":
			return CsiEntryBridges.data(data, type, null);
		case "USER1", "USER2", "USER3", "USER4", "USER5":
			return CsiEntryBridges.user(data, type);
			
		case "CLIENT":
			return CsiEntryBridges.client(data, type);
		case "CLIENT1", "CLIENT2", "CLIENT3", "CLIENT4", "CLIENT5":
			return CsiEntryBridges.client(data, type);
			
		case "AIX":
			return CsiEntryBridges.aix(data, type);
		case "AIX1", "AIX2", "AIX3", "AIX4", "AIX5":
			return CsiEntryBridges.aix(data, type);
			
		case "UNIX":
			return CsiEntryBridges.unix(data, type);
		case "UNIX1", "UNIX2", "UNIX3", "UNIX4", "UNIX5":
			return CsiEntryBridges.unix(data, type);
			
		case "WIN":
			return CsiEntryBridges.win(data, type);
		case "WIN1", "WIN2", "WIN3", "WIN4", "WIN5":
			return CsiEntryBridges.win(data, type);
			
		case "OS2":
			return CsiEntryBridges.os2(data, type);
		case "OS21", "OS22", "OS23", "OS24", "OS25":
			return CsiEntryBridges.os2(data, type);
			
			
		default:
			break;
		}
		// Reached, for example, by "MSGENU", "HFS" or any unknown type.
		return createLanguageType(data, type);
	}

	private static Element createLanguageType(byte[] data, String type) {
		// computeIfAbsent runs resolve at most once per key, so resolve must not update
		// bindingsByType itself.
		var binding = bindingsByType.computeIfAbsent(type, ElementTypes::resolve);
		return binding.create(data, type);
	}

	/**
	 * Worked example: "HFS" is an exact base and binds with language null; "MSGENU" is not, has
	 * length 6, and splits into base "MSG" and language "ENU". The suffix is taken as is and is
	 * not checked against the known codes.
	 */
	private static ElementTypeBinding resolve(String type) {
		LangElementFactory f = LANGUAGE_BASES.get(type);
		if (f != null) {
			return new ElementTypeBinding(null, f);
		}
		// The length check keeps the base non-empty after the last three characters are removed.
		if (type.length() > 3) {
			String base = type.substring(0, type.length() - 3);
			String language = type.substring(type.length() - 3);
			LangElementFactory languageFactory = LANGUAGE_BASES.get(base);
			if (languageFactory != null) {
				return new ElementTypeBinding(language, languageFactory);
			}
		}
		if (warnedTypes.add(type)) {
			System.err.println("gimapi: unrecognized element type: " + type);
		}
		// The fallback ignores the language argument. Because this binding is cached too, the
		// warning and this resolution run only once per type.
		return new ElementTypeBinding(null, (d, t, l) -> CsiEntryBridges.elementImpl(d, t));
	}

	private static Map<String, LangElementFactory> languageBases() {
		var m = new HashMap<String, LangElementFactory>();
		m.put("BOOK", CsiEntryBridges::book);
		m.put("BSIND", CsiEntryBridges::bsind);
		m.put("CGM", CsiEntryBridges::cgm);
		m.put("DATA6", CsiEntryBridges::data);
		m.put("FONT", CsiEntryBridges::font);
		m.put("GDF", CsiEntryBridges::gdf);
		m.put("HELP", CsiEntryBridges::help);
		m.put("IMG", CsiEntryBridges::img);
		m.put("MSG", CsiEntryBridges::msg);
		m.put("PNL", CsiEntryBridges::pnl);
		m.put("PROBJ", CsiEntryBridges::probj);
		m.put("PRSRC", CsiEntryBridges::prsrc);
		m.put("PSEG", CsiEntryBridges::pseg);
		m.put("PUBLB", CsiEntryBridges::publb);
		m.put("SAMP", CsiEntryBridges::samp);
		m.put("SKL", CsiEntryBridges::skl);
		m.put("TBL", CsiEntryBridges::tbl);
		m.put("TEXT", CsiEntryBridges::text);
		m.put("UTIN", CsiEntryBridges::utin);
		m.put("UTOUT", CsiEntryBridges::utout);
		m.put("HFS", CsiEntryBridges::hfs);
		return Collections.unmodifiableMap(m);
	}
}
