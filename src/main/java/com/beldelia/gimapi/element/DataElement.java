/*
 * Sealed base for the permitted data element kinds, each of which only forwards its constructor
 * arguments here. On top of Element it exposes two JSON properties, read by subentry name through
 * inherited helpers: ALIAS as a list of items and SYSLIB as a single value.
 */
package com.beldelia.gimapi.element;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Data element entries.
 */
public sealed class DataElement extends Element
        permits Book,
                Bsind,
                Cgm,
                Clist,
                Data,
                Exec,
                Font,
                Gdf,
                Help,
                Img,
                Msg,
                Parm,
                Pnl,
                Proc,
                Probj,
                Prodxml,
                Prsrc,
                Pseg,
                Publb,
                Samp,
                Skl,
                Tbl,
                Text,
                Utin,
                Utout,
                User
{
    protected DataElement(byte[] data, String entryType, String language) {
        super(data, entryType, language);
    }

    @JsonProperty
    public List<String> alias() {
        return items("ALIAS");
    }

    @JsonProperty
    public String syslib() {
        return scalar("SYSLIB");
    }
}
