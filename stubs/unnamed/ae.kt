// Stand-in for the R8-renamed library.
package unnamed

open class ae(val s: Float, val b: Boolean)
