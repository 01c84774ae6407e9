/*
 * Lists the kinds of action an auto-click step can take, and getEntries returns the EnumEntries
 * built once from values().
 */
package com.example.littleclicker.autoclick;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AutoClickActionType {
    Click,
    Swipe,
    Home,
    Back,
    Recents,
    TextClick;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
