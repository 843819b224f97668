/*
 * Feature entry exposing description, product and rework values, an FMID list, and received and
 * UCL-modified timestamps. Each timestamp is offered three ways: as a LocalDateTime that
 * SmpeDates.dateTime builds from the date and time subentries, and as the date and the time parsed
 * on their own.
 */
package com.beldelia.gimapi.entry;

import com.beldelia.gimapi.internal.SmpeDates;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;

/**
 * Feature
 */
public class Feature extends Entry {

    protected Feature(byte[] bytes, String entryType) {
        super(bytes, entryType);
    }

    @JsonProperty
    public String description() {
        return scalar("DESCRIPTION");
    }

    @JsonProperty
    public List<String> fmid() {
        return items("FMID");
    }

    @JsonProperty
    public String product() {
        return scalar("PRODUCT");
    }

    @JsonProperty
    public LocalDateTime received() {
        // RECDATE and RECTIME are looked up independently; an absent one reaches SmpeDates as
        // null.
        return SmpeDates.dateTime(scalar("RECDATE"), scalar("RECTIME"));
    }

    @JsonProperty
    public LocalDate receiveddate() {
        return SmpeDates.parseYyddd(scalar("RECDATE"));
    }

    @JsonProperty
    public LocalTime receivedtime() {
        return SmpeDates.parseHhmmss(scalar("RECTIME"));
    }

    @JsonProperty
    public String rework() {
        return scalar("REWORK");
    }

    @JsonProperty
    public LocalDateTime uclmodified() {
        // Same combination for UCLDATE and UCLTIME; a repeated subentry of either throws from
        // scalar.
        return SmpeDates.dateTime(scalar("UCLDATE"), scalar("UCLTIME"));
    }

    @JsonProperty
    public LocalDate uclmodifieddate() {
        return SmpeDates.parseYyddd(scalar("UCLDATE"));
    }

    @JsonProperty
    public LocalTime uclmodifiedtime() {
        return SmpeDates.parseHhmmss(scalar("UCLTIME"));
    }
}
