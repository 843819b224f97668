/*
 * DataElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Font extends DataElement {
    protected Font(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
