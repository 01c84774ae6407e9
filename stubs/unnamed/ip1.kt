// Stand-in for the R8-renamed library.
package unnamed

object ip1 {
    @JvmStatic fun b(m: rv0, fraction: Float) = m.mod { it.layoutParams.width = -1 }

    @JvmStatic fun c(m: rv0, heightDp: Float) = m.mod { it.layoutParams.height = px(it, heightDp) }
}
