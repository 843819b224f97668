package com.beldelia.gimapi.subentry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One SHSCRIPT value derived from a raw SHSCRIPT string (for example {@code SCRIPTNAME,WHEN}).
 * WHEN may be absent, a single condition, or multiple conditions.
 */
public class Shscript {
    private final String value;
    private final String scriptname;
    private final List<String> when;

    private Shscript(String value, String scriptname, List<String> when) {
        this.value = value;
        this.scriptname = scriptname;
        this.when = when;
    }

    /**
     * Parses a raw SHSCRIPT string into a typed value. Returns null for null or empty input.
     */
    public static Shscript parse(String value) {
        // Unlike the list parsers in this package, this returns null rather than an empty value,
        // so callers must check for null.
        if(value == null || value.isEmpty()) {
            return null;
        }

        // Only the first comma separates the script name. With no comma at all, when stays null.
        int idx = value.indexOf(',');

        if(idx < 0) {
            String tmp = value.trim();
            String script = tmp.isEmpty() ? null : tmp;
            return new Shscript(value, script, null);
        }

        String script = null;
        String tmp = value.substring(0, idx);
        if(!(tmp.isEmpty())) {
            tmp = tmp.trim();
            script = tmp.isEmpty() ? null : tmp;
        }
        tmp = value.substring(idx + 1);
        List<String> whenList = null;
        if(!(tmp.isEmpty())) {
            List<String> list = new ArrayList<>();
            // split without a limit drops trailing empty strings, and blank entries are skipped.
            // "S, PRE ,,POST" gives when [PRE, POST].
            for(String whenStr : tmp.split(",")) {
                if (!(whenStr.isEmpty())) {
                    whenStr = whenStr.trim();
                    if (!(whenStr.isEmpty())) {
                        list.add(whenStr);
                    }
                }
            }
            // If every condition is blank, when is null, never an empty list.
            whenList = list.isEmpty() ? null : Collections.unmodifiableList(list);
        }
        return new Shscript(value, script, whenList);
    }

    /**
     * Original SHSCRIPT string as passed to the parser.
     */
    public String value() {
        return value;
    }

    /**
     * Script name (text before the first comma), or null when blank.
     */
    @JsonProperty
    public String scriptname() {
        return scriptname;
    }

    /**
     * Non-blank conditions following the script name, or null when there are none.
     */
    @JsonProperty
    public List<String> when() {
        return when;
    }

    @Override
    public String toString() {
        return value;
    }
}
