/*
 * Handles one panel drag step. It consumes the pointer change so other handlers see it as used,
 * then passes only the delta to the drag callback.
 */
package com.example.littleclicker.service;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatingWindowServiceKt$FloatingPanel$1$1$2$1 {
    public static Object onDragUpdate(Function1 onDrag, PointerInputChange change, Offset dragAmount) {
        change.consume();
        onDrag.invoke(dragAmount);
        return Unit.INSTANCE;
    }
}
