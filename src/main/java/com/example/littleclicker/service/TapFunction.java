package com.example.littleclicker.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.DrawingScope;
import androidx.compose.ui.geometry.Offset;

// Dispatches to one of several lambda bodies, selected by functionId.
public final class TapFunction implements Function1 {
    public final int functionId;
    public final Object captured;

    public TapFunction(int functionId, Object captured) {
        this.functionId = functionId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        // Ids 0 and 1 need a Function0 in captured. Any other id draws a swipe line and needs
        // a SwipeLineSpec, or the cast throws ClassCastException.
        switch (functionId) {
            case 0:
                return FloatingWindowServiceKt$FloatingPanel$1$1$1$1.onToggleCollapseTap((Function0) captured, (Offset) argument);
            case 1:
                return FloatingWindowServiceKt$TargetBubble$1$1.onLongPressTap((Function0) captured, (Offset) argument);
            default:
                return FloatingWindowService.drawSwipeLine((SwipeLineSpec) captured, (DrawingScope) argument);
        }
    }
}
