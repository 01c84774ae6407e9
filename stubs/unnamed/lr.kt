// Stand-in for the R8-renamed library.
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.Composer

class lr internal constructor(internal val h: cr) : fr {
    @JvmField val S = true
    @JvmField var T = 0L
    val context: Context get() = h.context
    internal var cur: ViewGroup = h
    private val st = ArrayList<ViewGroup>()

    fun O(changed: Int, skippable: Boolean) = true
    fun R() {}
    fun W(key: Int) {}
    fun p(node: Boolean) { if (node) end() }
    fun Z() {}
    fun k(factory: yr) = begin(factory.a(context), null)
    fun j0() {}
    fun l() = p81()
    /**
     * Compose's Composer hands back the value remembered in a slot on later passes, but this stub
     * always returns Composer.Empty, so cached values are rebuilt on every pass.
     */
    fun L(): Any? = Composer.Empty
    fun g0(value: Any?) {}
    fun h(value: Any?) = true
    fun f(value: Any?) = true
    fun g(value: Boolean) = true
    fun d(value: Int) = true
    fun j(local: ms1): Any? = local.a

    internal fun add(v: View, m: rv0?) {
        cur.addView(v)
        put(v, m)
    }

    private fun begin(v: ViewGroup, m: rv0?) {
        add(v, m)
        st += cur
        cur = v
    }

    private fun end() {
        val n = cur
        cur = st.removeAt(st.lastIndex)
        if (n is Node && n.sb) for (i in n.childCount - 1 downTo 1) n.addView(View(context), i, LinearLayout.LayoutParams(0, 0, 1f))
    }

    internal fun node(v: ViewGroup, m: rv0?, body: () -> Unit) {
        begin(v, m)
        body()
        end()
    }
}
