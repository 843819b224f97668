/*
 * Offers public parse points for entries, subentries and version records. entry goes through
 * CsiEntries to EntryTypes.create, while subEntry and ver wrap the bytes in private subclasses of
 * SubEntry and Ver. The public size constants are not checked against the array length here.
 */
package com.beldelia.gimapi.internal;

import com.beldelia.gimapi.entry.Entry;
import com.beldelia.gimapi.subentry.SubEntry;
import com.beldelia.gimapi.subentry.Ver;

public final class CsiParse {
    public static final int ENTRY_SIZE = 23;
    public static final int SUBENTRY_SIZE = 20;
    public static final int VER_SIZE = 11;

    private CsiParse() {
    }

    public static Entry entry(byte[] data, String entryTypeValue) {
        return CsiEntries.entry(data, entryTypeValue);
    }

    public static SubEntry subEntry(byte[] data) {
        return new SubEntryImpl(data);
    }

    public static Ver ver(byte[] data) {
        return new VerImpl(data);
    }

    private static final class SubEntryImpl extends SubEntry {
        SubEntryImpl(byte[] data) {
            super(data);
        }
    }

    private static final class VerImpl extends Ver {
        VerImpl(byte[] data) {
            super(data);
        }
    }
}
