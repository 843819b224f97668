/*
 * DataElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Proc extends DataElement {
    protected Proc(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
