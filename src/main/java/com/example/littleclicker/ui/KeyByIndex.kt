package com.example.littleclicker.ui

import unnamed.tb0

/**
 * Maps an index to key(items[index]); an out-of-range index throws.
 */
class KeyByIndex(
    private val key: tb0,
    private val items: List<*>
) : tb0 {
    fun invoke(index: Int): Any? = key.invoke(items[index])

    override fun invoke(o: Any?): Any? = invoke((o as Number).toInt())
}
