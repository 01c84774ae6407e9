/*
 * Six run states in declaration order; getEntries returns the single EnumEntries list built from
 * values() at class initialization.
 */
package com.example.littleclicker.autoclick;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AutoClickRunState {
    Idle,
    Scheduled,
    Running,
    Paused,
    Completed,
    Failed;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
