// Stand-in for the R8-renamed library.
package unnamed

object fu0 {
    private val delete by lazy { icon("Filled.Delete") }

    @JvmStatic fun n() = delete
}
