/*
 * USER element that adds nothing to DataElement beyond forwarding bytes, entry type and language.
 */
package com.beldelia.gimapi.element;

/**
 * USER element
 */
public non-sealed class User extends DataElement
{
    protected User(byte[] bytes, String entryType, String language)
    {
        super(bytes, entryType, language);
    }
}
