// Stand-in for the R8-renamed library.
package unnamed

open class rv0 {
    internal open val l: List<Any> get() = emptyList()

    fun then(element: Any): rv0 = object : rv0() {
        override val l = this@rv0.l + element
    }
}
