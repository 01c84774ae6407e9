/*
 * Runs the collapse-toggle callback on a tap, ignores the tap's offset, and returns Unit.
 */
package com.example.littleclicker.service;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FloatingWindowServiceKt$FloatingPanel$1$1$1$1 {
    public static Object onToggleCollapseTap(Function0 onToggleCollapse, Offset offset) {
        onToggleCollapse.invoke();
        return Unit.INSTANCE;
    }
}
