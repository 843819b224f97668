package com.beldelia.gimapi.subentry;

import com.beldelia.gimapi.internal.ToStringHelper;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One UTIN value, split at its last comma into a file name and a DD name (for example {@code FILENAME,DDNAME}).
 * <p>
 * Fields are null when the corresponding part is absent or blank.
 */
public class Utin {
    private final String value;
    private final String filename;
    private final String ddname;

    private Utin(String value, String filename, String ddname) {
        this.value = value;
        this.filename = filename;
        this.ddname = ddname;
    }

    /**
     * Parses raw UTIN strings into typed values. Returns an empty list for null or empty input.
     */
    public static List<Utin> parseUtinRefs(List<String> raw) {
        // Null and empty input share the immutable empty list. Otherwise the result is
        // unmodifiable, with one Utin per raw entry in order.
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }

        List<Utin> result = new ArrayList<>(raw.size());
        for (String item : raw) {
            result.add(parse(item));
        }
        return Collections.unmodifiableList(result);
    }

    private static Utin parse(String value) {
        // A null entry yields a Utin with all fields null, so positions stay aligned with the raw
        // list.
        if (value == null) {
            return new Utin(null, null, null);
        }

        // The split is at the last comma, so the file name may itself contain commas. "A,B,DD1"
        // gives filename "A,B" and ddname "DD1". Xzmod splits at the first comma instead.
        int idx = value.lastIndexOf(',');
        if(idx < 0) {
            // only one item. Process like a filename
            String tmp = null;
            if (!value.isEmpty()) {
                String tmpStr = value.trim();
                tmp = tmpStr.isEmpty() ? null : tmpStr;
            }
            return new Utin(value, tmp, null);
        }

        String filenameRaw = value.substring(0, idx);
        String filename = null;
        if(!(filenameRaw.isEmpty())) {
            filenameRaw = filenameRaw.trim();
            filename = filenameRaw.isEmpty() ? null : filenameRaw;
        }

        // A trailing comma, as in "FILE,", leaves ddname null.
        String ddnameRaw = value.substring(idx + 1);
        String ddname = null;
        if(!(ddnameRaw.isEmpty())) {
            ddnameRaw = ddnameRaw.trim();
            ddname = ddnameRaw.isEmpty() ? null : ddnameRaw;
        }

        return new Utin(value, filename, ddname);
    }

    /**
     * Original UTIN string as passed to the parser.
     */
    public String value() {
        return value;
    }

    /**
     * Text before the last comma (or the whole value when there is no comma), or null when blank.
     */
    @JsonProperty
    public String filename() {
        return filename;
    }

    /**
     * Text after the last comma, or null when absent or blank.
     */
    @JsonProperty
    public String ddname() {
        return ddname;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        ToStringHelper.appendField(sb,0, "FILENAME", filename());
        ToStringHelper.appendField(sb, ToStringHelper.INDENT_SIZE, "DDNAME", ddname());
        return sb.toString();
    }
}
