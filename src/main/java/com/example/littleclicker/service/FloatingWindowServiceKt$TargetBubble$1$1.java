package com.example.littleclicker.service;

import androidx.compose.ui.geometry.Offset;
import unnamed.g42;
import unnamed.ib0;

public final class FloatingWindowServiceKt$TargetBubble$1$1 {
    public static Object onLongPressTap(ib0 onLongPress, Offset offset) {
        onLongPress.invoke();
        return g42.a;
    }
}
