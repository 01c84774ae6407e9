package com.example.littleclicker.ui;

import java.util.List;

import unnamed.tb0;
import unnamed.xb0;

public final class IndexedItemKey implements tb0 {
    final xb0 key;
    final List items;

    public IndexedItemKey(xb0 key, List items) {
        this.key = key;
        this.items = items;
    }

    public final Object invoke(int index) {
        // index must lie within items. Otherwise List.get throws IndexOutOfBoundsException before
        // key is called.
        return key.invoke(index, items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
