package com.example.littleclicker.service;

import androidx.compose.ui.geometry.Offset;
import unnamed.g42;
import unnamed.ib0;

public final class FloatingWindowServiceKt$FloatingPanel$1$1$1$1 {
    public static Object onToggleCollapseTap(ib0 onToggleCollapse, Offset offset) {
        onToggleCollapse.invoke();
        return g42.a;
    }
}
