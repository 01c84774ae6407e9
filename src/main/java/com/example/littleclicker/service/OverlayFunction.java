/*
 * Puts two unrelated lambda bodies behind one Kotlin Function2, chosen by functionId, with
 * captured holding the object that each body needs.
 */
package com.example.littleclicker.service;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function2;

import unnamed.fr;

// Dispatches to one of several lambda bodies, selected by functionId.
public final class OverlayFunction implements Function2 {
    public final int functionId;
    public final Object captured;

    public OverlayFunction(int functionId, Object captured) {
        this.functionId = functionId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Id 0 needs a SwipeLineSpec in captured and an fr and an Integer as arguments. Any other
        // id needs a TimerFloatingWindowService, a PointerInputChange and an Offset, or the casts
        // throw ClassCastException.
        switch (functionId) {
            case 0:
                return FloatingWindowService.swipeLineContent((SwipeLineSpec) captured, (fr) first, (Integer) second);
            default:
                return TimerFloatingWindowService$showOverlayIfNeeded$view$1$1$1$2$1.onOverlayDrag((TimerFloatingWindowService) captured, (PointerInputChange) first, (Offset) second);
        }
    }
}
