// Stand-in for the R8-renamed library.
package unnamed

object h32 {
    @JvmField var s: lf0? = null
    private val edit by lazy { icon("Filled.Edit") }

    @JvmStatic fun w() = edit
}
