/*
 * DataElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Exec extends DataElement {
    protected Exec(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
