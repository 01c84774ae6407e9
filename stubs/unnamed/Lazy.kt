// Stand-in for the R8-renamed library.
package unnamed

import android.widget.LinearLayout

fun LazyColumn(modifier: rv0, composer: fr, content: tb0) {
    val c = composer as lr
    c.node(LinearLayout(c.context).apply { orientation = 1 }, modifier) { content.invoke(LazyListScope(c)) }
}

class LazyListScope internal constructor(private val c: lr) {
    fun items(count: Int, key: tb0?, contentType: tb0, itemContent: zb0) {
        for (i in 0 until count) {
            contentType.invoke(i)
            box(key?.invoke(i)) { itemContent.invoke(zm0, i, c, 0) }
        }
    }

    fun item(content: yb0) = box(null) { content.invoke(zm0, c, 0) }

    private fun box(k: Any?, body: () -> Unit) = c.node(LinearLayout(c.context).apply { orientation = 1; tag = k }, null, body)
}
