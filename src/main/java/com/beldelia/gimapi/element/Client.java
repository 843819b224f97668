/*
 * HfsElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Client extends HfsElement {
    protected Client(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
