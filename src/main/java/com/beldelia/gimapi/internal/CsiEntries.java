/*
 * Hands entry construction to EntryTypes.create, passing the raw bytes and type value through
 * unchanged.
 */
package com.beldelia.gimapi.internal;

import com.beldelia.gimapi.entry.Entry;

final class CsiEntries {
    private CsiEntries() {
    }

    static Entry entry(byte[] data, String entryTypeValue) {
        return EntryTypes.create(data, entryTypeValue);
    }
}
