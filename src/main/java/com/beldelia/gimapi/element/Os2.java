/*
 * HfsElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Os2 extends HfsElement {
    protected Os2(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
