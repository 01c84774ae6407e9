// Stand-in for the R8-renamed library.
package unnamed

import android.widget.LinearLayout

object ew {
    @JvmStatic fun J(m: rv0, paddingDp: Float) = m.mod {
        val p = px(it, paddingDp)
        it.setPadding(it.paddingLeft + p, it.paddingTop + p, it.paddingRight + p, it.paddingBottom + p)
    }

    @JvmStatic
    fun b(modifier: rv0?, corner: Float, o2: Any?, colors: il, content: (Any?, Any?, Any?) -> Any?, composer: fr, changed: Int, default: Int) {
        val c = composer as lr
        c.node(LinearLayout(c.context).apply { orientation = 1; setBackgroundColor(colors.a.toInt()) }, modifier) { content.invoke(go, c, 0) }
    }
}
