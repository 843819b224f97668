/*
 * Base for all SMP/E entry types. The constructor reads the entry name, the zone name and a
 * pointer out of the raw record, and LinkLists.linklistToList turns that pointer into the subentry
 * list, building each element with CsiParse.subEntry. Subclasses expose typed properties by
 * calling findSubEntry, items, scalar and yesNo, which scan that list by subentry type on each
 * call. The subentries map used for display is built lazily. toString runs appendToString, which
 * calls appendDetails; subclasses may override either one.
 */
package com.beldelia.gimapi.entry;

import com.beldelia.gimapi.internal.CsiParse;
import com.beldelia.gimapi.internal.LinkLists;
import com.beldelia.gimapi.internal.SmpeLanguageSuffixes;
import com.beldelia.gimapi.internal.SmpeYesNo;
import com.beldelia.gimapi.internal.SubentryMaps;
import com.beldelia.gimapi.internal.ToStringHelper;
import com.beldelia.gimapi.subentry.SubEntry;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.jzos.fields.BinaryAsIntField;
import com.ibm.jzos.fields.StringField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instance of an SMP/E entry.
 * Entry type specific classes override this, returning typed properties
 * which map fields in the entry.
 */
public class Entry
{
	/**
	 * Binary int read from the record and passed to LinkLists as the start of the subentry chain.
	 */
	private static final BinaryAsIntField SUB_ENTRIES_PTR = new BinaryAsIntField(4);
	/**
	 * StringField takes offset then length, so the entry name is 8 bytes at offset 8 and the zone
	 * name below is 7 bytes at offset 16.
	 */
	private static final StringField ENTRY_FIELD = new StringField(8, 8);
	private static final StringField ZONE_FIELD = new StringField(16, 7);

	private final String entryType;
	private final String entryName;
	private final String zoneName;

	private final List<SubEntry> subEntryList;
	/**
	 * Built on the first call to subentries() and kept; transient, so Java serialization leaves it
	 * out.
	 */
	private transient Map<String, Object> subEntriesMap;

	protected Entry(byte[] bytes, String entryType)
	{
		this.entryType = entryType;

		entryName = ENTRY_FIELD.getString(bytes);
		// A null or blank name rejects the record, so every constructed Entry has a usable
		// entryname().
		if (entryName == null || entryName.isBlank())
			throw new IllegalArgumentException("Missing entry name");
		zoneName = ZONE_FIELD.getString(bytes);
		int subEntryPtr = SUB_ENTRIES_PTR.getInt(bytes);
		// The list is fixed at construction; every lookup below scans it in order.
		subEntryList = LinkLists.linklistToList(subEntryPtr, CsiParse.SUBENTRY_SIZE, CsiParse::subEntry);
	}

    @JsonProperty
    public String entryname()
    {
        return entryName;
    }

    @JsonProperty
    public String zonename()
    {
        return zoneName;
    }

    @JsonProperty
    public String entrytype()
    {
        return entryType;
    }

    @JsonIgnore
    public Map<String, Object> subentries()
    {
        // Built once through the overridable subentryValue, so a subclass override, such as the
        // one that parses values, decides what this map holds.
        if (subEntriesMap == null)
            subEntriesMap = SubentryMaps.buildMap(subEntryList, this::subentryValue);
        return subEntriesMap;
    }

    /**
     * Decide how to represent a subentry in the subentries map. The default
     * implementation returns SubentryMaps.defaultValue. Subclasses can override
     * for extra processing.
     */
    protected Object subentryValue(SubEntry subentry)
    {
        return SubentryMaps.defaultValue(subentry);
    }

    // Helper methods for concrete entries to use
    
    protected SubEntry findSubEntry(String subentryName)
	{
    	// A null name is treated as the empty string and surrounding blanks are trimmed, so " SREL
    	// " matches SREL; the first subentry of that type wins, and null means there is none.
    	String name = (subentryName == null ? "" : subentryName.trim());
		for (SubEntry e : subEntryList)
			if (name.equals(e.subentrytype()))
			{
				return e;
			}
		return null;
	}

	protected List<String> items(String subentryName)
	{
		SubEntry subentry = findSubEntry(subentryName);
		if (subentry != null && subentry.items() != null)
			return Collections.unmodifiableList(new ArrayList<>(subentry.items()));
		else
			return Collections.emptyList();
	}

	protected Map<String, List<String>> itemsForTypes(Set<String> subentryTypes)
	{
		// SubentryMaps groups the items of every subentry whose type is in the given set, keyed by
		// type.
		return SubentryMaps.itemsGroupedByTypes(subEntryList, subentryTypes);
	}

	protected Map<String, List<String>> itemsForLanguageBase(String baseName)
	{
		// The set of types comes from SmpeLanguageSuffixes for the given base name.
		return itemsForTypes(SmpeLanguageSuffixes.languageEntryTypes(baseName));
	}

	protected Map<String, List<String>> itemsForNumberedTypes(String prefix, int from, int to)
	{
		Set<String> types = new LinkedHashSet<>();
		// Bounds are inclusive: prefix X with 1 to 3 asks for X1, X2 and X3 in that order; from
		// greater than to yields an empty set.
		for (int i = from; i <= to; i++)
			types.add(prefix + i);
		return itemsForTypes(types);
	}

	protected String scalar(String subentryName)
	{
		List<String> values = items(subentryName);
		// No value gives null; two or more throw UnexpectedMultipleSubentryException with the
		// count, so a getter never quietly picks one of several values.
		if (values.isEmpty())
			return null;
		else if (values.size() > 1)
			throw new UnexpectedMultipleSubentryException(entryType, subentryName, values.size());
		return values.get(0);
	}

	protected boolean yesNo(String subentryName)
	{
		// The single value, null when the subentry is absent, goes to SmpeYesNo.parse together
		// with the entry type and subentry name.
		return SmpeYesNo.parse(scalar(subentryName), entryType, subentryName);
	}

    @Override
    public final String toString()
    {
	    StringBuilder sb = new StringBuilder();
	    // toString is final; subclasses change the output by overriding appendToString or
	    // appendDetails.
	    appendToString(sb, 0);
	    return sb.toString();
    }

    protected void appendToString(StringBuilder sb, int indent)
    {
            ToStringHelper.appendField(sb, indent, "ENTRYNAME", this.entryname());
            ToStringHelper.appendField(sb, indent, "ENTRYTYPE", this.entrytype());
            // Details are indented one INDENT_SIZE step beyond the name and type lines.
            appendDetails(sb, indent + ToStringHelper.INDENT_SIZE);
    }

	protected void appendDetails(StringBuilder sb, int indent)
	{
		ToStringHelper.appendField(sb, indent, "ZONENAME", this.zonename());
		// Reads the lazily built subentries map, so the first toString call builds it.
		SubentryMaps.appendFields(sb, indent, this.subentries());
	}


}
