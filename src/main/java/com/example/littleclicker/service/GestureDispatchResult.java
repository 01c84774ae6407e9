/*
 * Package-private outcome of dispatching a gesture: completed, cancelled or failed to start,
 * listed through a cached EnumEntries.
 */
package com.example.littleclicker.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum GestureDispatchResult {
    Completed,
    Cancelled,
    FailedToStart;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
