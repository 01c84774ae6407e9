package com.example.littleclicker.service;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

enum OverlayHost {
    Accessibility,
    SystemAlert;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
