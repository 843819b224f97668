/*
 * HfsElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Hfs extends HfsElement {
    protected Hfs(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
