/*
 * Turns a CSI entry record into an Entry based on its type string. Fifteen entry type names each
 * go to their own bridge method, and every other type is passed to Elements and on to
 * ElementTypes. Because an element result is returned as an Entry, Element must be assignable to
 * Entry.
 */
package com.beldelia.gimapi.internal;

import com.beldelia.gimapi.entry.Entry;

/** Creates typed {@link Entry} views for CSI entry records; other types are created as elements. */
final class EntryTypes {

	private EntryTypes() {
	}

	/**
	 * There is no null check here; a null type makes the switch throw NullPointerException before
	 * the element path could reject it.
	 */
	static Entry create(byte[] data, String entryType) {
		return createForType(data, entryType);
	}

	private static Entry createForType(byte[] data, String type) {
		switch (type) {
		case "ASSEM":
			return CsiEntryBridges.assem(data, type);
		case "DDDEF":
			return CsiEntryBridges.dddef(data, type);
		case "DLIB":
			return CsiEntryBridges.dlib(data, type);
		case "DLIBZONE":
			return CsiEntryBridges.dlibzone(data, type);
		case "FEATURE":
			return CsiEntryBridges.feature(data, type);
		case "FMIDSET":
			return CsiEntryBridges.fmidset(data, type);
		case "GLOBALZONE":
			return CsiEntryBridges.globalzone(data, type);
		case "HOLDDATA":
			return CsiEntryBridges.holddata(data, type);
		case "OPTIONS":
			return CsiEntryBridges.options(data, type);
		case "ORDER":
			return CsiEntryBridges.order(data, type);
		case "PRODUCT":
			return CsiEntryBridges.product(data, type);
		case "SYSMOD":
			return CsiEntryBridges.sysmod(data, type);
		case "TARGETZONE":
			return CsiEntryBridges.targetzone(data, type);
		case "UTILITY":
			return CsiEntryBridges.utility(data, type);
		case "ZONESET":
			return CsiEntryBridges.zoneset(data, type);
		default:
			break;
		}
		// Anything that is not a zone, option or other entry type is treated as an element type,
		// for example "MOD" or "MSGENU".
		return Elements.create(data, type);
	}

}
