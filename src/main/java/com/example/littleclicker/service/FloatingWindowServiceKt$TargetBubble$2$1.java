/*
 * Handles one bubble drag step. It consumes the pointer change and forwards only the drag delta to
 * the bubble's drag callback.
 */
package com.example.littleclicker.service;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatingWindowServiceKt$TargetBubble$2$1 {
    public static Object onBubbleDragUpdate(Function1 onDrag, PointerInputChange change, Offset dragAmount) {
        change.consume();
        onDrag.invoke(dragAmount);
        return Unit.INSTANCE;
    }
}
