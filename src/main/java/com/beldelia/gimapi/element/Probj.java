/*
 * DataElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Probj extends DataElement {
    protected Probj(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
