// Stand-in for the R8-renamed library.
package unnamed

import android.view.View
import android.widget.LinearLayout

class um0(weight: Float, fill: Boolean) : rv0() {
    override val l = listOf<Any>({ v: View ->
        (v.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.weight = weight
            if ((v.parent as LinearLayout).orientation == 0) it.width = 0 else it.height = 0
        }
    })
}
