// Stand-in for the R8-renamed library.
package unnamed

import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout

open class fo(private val h: Int, private val a: ae, private val g: ai) {
    internal fun set(v: LinearLayout) {
        v.orientation = h
        v.gravity = g.g
        if (a.s > 0) {
            v.dividerDrawable = GradientDrawable().apply { px(v, a.s).let { setSize(it, it) } }
            v.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
        if (v is Node) v.sb = a.b
    }
}

class oh1(a: ae, g: ai) : fo(0, a, g)
