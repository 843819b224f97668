/*
 * Carries a SAMP element by handing its raw bytes, entry type and language unchanged to
 * DataElement.
 */
package com.beldelia.gimapi.element;

/**
 * SAMP element
 */
public non-sealed class Samp extends DataElement
{
    protected Samp(byte[] bytes, String entryType, String language)
    {
        super(bytes, entryType, language);
    }
}
