/*
 * Gives each list index a key: the key function receives the index and the item at it, and its
 * result is returned unchanged.
 */
package com.example.littleclicker.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedItemKey implements Function1 {
    final Function2 key;
    final List items;

    public IndexedItemKey(Function2 key, List items) {
        this.key = key;
        this.items = items;
    }

    public final Object invoke(int index) {
        // get runs before key, so an out-of-range index throws before key is called.
        return key.invoke(index, items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
