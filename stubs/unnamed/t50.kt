// Stand-in for the R8-renamed library.
package unnamed

import android.widget.FrameLayout

object t50 {
    @JvmStatic
    fun a(onClick: () -> Any?, modifier: rv0?, b2: Boolean, l3: Long, f4: Float, f5: Float, f6: Float, content: (Any?, Any?) -> Any?, composer: fr, changed: Int) {
        val c = composer as lr
        c.node(FrameLayout(c.context).apply { setOnClickListener { onClick.invoke() } }, modifier) { content.invoke(c, 0) }
    }
}
