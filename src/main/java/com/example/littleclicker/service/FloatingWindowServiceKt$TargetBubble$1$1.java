/*
 * Runs the bubble's long-press callback, discards the press offset, and returns Unit.
 */
package com.example.littleclicker.service;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FloatingWindowServiceKt$TargetBubble$1$1 {
    public static Object onLongPressTap(Function0 onLongPress, Offset offset) {
        onLongPress.invoke();
        return Unit.INSTANCE;
    }
}
