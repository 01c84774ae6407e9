// Stand-in for the R8-renamed library.
package unnamed

class Lifecycle {
    private val observers = ArrayList<zp0>()

    fun addObserver(observer: zp0) {
        observers += observer
    }

    fun b(observer: zp0) {
        observers -= observer
    }

    fun dispatch(owner: bq0, event: LifecycleEvent) = observers.toList().forEach { it.onStateChanged(owner, event) }
}

enum class LifecycleEvent { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }
