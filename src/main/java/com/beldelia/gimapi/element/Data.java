/*
 * DataElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Data extends DataElement {
    protected Data(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
