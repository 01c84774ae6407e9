package com.example.littleclicker.ui

import unnamed.tb0

/**
 * Maps an index to contentType(items[index]); an out-of-range index throws.
 */
class ContentTypeByIndex(
    private val contentType: tb0,
    private val items: List<*>
) : tb0 {
    fun invoke(index: Int): Any? = contentType.invoke(items[index])

    override fun invoke(o: Any?): Any? = invoke((o as Number).toInt())
}
