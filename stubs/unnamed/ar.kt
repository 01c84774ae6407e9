// Stand-in for the R8-renamed library.
package unnamed

import android.content.Context
import android.widget.LinearLayout

internal class Node(c: Context) : LinearLayout(c) {
    var sb = false
}

object ar {
    @JvmField val b = yr { Node(it) }
    @JvmField val c = ra { v, m -> put(v, m as rv0?) }
    @JvmField val d = ra { _, _ -> }
    @JvmField val e = ra { v, p -> (p as fo).set(v as LinearLayout) }
    @JvmField val f = d
    @JvmField val g = b3()
}
