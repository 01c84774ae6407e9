package com.example.littleclicker.service;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import unnamed.g42;
import unnamed.tb0;

public final class FloatingWindowServiceKt$FloatingPanel$1$1$2$1 {
    public static Object onDragUpdate(tb0 onDrag, PointerInputChange change, Offset dragAmount) {
        change.consume();
        onDrag.invoke(dragAmount);
        return g42.a;
    }
}
