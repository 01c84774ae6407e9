// Stand-in for the R8-renamed library.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

fun mutableStateOf(value: Any?): MutableState<Any?> = object : MutableState<Any?> {
    var v = value

    override var value: Any?
        get() {
            read(this)
            return v
        }
        set(value) {
            if (v != value) {
                v = value
                changed(this)
            }
        }

    override fun component1() = this.value

    override fun component2(): (Any?) -> Unit = { this.value = it }
}

fun collectAsState(flow: StateFlow<*>, composer: fr): State<Any?> {
    (composer as lr).h.collect(flow)
    return object : State<Any?> {
        // Reads the flow on every access, unlike Compose, which returns the last value collected
        // into its own state.
        override val value get() = flow.value
    }
}
