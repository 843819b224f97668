/*
 * Copies a chain of fixed-size native structs into Java byte arrays. Each struct's first four
 * bytes hold the address of the next struct, and a zero address ends the chain.
 */
package com.beldelia.gimapi.internal;

import com.ibm.jzos.ZUtil;
import com.ibm.jzos.fields.BinaryAsIntField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads fixed-size SMP/E binary list entries via JZOS
 * {@code ZUtil.peekOSMemory}.
 */
final class LinkListItem {

	private static final BinaryAsIntField INT_FIELD = new BinaryAsIntField(0);

	private final byte[] data;

	byte[] data() {
		return data;
	}

	/**
	 * Copies structSize bytes from the native address when the object is built; data() returns
	 * this array itself.
	 */
	LinkListItem(int pointer, int structSize) {
		data = new byte[structSize];
		ZUtil.peekOSMemory(pointer, data);
	}

	/**
	 * Follows the pointer at offset 0 and uses this node's size for the next node.
	 */
	LinkListItem next() {
		int nextp = INT_FIELD.getInt(data, 0);
		if (nextp == 0) {
			return null;
		}
		return new LinkListItem(nextp, data.length);
	}

	/**
	 * A zero head pointer gives an immutable empty list; otherwise the result is a mutable
	 * ArrayList in chain order.
	 */
	static List<LinkListItem> entries(int pointer, int structSize) {
		if (pointer == 0) {
			return Collections.emptyList();
		}
		List<LinkListItem> items = new ArrayList<>();
		for (LinkListItem item = new LinkListItem(pointer, structSize); item != null; item = item.next()) {
			items.add(item);
		}
		return items;
	}
}
