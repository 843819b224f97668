/*
 * Walks a native linked list of fixed-size structs and turns each copied node into a T with the
 * builder. It returns the results as an unmodifiable list in chain order.
 */
package com.beldelia.gimapi.internal;

import com.ibm.jzos.ZUtil;
import com.ibm.jzos.fields.BinaryAsIntField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public final class LinkLists {

	private static final BinaryAsIntField NEXT = new BinaryAsIntField(0);

	private LinkLists() {

	}

	public static <T> List<T> linklistToList(
			int pointer,
			int structSize,
			Function<byte[], T> builder) {
		if (pointer == 0) {
			return Collections.emptyList();
		}

		List<T> list = new ArrayList<>();
		while (pointer != 0) {
			byte[] data = new byte[structSize];
			ZUtil.peekOSMemory(pointer, data);
			list.add(builder.apply(data));
			// The next pointer is read from offset 0 after builder has run, so a builder that
			// changes the first four bytes changes the walk.
			pointer = NEXT.getInt(data);
		}
		return Collections.unmodifiableList(list);
	}

}
