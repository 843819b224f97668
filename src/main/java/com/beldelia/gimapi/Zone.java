package com.beldelia.gimapi;

/**
 * SMP/E zone selection for query operations.
 */
public enum Zone {
    /** The global zone */
    GLOBAL,
    /** All target zones */
    ALLTZONES,
    /** All DLIB zones */
    ALLDZONES,
    /** All GLOBAL, target, and DLIB zones (wildcard *) */
    ALL;

    /**
     * Every constant except ALL is sent under its enum name, so renaming a constant changes the
     * query value.
     */
    String toQueryValue() {
        return this == ALL ? "*" : name();
    }
}
