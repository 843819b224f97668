package com.beldelia.gimapi.internal;

import com.ibm.jzos.ZUtil;
import com.ibm.jzos.fields.BinaryAsIntField;
import com.ibm.jzos.fields.StringField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemList {
	static private BinaryAsIntField intField = new BinaryAsIntField(0);
	static private StringField stringField = new StringField(0, 1);

	/**
	 * p addresses a 12-byte node: the next pointer is at offset 0, the length at 4 and the data
	 * address at 8. A next pointer of zero ends the chain. Zero-length items are kept as "" so
	 * positions stay aligned.
	 */
	public static List<String> items(long p) {
		if (p == 0) {
			return Collections.emptyList();
		}
		List<String> items = new ArrayList<String>();
		while (p != 0) {
			byte[] data = new byte[12];
			ZUtil.peekOSMemory(p, data);
			p = intField.getInt(data, 0);
			int len = intField.getInt(data, 4);
			int datap = intField.getInt(data, 8);
			if (len > 0) {
				data = new byte[len];
				ZUtil.peekOSMemory(datap, data);
				// The shared field's length is reset for every item before reading, under its lock so
				// that no other thread changes it in between.
				synchronized (stringField) {
					stringField.setByteLength(len);
					items.add(stringField.getString(data));
				}
			} else {
				items.add("");
			}
		}
		return items;
	}

}
