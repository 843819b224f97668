/*
 * Parses a fixed 20-byte entry-list record into its entry type (12 bytes at offset 8) and a list
 * of entries. LinkLists builds that list from the address at offset 4, and CsiParse.entry parses
 * each record under the list's type. toMap merges many lists into one read-only map keyed by type.
 */
package com.beldelia.gimapi;

import com.beldelia.gimapi.entry.Entry;
import com.beldelia.gimapi.internal.CsiParse;
import com.beldelia.gimapi.internal.LinkLists;
import com.beldelia.gimapi.internal.ToStringHelper;
import com.ibm.jzos.fields.BinaryAsIntField;
import com.ibm.jzos.fields.StringField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntryList
{
	/**
	 * The type field, at offset 8 with length 12, ends exactly at byte 20.
	 */
	static final int SIZE = 20;
	
	// Field maps
	private static BinaryAsIntField entriesField;
	private static StringField entryTypeField;
	/**
	 * Lazily creates the shared field maps once under the class lock, setting both together.
	 */
	private static synchronized void ensureFields()
	{
		if (entriesField == null)
		{
			entriesField = new BinaryAsIntField(4);
			entryTypeField = new StringField(8, 12);
		}
	}
	
	// Fields
	private String entryType;
	private List<Entry> entries;
	
	// Constructor
	private EntryList(byte[] entryListBytes)
	{
		ensureFields();
		this.entryType = entryTypeField.getString(entryListBytes);
		// A blank type aborts construction before the entry chain is read, since every entry parse
		// needs the type.
		if (this.entryType == null || this.entryType.isBlank())
		{
			throw new IllegalArgumentException("Missing entry type");
		}
		else
		{
			int entriesPtr = entriesField.getInt(entryListBytes);
			this.entries = LinkLists.linklistToList(
					entriesPtr,
					CsiParse.ENTRY_SIZE,
					(byte[] bytes) -> CsiParse.entry(bytes, this.entryType));	
		}
	}
	
	// Getters
	public String entryType()
	{
		return entryType;
	}

	public List<Entry> entries()
	{
		return entries;
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		ToStringHelper.appendField(sb, 0, "ENTRYTYPE", entryType());
		for (Entry entry : this.entries())
		{
			if (entry != null)
			{
				ToStringHelper.appendIndented(sb, ToStringHelper.INDENT_SIZE, entry.toString());
			}
		}
		return sb.toString();
	}
	
	// Factory
	static EntryList create(byte[] bytes)
	{
		return new EntryList(bytes);
	}
	
	// Helpers
	static Map<String, List<Entry>> toMap(Iterable<EntryList> entryLists)
	{
		Map<String, List<Entry>> map = new LinkedHashMap<>(); // preserve insertion order

		for (EntryList el : entryLists)
		{
			String type = el.entryType();

			// Lists sharing a type merge in encounter order: lists of types A, B, A give keys A
			// then B, with A holding the first list's entries followed by the third's.
			map.compute(type, (k, existing) ->
			{
				List<Entry> add = el.entries();

				if (existing == null)
				{
					// first occurrence - make a copy to own the list
					return Collections.unmodifiableList(new ArrayList<>(add));
				}
				else
				{
					// duplicate -> append
					List<Entry> merged = new ArrayList<>(existing);
					merged.addAll(add);
					return Collections.unmodifiableList(merged);
				}
			});
		}

		return Collections.unmodifiableMap(map);
	}
}
