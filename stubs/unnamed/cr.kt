// Stand-in for the R8-renamed library.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

private var now: cr? = null
private val live = HashSet<cr>()

internal fun read(s: Any) = now?.reads?.add(s)

internal fun changed(s: Any) = live.filter { s in it.reads }.forEach { it.schedule() }

private fun edits(v: View): List<EditText> = when (v) {
    is EditText -> listOf(v)
    is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
    else -> emptyList()
}

class cr(context: Context) : FrameLayout(context) {
    private var content: ((Any?, Any?) -> Any?)? = null
    private var pending = false
    private var scope: CoroutineScope? = null
    internal val reads = HashSet<Any>()
    private var fx = ArrayList<Pair<Any?, DisposableEffectResult>>()
    private var old = fx
    private val flows = HashMap<StateFlow<*>, Any?>()

    fun setContent(content: (Any?, Any?) -> Any?) {
        this.content = content
        if (isAttachedToWindow) compose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val app = context.applicationContext
        live.filter { it.context.applicationContext !== app }.forEach { it.stop() }
        live += this
        scope = CoroutineScope(Dispatchers.Main)
        compose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    private fun stop() {
        live -= this
        scope?.cancel()
        scope = null
        flows.clear()
        fx.forEach { it.second.dispose() }
        fx.clear()
    }

    internal fun schedule() {
        if (pending) return
        pending = true
        Handler(Looper.getMainLooper()).post {
            pending = false
            if (this in live) compose()
        }
    }

    internal fun effect(key: Any?, effect: (Any?) -> Any?) {
        val o = old.getOrNull(fx.size)
        fx += if (o != null && o.first == key) o else {
            o?.second?.dispose()
            key to effect.invoke(DisposableEffectScope()) as DisposableEffectResult
        }
    }

    internal fun collect(f: StateFlow<*>) {
        if (f !in flows) scope?.launch { f.collect { if (it != flows[f]) schedule() } }
        flows[f] = f.value
    }

    private fun compose() {
        val c = content ?: return
        val e = edits(this)
        val i = e.indexOfFirst { it.isFocused }
        val s = e.getOrNull(i)?.selectionStart ?: 0
        removeAllViews()
        reads.clear()
        old = fx
        fx = ArrayList()
        val p = now
        now = this
        try {
            c.invoke(lr(this), 0)
        } finally {
            now = p
        }
        old.drop(fx.size).forEach { it.second.dispose() }
        edits(this).getOrNull(i)?.run {
            requestFocus()
            setSelection(minOf(s, length()))
        }
    }
}
