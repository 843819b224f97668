/*
 * HfsElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Aix extends HfsElement {
    protected Aix(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
