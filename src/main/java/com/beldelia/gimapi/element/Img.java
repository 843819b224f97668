/*
 * DataElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Img extends DataElement {
    protected Img(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
