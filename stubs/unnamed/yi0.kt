// Stand-in for the R8-renamed library.
package unnamed

import android.widget.LinearLayout

object yi0 {
    private val back by lazy { icon("Filled.ArrowBack") }

    @JvmStatic fun J() = back

    @JvmStatic
    fun a(onClick: () -> Any?, modifier: rv0?, enabled: Boolean, o3: Any?, content: (Any?, Any?, Any?) -> Any?, composer: fr, changed: Int, default: Int) {
        val c = composer as lr
        val v = LinearLayout(c.context).apply {
            isEnabled = default and 4 != 0 || enabled
            setOnClickListener { onClick.invoke() }
        }
        c.node(v, modifier) { content.invoke(ph1, c, 0) }
    }
}
