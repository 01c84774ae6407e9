/*
 * Adapts two drag-update handlers to one Kotlin Function2 that takes a PointerInputChange and an
 * Offset. The functionId picks the handler, and the same callback is passed to whichever one is
 * chosen.
 */
package com.example.littleclicker.service;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Dispatches to one of several drag handlers, selected by functionId.
public final class DragFunction implements Function2 {
    public final int functionId;
    public final Function1 callback;

    public DragFunction(Function1 callback, int functionId) {
        this.functionId = functionId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PointerInputChange change = (PointerInputChange) first;
        Offset offset = (Offset) second;
        // Id 0 goes to the panel drag handler, and every other id, not only 1, goes to the bubble
        // handler. Wrong argument types throw ClassCastException at the casts above.
        switch (functionId) {
            case 0:
                return FloatingWindowServiceKt$FloatingPanel$1$1$2$1.onDragUpdate(callback, change, offset);
            default:
                return FloatingWindowServiceKt$TargetBubble$2$1.onBubbleDragUpdate(callback, change, offset);
        }
    }
}
