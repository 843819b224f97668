/*
 * Collects query criteria through chained setters and renders them as one SMP/E filter expression.
 * List criteria are appended copy-on-write into unmodifiable lists. Each date bound is held in
 * either a date-only or a date-time field, and each setter clears its counterpart. build trims the
 * caller's own filter, gets the AND-joined structured clauses from buildStructured, and wraps the
 * user part in parentheses when both are present. The static helpers quote values, doubling
 * apostrophes, and format dates and times through SmpeDates; build changes no state, so it may be
 * called repeatedly.
 */
package com.beldelia.gimapi;

import com.beldelia.gimapi.internal.SmpeDates;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds an SMP/E filter expression from structured criteria (equality terms and
 * date/time range terms), combined (logical AND) with an optional user filter expression.
 */
final class SmpeQueryFilterBuilder {

    /**
     * Null means no clause for that subentry. Once set, the list is unmodifiable, and later
     * appends replace it rather than change it.
     */
    private List<String> ename;
    private List<String> fmid;
    private List<String> smodType;
    /**
     * Each bound has a LocalDate and a LocalDateTime field. The setters keep at most one of the
     * pair non-null, so at most one clause per bound is emitted.
     */
    private LocalDate installDateAfter;
    private LocalDate installDateBefore;
    private LocalDateTime installDateTimeAfter;
    private LocalDateTime installDateTimeBefore;
    private LocalDate receiveDateAfter;
    private LocalDate receiveDateBefore;
    private LocalDateTime receiveDateTimeAfter;
    private LocalDateTime receiveDateTimeBefore;

    SmpeQueryFilterBuilder ename(String... values) {
        this.ename = appendValues(this.ename, values);
        return this;
    }

    SmpeQueryFilterBuilder ename(List<String> values) {
        this.ename = appendValues(this.ename, values);
        return this;
    }

    SmpeQueryFilterBuilder fmid(String... values) {
        this.fmid = appendValues(this.fmid, values);
        return this;
    }

    SmpeQueryFilterBuilder fmid(List<String> values) {
        this.fmid = appendValues(this.fmid, values);
        return this;
    }

    SmpeQueryFilterBuilder smodType(SysmodType... values) {
        if (values == null || values.length == 0) {
            return this;
        }
        List<String> next = this.smodType == null ? new ArrayList<String>() : new ArrayList<String>(this.smodType);
        for (SysmodType value : values) {
            // Each constant is stored as its filterValue() text, so buildStructured can handle
            // SMODTYPE exactly like the string lists.
            next.add(value.filterValue());
        }
        this.smodType = Collections.unmodifiableList(next);
        return this;
    }

    SmpeQueryFilterBuilder installDateTimeAfter(LocalDateTime value) {
        // Clearing the date-only field means the last call wins, whichever overload it uses;
        // passing null clears the bound entirely.
        this.installDateAfter = null;
        this.installDateTimeAfter = value;
        return this;
    }

    SmpeQueryFilterBuilder installDateTimeAfter(LocalDate value) {
        this.installDateTimeAfter = null;
        this.installDateAfter = value;
        return this;
    }

    SmpeQueryFilterBuilder installDateTimeBefore(LocalDateTime value) {
        this.installDateBefore = null;
        this.installDateTimeBefore = value;
        return this;
    }

    SmpeQueryFilterBuilder installDateTimeBefore(LocalDate value) {
        this.installDateTimeBefore = null;
        this.installDateBefore = value;
        return this;
    }

    SmpeQueryFilterBuilder receiveDateTimeAfter(LocalDateTime value) {
        this.receiveDateAfter = null;
        this.receiveDateTimeAfter = value;
        return this;
    }

    SmpeQueryFilterBuilder receiveDateTimeAfter(LocalDate value) {
        this.receiveDateTimeAfter = null;
        this.receiveDateAfter = value;
        return this;
    }

    SmpeQueryFilterBuilder receiveDateTimeBefore(LocalDateTime value) {
        this.receiveDateBefore = null;
        this.receiveDateTimeBefore = value;
        return this;
    }

    SmpeQueryFilterBuilder receiveDateTimeBefore(LocalDate value) {
        this.receiveDateTimeBefore = null;
        this.receiveDateBefore = value;
        return this;
    }

    /**
     * Combines the structured clauses with a user filter expression using SMP/E logical AND:
     * {@code (userFilter) & STRUCTURED}. If either side is empty, returns the other alone.
     */
    String build(String userFilter) {
        String structured = buildStructured();
        // A null or whitespace-only filter counts as absent; trimming also removes outer spaces
        // from the text placed inside the parentheses.
        String user = userFilter == null ? "" : userFilter.trim();

        if (user.isEmpty()) {
            return structured;
        }
        if (structured.isEmpty()) {
            return user;
        }
        // The parentheses keep a | in the user text from mixing with the structured terms: user "A
        // | B" with FMID X gives (A | B) & FMID='X'.
        return "(" + user + ") & " + structured;
    }

    private String buildStructured() {
        List<String> clauses = new ArrayList<String>();

        // Clauses are emitted in a fixed order (FMID, SMODTYPE, install bounds, receive bounds,
        // ENAME), whatever order the setters were called in.
        if (fmid != null) {
            clauses.add(equalityOrClause("FMID", fmid));
        }
        if (smodType != null) {
            clauses.add(equalityOrClause("SMODTYPE", smodType));
        }

        if (installDateAfter != null) {
            clauses.add(dateAfter("INSTALLDATE", installDateAfter));
        }
        if (installDateTimeAfter != null) {
            clauses.add(dateTimeAfterInclusive("INSTALLDATE", "INSTALLTIME", installDateTimeAfter));
        }
        if (installDateBefore != null) {
            clauses.add(dateBefore("INSTALLDATE", installDateBefore));
        }
        if (installDateTimeBefore != null) {
            clauses.add(dateTimeBeforeExclusive("INSTALLDATE", "INSTALLTIME", installDateTimeBefore));
        }

        if (receiveDateAfter != null) {
            clauses.add(dateAfter("RECDATE", receiveDateAfter));
        }
        if (receiveDateTimeAfter != null) {
            clauses.add(dateTimeAfterInclusive("RECDATE", "RECTIME", receiveDateTimeAfter));
        }
        if (receiveDateBefore != null) {
            clauses.add(dateBefore("RECDATE", receiveDateBefore));
        }
        if (receiveDateTimeBefore != null) {
            clauses.add(dateTimeBeforeExclusive("RECDATE", "RECTIME", receiveDateTimeBefore));
        }

        if (ename != null) {
            clauses.add(equalityOrClause("ENAME", ename));
        }

        return joinAnd(clauses);
    }

    static String equalityClause(String subentry, String value) {
        return subentry + "='" + escapeFilterValue(value) + "'";
    }

    /**
     * One quoted equality term, or a parenthesized {@code |} group when there are multiple
     * values.
     */
    static String equalityOrClause(String subentry, List<String> values) {
        if (values.size() == 1) {
            return equalityClause(subentry, values.get(0));
        }
        // Example: values A and B give (FMID='A' | FMID='B'); the outer parentheses make the OR
        // group one operand of the surrounding &.
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(" | ");
            }
            sb.append(equalityClause(subentry, values.get(i)));
        }
        sb.append(')');
        return sb.toString();
    }

    private static List<String> appendValues(List<String> existing, String[] values) {
        if (values == null || values.length == 0) {
            return existing;
        }
        // Arrays.asList only wraps the array, but the list overload copies its elements, so later
        // edits to the caller's array do not reach the builder.
        return appendValues(existing, Arrays.asList(values));
    }

    private static List<String> appendValues(List<String> existing, List<String> values) {
        if (values == null || values.isEmpty()) {
            return existing;
        }
        // Duplicates are kept, and the previous list is left untouched, since a fresh copy is
        // built and frozen on every non-empty append.
        List<String> next = existing == null ? new ArrayList<String>() : new ArrayList<String>(existing);
        next.addAll(values);
        return Collections.unmodifiableList(next);
    }

    static String dateAfter(String dateSubentry, LocalDate date) {
        // Inclusive lower bound on the date alone: an entry dated exactly on the given day
        // matches.
        return dateSubentry + " >= '" + SmpeDates.formatYyddd(date) + "'";
    }

    /** Exclusive upper bound on the date alone. */
    static String dateBefore(String dateSubentry, LocalDate date) {
        return dateSubentry + " < '" + SmpeDates.formatYyddd(date) + "'";
    }

    /**
     * Inclusive lower bound on date and time:
     * {@code (DATE > date | (DATE = date & TIME >= time))}.
     */
    static String dateTimeAfterInclusive(String dateSubentry, String timeSubentry,
            LocalDateTime dt) {
        String date = SmpeDates.formatYyddd(dt.toLocalDate());
        String time = SmpeDates.formatHhmmss(dt.toLocalTime());
        // Date and time are separate subentries, so a timestamp bound is split in two: any later
        // date matches, and on the same date the time must be at or after the given time.
        return "(" + dateSubentry + " > '" + date
                + "' | (" + dateSubentry + " = '" + date + "' & " + timeSubentry + " >= '" + time + "'))";
    }

    /**
     * Exclusive upper bound on date and time:
     * {@code (DATE < date | (DATE = date & TIME < time))}.
     */
    static String dateTimeBeforeExclusive(String dateSubentry, String timeSubentry,
            LocalDateTime dt) {
        String date = SmpeDates.formatYyddd(dt.toLocalDate());
        String time = SmpeDates.formatHhmmss(dt.toLocalTime());
        // Mirror of the lower bound with strict comparisons: an entry stamped exactly at dt is
        // excluded, as is any later date.
        return "(" + dateSubentry + " < '" + date
                + "' | (" + dateSubentry + " = '" + date + "' & " + timeSubentry + " < '" + time + "'))";
    }

    /**
     * Null yields an empty string, so the term still has balanced quotes; otherwise each
     * apostrophe is doubled, so a'b becomes a''b and cannot end the quoted value early.
     */
    static String escapeFilterValue(String value) {
        if (value == null) {
            return "";
        }
        // SMP/E quoted strings: double the delimiter
        return value.replace("'", "''");
    }

    private static String joinAnd(List<String> clauses) {
        // An empty result tells build there is no structured part.
        if (clauses.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < clauses.size(); i++) {
            if (i > 0) {
                sb.append(" & ");
            }
            sb.append(clauses.get(i));
        }
        return sb.toString();
    }
}
