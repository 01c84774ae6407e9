// Stand-in for the R8-renamed library.
package unnamed

object wk0 {
    @JvmField var u: lf0? = null

    @JvmStatic fun G(composer: fr, m: rv0) = m
}
