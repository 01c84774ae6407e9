// Stand-in for the R8-renamed library.
package unnamed

import android.widget.LinearLayout

/**
 * Builds every item at once in a vertical LinearLayout, unlike Compose's LazyColumn, which
 * composes only visible items and scrolls.
 */
fun LazyColumn(modifier: rv0, composer: fr, content: (Any?) -> Any?) {
    val c = composer as lr
    c.node(LinearLayout(c.context).apply { orientation = 1 }, modifier) { content.invoke(LazyListScope(c)) }
}

class LazyListScope internal constructor(private val c: lr) {
    fun items(count: Int, key: ((Any?) -> Any?)?, contentType: (Any?) -> Any?, itemContent: (Any?, Any?, Any?, Any?) -> Any?) {
        for (i in 0 until count) {
            contentType.invoke(i)
            box(key?.invoke(i)) { itemContent.invoke(zm0, i, c, 0) }
        }
    }

    fun item(content: (Any?, Any?, Any?) -> Any?) = box(null) { content.invoke(zm0, c, 0) }

    private fun box(k: Any?, body: () -> Unit) = c.node(LinearLayout(c.context).apply { orientation = 1; tag = k }, null, body)
}
