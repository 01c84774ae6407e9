/*
 * Moves the timer overlay by one drag step. The pointer change is consumed, and its delta goes to
 * moveOverlayBy, which shifts the window.
 */
package com.example.littleclicker.service;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;

public final class TimerFloatingWindowService$showOverlayIfNeeded$view$1$1$1$2$1 {
    public static Unit onOverlayDrag(TimerFloatingWindowService service, PointerInputChange change, Offset dragAmount) {
        change.consume();
        service.moveOverlayBy(dragAmount);
        return Unit.INSTANCE;
    }
}
