/*
 * The result handed back from a Compose disposable effect. It pairs a lifecycle owner with one
 * observer, and disposal detaches exactly that observer.
 */
package com.example.littleclicker.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    final LifecycleOwner lifecycleOwner;
    /**
     * Removal relies on this field holding the same instance that was added, so a new observer
     * built with equal behaviour would not be removed.
     */
    final LifecycleEventObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleEventObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        // Removes the same observer instance from the owner's lifecycle, undoing an earlier
        // registration.
        lifecycleOwner.getLifecycle().removeObserver(observer);
    }
}
