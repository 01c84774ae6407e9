package com.example.littleclicker.service;

import unnamed.tb0;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.geometry.Offset;
import unnamed.xb0;

// Dispatches to one of several drag handlers, selected by functionId.
public final class DragFunction implements xb0 {
    public final int functionId;
    public final tb0 callback;

    /**
     * Unlike the other dispatchers, the callback comes before the id here.
     */
    public DragFunction(tb0 callback, int functionId) {
        this.functionId = functionId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int id = this.functionId;
        // Both casts run before the switch, so wrong argument types fail for every id.
        PointerInputChange change = (PointerInputChange) first;
        Offset offset = (Offset) second;
        tb0 target = this.callback;
        // Any id other than 0 falls through to the bubble drag handler.
        switch (id) {
            case 0:
                return FloatingWindowServiceKt$FloatingPanel$1$1$2$1.onDragUpdate(target, change, offset);
            default:
                return FloatingWindowServiceKt$TargetBubble$2$1.onBubbleDragUpdate(target, change, offset);
        }
    }
}
