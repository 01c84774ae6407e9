/*
 * Maps a numeric index argument to contentType applied to the item at that index.
 */
package com.example.littleclicker.ui

class ContentTypeByIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Any?) -> Any? {
    fun invoke(index: Int): Any? = contentType.invoke(items[index])

    /**
     * Any Number is truncated by toInt, so 2.9 selects index 2; a non-Number argument throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? = invoke((o as Number).toInt())
}
