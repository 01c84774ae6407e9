// Stand-in for the R8-renamed library.
package unnamed

fun DisposableEffect(key: Any?, effect: (Any?) -> Any?, composer: fr) = (composer as lr).h.effect(key, effect)
