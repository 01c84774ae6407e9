/*
 * Maps a numeric index argument to key applied to the item at that index.
 */
package com.example.littleclicker.ui

class KeyByIndex(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Any?) -> Any? {
    fun invoke(index: Int): Any? = key.invoke(items[index])

    override fun invoke(o: Any?): Any? = invoke((o as Number).toInt())
}
