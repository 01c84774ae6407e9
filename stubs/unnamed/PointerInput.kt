// Stand-in for the renamed library's pointer-input modifier.
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

fun pointerInput(m: rv0, key: Any?, handler: PointerInputEventHandler): rv0 = m.then(PointerInputElement(key, handler))

/**
 * The key is stored but never read, unlike Compose, where a changed key cancels and restarts the
 * handler.
 */
class PointerInputElement(val key: Any?, val handler: PointerInputEventHandler) {
    fun attach(view: View) {
        val host = PointerHost(view, handler)
        hubs.getOrPut(view) {
            PointerHub().also { hub -> view.setOnTouchListener { _, e -> hub.feed(e); true } }
        }.hosts += host
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = host.start()
            override fun onViewDetachedFromWindow(v: View) = host.stop()
        })
        if (view.isAttachedToWindow) host.start()
    }
}

private val hubs = WeakHashMap<View, PointerHub>()

private class PointerHub {
    val hosts = ArrayList<PointerHost>()
    var prev: PointerInputChange? = null

    fun feed(e: MotionEvent) {
        val a = e.actionMasked
        if (a == MotionEvent.ACTION_OUTSIDE) return
        // Only the first pointer's coordinates are used, always under PointerId(0), unlike
        // Compose, which reports every touching pointer under its own id.
        val pos = Offset(e.x, e.y)
        val p = prev.takeIf { a != MotionEvent.ACTION_DOWN }
        val change = PointerInputChange(
            PointerId(0), e.eventTime, pos, a != MotionEvent.ACTION_UP && a != MotionEvent.ACTION_CANCEL,
            p?.uptimeMillis ?: e.eventTime, p?.position ?: pos, p?.pressed ?: false,
            isInitiallyConsumed = false, type = PointerType.Touch, scrollDelta = Offset.Zero
        )
        prev = change
        val event = PointerEvent(listOf(change))
        hosts.forEach { it.event = event }
        for (x in PointerEventPass.entries) (if (x == PointerEventPass.Main) hosts.asReversed() else hosts).forEach { it.deliver(x) }
        hosts.forEach { it.pass = null }
    }
}

private class PointerHost(val view: View, val handler: PointerInputEventHandler) : PointerInputScope {
    override val density get() = view.resources.displayMetrics.density
    override val fontScale get() = view.resources.configuration.fontScale
    override val size get() = IntSize(view.width, view.height)
    override val extendedTouchPadding get() = Size.Zero
    /**
     * Reads false and ignores writes, unlike Compose, which keeps the value set by the handler.
     */
    override var interceptOutOfBoundsChildEvents: Boolean
        get() = false
        set(_) {}
    /**
     * Fixed values, unlike Compose, which takes these timeouts and the touch slop from Android's
     * ViewConfiguration for the device.
     */
    override val viewConfiguration = object : ViewConfiguration {
        override val longPressTimeoutMillis = 500L
        override val doubleTapTimeoutMillis = 300L
        override val doubleTapMinTimeMillis = 40L
        override val touchSlop get() = 8 * density
    }
    var scope: CoroutineScope? = null
    var event = PointerEvent(emptyList())
    var pass: PointerEventPass? = null
    var waiter: Continuation<PointerEvent>? = null
    var waitPass = PointerEventPass.Main

    fun start() {
        if (scope != null) return
        val s = CoroutineScope(SupervisorJob() + Handler(Looper.getMainLooper()).asCoroutineDispatcher())
        scope = s
        s.launch(start = CoroutineStart.UNDISPATCHED) { with(handler) { this@PointerHost.invoke() } }
    }

    fun stop() {
        scope?.cancel()
        scope = null
        waiter = null
    }

    fun deliver(x: PointerEventPass) {
        if (x < (pass ?: x)) return
        pass = x
        val w = waiter
        if (w != null && waitPass == x) {
            waiter = null
            w.resume(event)
        }
    }

    val awaitScope = object : AwaitPointerEventScope {
        override val density get() = this@PointerHost.density
        override val fontScale get() = this@PointerHost.fontScale
        override val size get() = this@PointerHost.size
        override val viewConfiguration get() = this@PointerHost.viewConfiguration
        override val currentEvent get() = event

        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
            val cur = this@PointerHost.pass
            if (cur != null && pass > cur) {
                this@PointerHost.pass = pass
                return event
            }
            return suspendCoroutine { waiter = it; waitPass = pass }
        }

        override suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
            try {
                withTimeout(timeMillis, block)
            } catch (_: PointerEventTimeoutCancellationException) {
                null
            }

        override suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T {
            val job = scope?.launch {
                delay(timeMillis)
                waiter?.let { waiter = null; it.resumeWithException(PointerEventTimeoutCancellationException(timeMillis)) }
            }
            try {
                return block()
            } finally {
                job?.cancel()
            }
        }
    }

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R =
        suspendCancellableCoroutine { c -> block.startCoroutine(awaitScope, Continuation(EmptyCoroutineContext) { c.resumeWith(it) }) }
}
