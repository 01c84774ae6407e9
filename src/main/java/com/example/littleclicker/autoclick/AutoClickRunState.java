package com.example.littleclicker.autoclick;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

public enum AutoClickRunState {
    Idle,
    Scheduled,
    Running,
    Paused,
    Completed,
    Failed;

    /**
     * Reordering these constants reorders the entries list built from values().
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
