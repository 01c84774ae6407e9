/*
 * Maps each list index to a null content type. items.get(index) still runs first, so an index
 * outside the list throws IndexOutOfBoundsException.
 */
package com.example.littleclicker.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemContentType implements Function1 {
    final List items;

    public IndexedItemContentType(List items) {
        this.items = items;
    }

    @Override
    public Object invoke(Object o) {
        // A non-Number argument throws ClassCastException.
        return invoke(((Number) o).intValue());
    }

    public final Object invoke(int index) {
        items.get(index);
        return null;
    }
}
