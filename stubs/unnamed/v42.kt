// Stand-in for the R8-renamed library.
package unnamed

object v42 {
    @JvmStatic fun e(composer: fr, setter: ra, value: Any?) = setter.a((composer as lr).cur, value)

    @JvmStatic fun b(composer: fr, value: Any?, setter: ra) {}

    @JvmStatic fun d(composer: fr, updater: b3) {}
}
