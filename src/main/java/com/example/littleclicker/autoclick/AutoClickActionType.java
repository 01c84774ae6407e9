package com.example.littleclicker.autoclick;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

public enum AutoClickActionType {
    Click,
    Swipe,
    Home,
    Back,
    Recents,
    TextClick;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
