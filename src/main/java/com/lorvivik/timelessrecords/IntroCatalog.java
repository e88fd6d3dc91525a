/*
 * Fixed, immutable table from track id to a seconds value; Map.ofEntries rejects duplicate ids,
 * and an unlisted id gets null.
 */
package com.lorvivik.timelessrecords;

import java.util.Map;

public final class IntroCatalog {
    public static final Map<String, Double> START_SECONDS = Map.ofEntries(
            Map.entry("with_the_sea", 1.752),
            Map.entry("ghost_processional", 1.110),
            Map.entry("the_house_of_leaves", 1.353)
    );

    private IntroCatalog() {
    }
}
