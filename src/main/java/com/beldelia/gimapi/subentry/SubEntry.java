/*
 * Builds one subentry from a raw record by reading a type name and a pointer to its item lists
 * through shared JZOS field definitions. A VER subentry has its pointer followed as a linked list
 * of Ver records, and any other type has it read as a list of string items. Exactly one of items()
 * and ver() is set by the constructor; the other stays null.
 */
package com.beldelia.gimapi.subentry;

import com.beldelia.gimapi.internal.CsiParse;
import com.beldelia.gimapi.internal.ItemList;
import com.beldelia.gimapi.internal.LinkLists;
import com.beldelia.gimapi.internal.SubentryMaps;
import com.beldelia.gimapi.internal.ToStringHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.jzos.fields.BinaryAsIntField;
import com.ibm.jzos.fields.StringField;

import java.util.List;

public class SubEntry implements SubentryMaps.Node {
    private static StringField typeField;
    private static BinaryAsIntField itemListsField;

    /**
     * The two field definitions are created together on first use, under the class lock, so all
     * instances share them. Every constructor calls this before reading a record.
     */
    private static synchronized void ensureFields() {
        if(typeField == null) {
            typeField = new StringField(8, 12);
            itemListsField = new BinaryAsIntField(4);
        }
    }

    private final String subEntryType;
    private final List<String> items;
    private final List<Ver> ver;


    protected SubEntry(byte[] mcsData) {
        ensureFields();

        this.subEntryType = typeField.getString(mcsData);

        // A missing or blank type is rejected here, before any pointer is followed, so no subentry
        // with an empty type is ever built.
        if(this.subEntryType == null || this.subEntryType.isBlank()) {
            throw new IllegalArgumentException("Missing subentry type");
        }

        int itemListsPointer = itemListsField.getInt(mcsData);

        // Only the exact string "VER" chooses the version list; any other type, whatever its case,
        // is read as string items.
        if(this.subEntryType.equals("VER")) {
            this.items = null;
            this.ver = LinkLists.linklistToList(itemListsPointer, CsiParse.VER_SIZE, CsiParse::ver);
        } else {
            this.items = ItemList.items(itemListsPointer);
            this.ver = null;
        }
    }

    @Override
    @JsonProperty
    public String subentrytype() {
        return subEntryType;
    }

    @Override
    @JsonProperty
    public List<String> items() {
        return items;
    }

    @Override
    @JsonProperty
    public List<Ver> ver() {
        return ver;
    }

    /**
     * Only the list that this subentry actually holds is printed, so a VER subentry shows VER and
     * never an empty ITEMS field.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        ToStringHelper.appendField(sb,0, "TYPE", this.subentrytype());
        if(items() != null) {
            ToStringHelper.appendField(sb, ToStringHelper.INDENT_SIZE, "ITEMS", items());
        }
        if(ver() != null) {
            ToStringHelper.appendField(sb, ToStringHelper.INDENT_SIZE, "VER", ver());
        }
        return sb.toString();
    }
}
