// Stand-in for the R8-renamed library.
package unnamed

object DisposableEffectScope

fun DisposableEffect(key: Any?, effect: tb0, composer: fr) = (composer as lr).h.effect(key, effect)
