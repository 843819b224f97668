/*
 * DataElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Pseg extends DataElement {
    protected Pseg(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
