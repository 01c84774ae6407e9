// Stand-in for the R8-renamed library.
package unnamed

import kotlinx.coroutines.flow.StateFlow

fun mutableStateOf(value: Any?): rx0 = object : rx0 {
    var v = value

    override fun getValue(): Any? {
        read(this)
        return v
    }

    override fun setValue(value: Any?) {
        if (v != value) {
            v = value
            changed(this)
        }
    }
}

fun collectAsState(flow: StateFlow<*>, composer: fr): cs1 {
    (composer as lr).h.collect(flow)
    return cs1 { flow.value }
}
