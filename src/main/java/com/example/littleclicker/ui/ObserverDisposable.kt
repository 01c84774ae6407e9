package com.example.littleclicker.ui

import unnamed.bq0
import unnamed.h00
import unnamed.zp0

/**
 * Only hands the stored observer to lifecycle.b; nothing else is released.
 */
class ObserverDisposable(
    private val lifecycleOwner: bq0,
    private val observer: zp0
) : h00 {
    override fun dispose() {
        lifecycleOwner.lifecycle.b(observer)
    }
}
