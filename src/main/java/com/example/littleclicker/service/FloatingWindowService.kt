/*
 * Shows three kinds of overlay window: the floating control panel, a full-screen layer that
 * captures touches for recording, and draggable bubbles for each click or swipe point. When the
 * accessibility service is connected, the overlays use its window manager and the accessibility
 * overlay type; otherwise they are application overlays. Three collectors are attached to the
 * profile, recording and runtime flows and receive this service, whose public methods rebuild
 * bubbles and change touchability. Dragging a bubble moves its window live, and the point is
 * updated only on drag end.
 */
package com.example.littleclicker.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.example.littleclicker.MainActivity
import com.example.littleclicker.autoclick.AutoClickActionType
import com.example.littleclicker.autoclick.AutoClickCoordinator
import com.example.littleclicker.autoclick.AutoClickPoint
import com.example.littleclicker.autoclick.AutoClickRecordingState
import com.example.littleclicker.autoclick.AutoClickRunState
import com.example.littleclicker.autoclick.AutoClickRuntime
import com.example.littleclicker.ui.showPointEditDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.Canvas
import unnamed.DrawingScope
import unnamed.ar
import unnamed.background
import unnamed.co
import unnamed.collectAsState
import unnamed.cr
import unnamed.e50
import unnamed.ew
import unnamed.fillMaxSize
import unnamed.fr
import unnamed.lr
import unnamed.m30
import unnamed.mutableStateOf
import unnamed.nh1
import unnamed.ov0
import unnamed.pointerInput
import unnamed.rv0
import unnamed.size
import unnamed.v42
import unnamed.xi0
import unnamed.yi0
import kotlin.math.abs
import kotlin.math.roundToInt

class FloatingWindowService : Service() {
    private val scope = MainScope()
    private lateinit var wm: WindowManager
    private var type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    /**
     * Chosen once in onCreate, so connecting the accessibility service later does not change
     * overlays already created.
     */
    internal var host = OverlayHost.SystemAlert
    internal lateinit var capture: PointOverlay
    internal lateinit var panel: PointOverlay
    /**
     * Keyed by point id, with insertion order following the profile order used in
     * syncPointOverlays.
     */
    internal val groups = LinkedHashMap<Int, PointOverlayGroup>()
    private val collapsed = mutableStateOf(false)
    /**
     * While active, the capture layer is not touchable, so a replayed touch reaches the app below
     * instead of being recorded again.
     */
    var recordCapturePassthroughJob: Job? = null
    /**
     * Example: at density 2.75, 40 dp rounds to 110 px.
     */
    private val bubblePx get() = (BUBBLE_DP * resources.displayMetrics.density).roundToInt()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        AutoClickCoordinator.init(this)
        val acc = AutoClickAccessibilityService.connected()
        // The window type and window manager must match the host: both come from the accessibility
        // service when connected, and from this service otherwise.
        host = if (acc == null) OverlayHost.SystemAlert else OverlayHost.Accessibility
        if (acc != null) type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
        wm = (acc ?: this).getSystemService(WINDOW_SERVICE) as WindowManager
        // Full-screen capture layer that starts not touchable and only receives touches once
        // something clears that flag.
        capture = add(overlay(MATCH_PARENT, MATCH_PARENT, 0, 0, true, { c, _ ->
            node(c as fr, pointerInput(fillMaxSize(ov0.a), Unit, RecordCaptureGestureHandler(this))) {}
        }))
        // Panel starts 160 px down from the top-left corner and accepts touches.
        panel = add(overlay(WRAP_CONTENT, WRAP_CONTENT, 0, 160, false, { c, _ ->
            val rec = collectAsState(AutoClickCoordinator.recording, c as fr).value as AutoClickRecordingState
            val rt = collectAsState(AutoClickCoordinator.runtime, c).value as AutoClickRuntime
            FloatingPanel(this, collapsed, rec, rt, { a -> moveBy(panel, a as Offset) }, c)
        }))
        scope.launch { AutoClickCoordinator.profile.collect(ProfileOverlayCollector(this@FloatingWindowService)) }
        scope.launch { AutoClickCoordinator.recording.collect(RecordingStateOverlayCollector(this@FloatingWindowService)) }
        scope.launch { AutoClickCoordinator.runtime.collect(RuntimeOverlayCollector(this@FloatingWindowService)) }
    }

    override fun onDestroy() {
        scope.cancel()
        recordCapturePassthroughJob = null
        (groups.values.flatMap { it.overlays() } + capture + panel).forEach { runCatching { wm.removeView(it.view) } }
        groups.clear()
        super.onDestroy()
    }

    private fun overlay(w: Int, h: Int, x: Int, y: Int, notTouchable: Boolean, content: (Any?, Any?) -> Any?, line: Boolean = false) =
        PointOverlay(cr(this).apply { setContent(content) }, WindowManager.LayoutParams(w, h, type,
            FLAG_NOT_FOCUSABLE or FLAG_LAYOUT_IN_SCREEN or FLAG_LAYOUT_NO_LIMITS or (if (notTouchable) FLAG_NOT_TOUCHABLE else 0),
            PixelFormat.TRANSLUCENT).apply { gravity = Gravity.TOP or Gravity.START; this.x = x; this.y = y }, line)

    private fun add(o: PointOverlay) = o.also { wm.addView(it.view, it.layoutParams) }

    private fun moveBy(o: PointOverlay, d: Offset) {
        o.layoutParams.x += d.x.roundToInt()
        o.layoutParams.y += d.y.roundToInt()
        runCatching { wm.updateViewLayout(o.view, o.layoutParams) }
    }

    private fun setTouchable(o: PointOverlay, touchable: Boolean) {
        val lp = o.layoutParams
        // Adds or clears FLAG_NOT_TOUCHABLE, and calls the window manager only when the flags
        // actually change.
        val flags = if (touchable) lp.flags and FLAG_NOT_TOUCHABLE.inv() else lp.flags or FLAG_NOT_TOUCHABLE
        if (flags != lp.flags) {
            lp.flags = flags
            runCatching { wm.updateViewLayout(o.view, lp) }
        }
    }

    fun syncPointOverlays(points: List<AutoClickPoint>) {
        // Every call tears down all groups and recreates them from scratch.
        groups.values.flatMap { it.overlays() }.forEach { runCatching { wm.removeView(it.view) } }
        groups.clear()
        points.forEachIndexed { i, p ->
            val n = "${i + 1}"
            // Action types without coordinates return from this iteration and get no overlay.
            groups[p.id] = when (p.actionType) {
                AutoClickActionType.Click -> ClickPointOverlayGroup(bubble(p, n, 0xE01E88E5, false))
                AutoClickActionType.Swipe -> SwipePointOverlayGroup(bubble(p, n, 0xE02E7D32, false),
                    bubble(p, "$n'", 0xE0C62828, true), line(p.x, p.y, p.endX ?: (p.x + 200), p.endY ?: p.y))
                else -> return@forEachIndexed
            }.also { g -> g.overlays().forEach { add(it) } }
        }
    }

    /**
     * Bubble callbacks capture the point at creation. Looking it up by id picks up edits made
     * since, and falls back to the captured copy if the point is gone.
     */
    private fun current(p: AutoClickPoint) = AutoClickCoordinator.profile.value.points.firstOrNull { it.id == p.id } ?: p

    private fun bubble(p: AutoClickPoint, label: String, color: Long, end: Boolean): PointOverlay {
        val half = bubblePx / 2
        // Float position accumulates drag deltas, so sub-pixel steps add up instead of each being
        // rounded away. moveBy receives the gap between this position and the window's integer
        // position.
        var fx = ((if (end) p.endX ?: (p.x + 200) else p.x) - half).toFloat()
        var fy = ((if (end) p.endY ?: p.y else p.y) - half).toFloat()
        lateinit var o: PointOverlay
        o = overlay(bubblePx, bubblePx, fx.roundToInt(), fy.roundToInt(), false, { c, _ ->
            TargetBubble(label, color, { showPointEditDialog(this, current(p)) }, { a ->
                val d = a as Offset
                fx += d.x
                fy += d.y
                moveBy(o, Offset(fx - o.layoutParams.x, fy - o.layoutParams.y))
            }, {
                val q = current(p)
                // The point stores the bubble's centre: its top-left corner plus half the bubble
                // size.
                val x = o.layoutParams.x + half
                val y = o.layoutParams.y + half
                AutoClickCoordinator.updatePoint(if (end) q.copy(endX = x, endY = y) else q.copy(x = x, y = y))
            }, c as fr)
        })
        return o
    }

    private fun line(x1: Int, y1: Int, x2: Int, y2: Int): PointOverlay {
        val pad = bubblePx / 2
        // The line window spans both ends plus half a bubble on every side. Example: (100,300) to
        // (400,300) with 110 px bubbles gives left 45, top 245, size 410 by 110, and offsets
        // (55,55) and (355,55).
        val l = minOf(x1, x2) - pad
        val t = minOf(y1, y2) - pad
        val spec = SwipeLineSpec(l, t, abs(x2 - x1) + 2 * pad, abs(y2 - y1) + 2 * pad,
            Offset((x1 - l).toFloat(), (y1 - t).toFloat()), Offset((x2 - l).toFloat(), (y2 - t).toFloat()))
        // Not touchable, so touches pass through the line to the bubbles and the app beneath.
        return overlay(spec.width, spec.height, spec.x, spec.y, true, OverlayFunction(0, spec), line = true)
    }

    /**
     * Overlays flagged alwaysNotTouchable keep their flag whatever is requested.
     */
    fun setPointOverlaysTouchable(touchable: Boolean) =
        groups.values.flatMap { it.overlays() }.filter { !it.alwaysNotTouchable }.forEach { setTouchable(it, touchable) }

    /**
     * Bubbles take touches only when not recording and neither running nor paused, so they cannot
     * intercept recorded or replayed touches.
     */
    fun shouldPointOverlaysBeTouchableNow(): Boolean = !AutoClickCoordinator.recording.value.isRecording &&
        AutoClickCoordinator.runtime.value.runState.let { it != AutoClickRunState.Running && it != AutoClickRunState.Paused }

    fun isRecordCaptureTemporarilyPassthrough() = recordCapturePassthroughJob?.isActive == true

    fun setRecordCaptureTouchable(touchable: Boolean) = setTouchable(capture, touchable)

    /**
     * Input is dropped when not recording, or while a replay passthrough window is open.
     */
    fun shouldIgnoreRecordedInput() = !AutoClickCoordinator.recording.value.isRecording || isRecordCaptureTemporarilyPassthrough()

    /**
     * A movement counts as a swipe at 24 dp or more; for example, 66 px at density 2.75.
     */
    fun isSwipeGesture(start: Offset, end: Offset, moved: Boolean, durationMs: Long) =
        moved && (end - start).getDistance() >= SWIPE_MIN_DP * resources.displayMetrics.density

    fun armRecordReplayPassThroughWindow(delayMs: Long, touchDurationMs: Long) {
        // Each replay cancels the previous window, so the latest replay decides when the layer
        // takes touches again.
        recordCapturePassthroughJob?.cancel()
        setRecordCaptureTouchable(false)
        recordCapturePassthroughJob = scope.launch {
            // Example: a delay of 400 and a touch of 80 keep the layer passthrough for 630 ms.
            delay(delayMs + touchDurationMs + 150L)
            recordCapturePassthroughJob = null
            // Touchability is restored from the current recording state, so stopping during the
            // window leaves the layer not touchable.
            setRecordCaptureTouchable(AutoClickCoordinator.recording.value.isRecording)
        }
    }

    companion object {
        const val BUBBLE_DP = 40f
        const val SWIPE_MIN_DP = 24f

        @JvmStatic
        @JvmName("swipeLineContent")
        internal fun swipeLineContent(spec: SwipeLineSpec, composer: fr, changed: Int): Any {
            Canvas(fillMaxSize(ov0.a), TapFunction(2, spec), composer)
            return Unit
        }

        @JvmStatic
        @JvmName("drawSwipeLine")
        internal fun drawSwipeLine(spec: SwipeLineSpec, scope: DrawingScope): Any {
            // Drawn in the line window's local coordinates from the spec offsets. The end dots
            // reuse the colours of the swipe's start and end bubbles.
            scope.drawLine(0xC0FF9800, spec.startOffset, spec.endOffset, 6f)
            scope.drawCircle(0xE02E7D32, 8f, spec.startOffset)
            scope.drawCircle(0xE0C62828, 8f, spec.endOffset)
            return Unit
        }
    }
}

private inline fun node(c: fr, m: rv0, row: Boolean = false, body: () -> Unit) {
    val k = c as lr
    k.Z()
    k.k(ar.b)
    v42.e(k, ar.e, if (row) nh1.a(xi0.e, m30.p, k, 0) else co.a(xi0.e, m30.q, k, 0))
    v42.e(k, ar.c, m)
    body()
    k.p(true)
}

private fun text(c: fr, s: String, color: Long = 0L) {
    e50.f(s, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, if (color == 0L) 262142 else 262138)
}

private fun button(c: fr, label: String, onClick: () -> Unit) {
    yi0.a(onClick, null, true, null, { _, k, _ -> text(k as fr, label) }, c, 0, 1022)
}

/**
 * Tapping the header toggles collapse, and dragging it moves the panel window through onDrag. When
 * expanded, the panel shows record and open-app buttons and run controls that change with the run
 * state. A status line shows the recorded count while recording, and the run state and message
 * otherwise.
 */
@Suppress("UNCHECKED_CAST")
fun FloatingPanel(context: Context, collapsed: MutableState<Any?>, recording: AutoClickRecordingState, runtime: AutoClickRuntime, onDrag: (Any?) -> Any?, composer: fr) {
    val isCollapsed = collapsed.value == true
    val onToggleCollapse: () -> Any? = { collapsed.value = !isCollapsed }
    node(composer, ew.J(background(ov0.a, 0xF0FFFFFF), 6f)) {
        val handle = pointerInput(pointerInput(ov0.a, Unit, PointerInputEventHandler {
            detectTapGestures(onTap = TapFunction(0, onToggleCollapse) as (Offset) -> Unit)
        }), Unit, PointerInputEventHandler {
            detectDragGestures(onDrag = DragFunction(onDrag, 0) as (PointerInputChange, Offset) -> Unit)
        })
        node(composer, handle, true) { text(composer, if (isCollapsed) "≡ 连点器 ▸" else "≡ 连点器 ▾") }
        if (!isCollapsed) {
            node(composer, ov0.a, true) {
                if (recording.isRecording) button(composer, "停止录制") { AutoClickCoordinator.stopRecording() }
                else button(composer, "开始录制") { AutoClickCoordinator.startRecording() }
                // NEW_TASK is required when starting an activity from a service context.
                button(composer, "打开应用") {
                    context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            node(composer, ov0.a, true) {
                when (runtime.runState) {
                    AutoClickRunState.Running -> button(composer, "暂停") { AutoClickAccessibilityService.pauseRun() }
                    AutoClickRunState.Paused -> button(composer, "继续") { AutoClickAccessibilityService.resumeRun() }
                    else -> button(composer, "运行") { AutoClickAccessibilityService.startRun(context) }
                }
                button(composer, "停止") { AutoClickAccessibilityService.stopRun() }
            }
            // Labels are indexed by run-state ordinal, so their order must match the enum's
            // declaration order.
            val state = listOf("空闲", "已定时", "运行中", "已暂停", "已完成", "失败")[runtime.runState.ordinal]
            text(composer, if (recording.isRecording) "录制中 ${recording.recordedCount}"
                else "状态：$state" + if (runtime.message.isEmpty()) "" else " ${runtime.message}")
        }
    }
}

/**
 * Long press opens the point editor, each drag step is forwarded to onDrag, and onDragEnd commits
 * the final position.
 */
@Suppress("UNCHECKED_CAST")
fun TargetBubble(label: String, color: Long, onLongPress: () -> Any?, onDrag: (Any?) -> Any?, onDragEnd: () -> Unit, composer: fr) {
    val m = pointerInput(pointerInput(background(size(ov0.a, FloatingWindowService.BUBBLE_DP), color), Unit,
        PointerInputEventHandler { detectTapGestures(onLongPress = TapFunction(1, onLongPress) as (Offset) -> Unit) }),
        Unit, PointerInputEventHandler {
            detectDragGestures(onDragEnd = onDragEnd, onDrag = DragFunction(onDrag, 1) as (PointerInputChange, Offset) -> Unit)
        })
    node(composer, m, true) { text(composer, label, 0xFFFFFFFF) }
}
