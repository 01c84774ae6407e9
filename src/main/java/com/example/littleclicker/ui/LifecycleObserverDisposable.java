package com.example.littleclicker.ui;

import unnamed.bq0;
import unnamed.h00;
import unnamed.zp0;

public final class LifecycleObserverDisposable implements h00 {
    final bq0 lifecycleOwner;
    final zp0 observer;

    public LifecycleObserverDisposable(bq0 lifecycleOwner, zp0 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        // Removes the same observer instance from the owner's lifecycle via b, undoing an earlier
        // registration.
        lifecycleOwner.getLifecycle().b(observer);
    }
}
