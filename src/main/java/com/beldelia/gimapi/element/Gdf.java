/*
 * DataElement subtype adding nothing; its constructor forwards all arguments.
 */
package com.beldelia.gimapi.element;

public non-sealed class Gdf extends DataElement {
    protected Gdf(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }
}
