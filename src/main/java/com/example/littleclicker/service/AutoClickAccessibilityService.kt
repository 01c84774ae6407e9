/*
 * Carries out a profile's actions through an accessibility service. Clicks and swipes become
 * gestures, Home, Back and Recents become global actions, and text clicks click a matching node.
 * The connected service registers itself in a static instance, which every companion entry point
 * for start, pause, resume, stop and replay goes through. A run is one coroutine on the main
 * thread that walks a snapshot of the profile, waiting out each action's delay and any pause. It
 * stops at the first failure and publishes its progress through the coordinator's runtime state.
 */
package com.example.littleclicker.service

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams as LP
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast
import com.example.littleclicker.autoclick.AutoClickActionType
import com.example.littleclicker.autoclick.AutoClickCoordinator
import com.example.littleclicker.autoclick.AutoClickPoint
import com.example.littleclicker.autoclick.AutoClickRunMode
import com.example.littleclicker.autoclick.AutoClickRunState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import kotlin.coroutines.resume

class AutoClickAccessibilityService : AccessibilityService() {
    private val main = Handler(Looper.getMainLooper())
    /**
     * SupervisorJob means a failing run or replay coroutine does not cancel the scope for later
     * ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + main.asCoroutineDispatcher())
    /**
     * Checked at fixed points in a run and in text retries, which suspend there until it turns
     * false.
     */
    private val paused = MutableStateFlow(false)
    private var runJob: Job? = null

    public override fun onServiceConnected() {
        super.onServiceConnected()
        AutoClickCoordinator.init(this)
        instance = this
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}
    override fun onInterrupt() {}

    override fun onUnbind(intent: Intent?): Boolean {
        release()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        release()
        scope.cancel()
        super.onDestroy()
    }

    private fun release() {
        // Clears the static instance only if it still points at this service.
        if (instance === this) instance = null
        if (runJob?.isActive == true) stop()
    }

    private fun start() {
        // Starting replaces any active run.
        runJob?.cancel()
        paused.value = false
        // Snapshot taken once, so profile edits made during a run do not affect it.
        val p = AutoClickCoordinator.profile.value
        state(AutoClickRunState.Running)
        runJob = scope.launch {
            do {
                p.points.forEach { pt ->
                    repeat(pt.repeatCount.coerceAtLeast(1)) {
                        // A repeat count below 1 still runs once. A pause takes effect only after
                        // the delay, before the action, so a pause made mid-delay lets the delay
                        // finish first.
                        delay(pt.delayMs)
                        paused.first { !it }
                        if (!play(pt, true)) {
                            val msg = "动作 #${pt.id} 执行失败"
                            state(AutoClickRunState.Failed, msg)
                            Toast.makeText(this@AutoClickAccessibilityService, msg, Toast.LENGTH_SHORT).show()
                            return@launch
                        }
                    }
                }
                // Gives cancellation and other main-thread work a turn between passes, even when
                // every delay is zero.
                yield()
            } while (p.runMode == AutoClickRunMode.LoopUntilStopped && p.points.isNotEmpty())
            state(AutoClickRunState.Completed)
        }
    }

    private fun stop() {
        // Only a run that was active forces Idle. Otherwise idle leaves a Scheduled state alone,
        // so stopping does not drop a pending timed start.
        val active = runJob?.isActive == true
        runJob?.cancel()
        runJob = null
        paused.value = false
        idle(active)
    }

    private fun pause() {
        if (runJob?.isActive != true || paused.value) return
        paused.value = true
        state(AutoClickRunState.Paused)
    }

    private fun resume() {
        if (runJob?.isActive != true || !paused.value) return
        paused.value = false
        state(AutoClickRunState.Running)
    }

    private suspend fun play(p: AutoClickPoint, fx: Boolean): Boolean = when (p.actionType) {
        AutoClickActionType.Click -> gesture(p, p.x, p.y, p.x, p.y, fx)
        // A swipe with no stored end goes 200 px to the right at the same height.
        AutoClickActionType.Swipe -> gesture(p, p.x, p.y, p.endX ?: (p.x + 200), p.endY ?: p.y, fx)
        AutoClickActionType.Home -> performGlobalAction(GLOBAL_ACTION_HOME)
        AutoClickActionType.Back -> performGlobalAction(GLOBAL_ACTION_BACK)
        AutoClickActionType.Recents -> performGlobalAction(GLOBAL_ACTION_RECENTS)
        AutoClickActionType.TextClick -> clickText(p)
    }

    private suspend fun clickText(p: AutoClickPoint): Boolean {
        var tries = 0
        while (true) {
            val node = rootInActiveWindow?.findAccessibilityNodeInfosByText(p.targetText)?.firstOrNull()
            if (node != null) {
                var n: AccessibilityNodeInfo? = node
                // Walks up to the first clickable ancestor, and clicks the matched node itself if
                // there is none.
                while (n != null && !n.isClickable) n = n.parent
                return (n ?: node).performAction(AccessibilityNodeInfo.ACTION_CLICK)
            }
            // With a count of 3, tries 0, 1 and 2 pass, so there are four searches before it
            // fails. continuousRetry searches until a match is found or the run is cancelled.
            if (!p.continuousRetry && tries++ >= p.textFindRetryCount) return false
            delay(p.textFindRetryDelayMs)
            paused.first { !it }
        }
    }

    private suspend fun gesture(p: AutoClickPoint, x: Int, y: Int, ex: Int, ey: Int, fx: Boolean): Boolean {
        val path = Path().apply {
            // Negative coordinates clamp to 0; a click is a single-point path.
            moveTo(x.coerceAtLeast(0).toFloat(), y.coerceAtLeast(0).toFloat())
            if (p.actionType == AutoClickActionType.Swipe) lineTo(ex.coerceAtLeast(0).toFloat(), ey.coerceAtLeast(0).toFloat())
        }
        // Clamped to at least 1 ms and at most the platform's maximum gesture duration.
        val dur = p.touchDurationMs.coerceIn(1L, GestureDescription.getMaxGestureDuration())
        val g = GestureDescription.Builder().addStroke(GestureDescription.StrokeDescription(path, 0L, dur)).build()
        if (fx) {
            marker(x, y)
            if (p.actionType == AutoClickActionType.Swipe) marker(ex, ey)
        }
        val r = suspendCancellableCoroutine { c ->
            val cb = object : GestureResultCallback() {
                override fun onCompleted(d: GestureDescription?) { if (c.isActive) c.resume(GestureDispatchResult.Completed) }
                override fun onCancelled(d: GestureDescription?) { if (c.isActive) c.resume(GestureDispatchResult.Cancelled) }
            }
            // A false return means no callback will arrive, so the coroutine is resumed here.
            // isActive guards against a double resume or a resume after cancellation.
            if (!dispatchGesture(g, cb, null) && c.isActive) c.resume(GestureDispatchResult.FailedToStart)
        }
        return r == GestureDispatchResult.Completed
    }

    private fun marker(x: Int, y: Int) {
        runCatching {
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // A 24 dp marker is centred on the point and removed after 300 ms. Any failure to add
            // or remove it is ignored.
            val size = (24 * resources.displayMetrics.density).toInt()
            val v = View(this).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0x99FF5722.toInt()) }
            }
            val lp = LP(size, size, LP.TYPE_ACCESSIBILITY_OVERLAY,
                LP.FLAG_NOT_FOCUSABLE or LP.FLAG_NOT_TOUCHABLE or LP.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT).apply {
                gravity = Gravity.TOP or Gravity.START
                this.x = x - size / 2
                this.y = y - size / 2
            }
            wm.addView(v, lp)
            main.postDelayed({ runCatching { wm.removeView(v) } }, 300L)
        }
    }

    companion object {
        private var instance: AutoClickAccessibilityService? = null

        fun connected(): AutoClickAccessibilityService? = instance

        /**
         * Returns true once the replay is launched, not once it succeeds; the result of play is
         * discarded.
         */
        @JvmStatic
        fun replayRecordedAction(action: AutoClickPoint, delayMs: Long, suppressFxDuringReplay: Boolean): Boolean {
            val s = instance ?: return false
            s.scope.launch {
                delay(delayMs)
                s.play(action, !suppressFxDuringReplay)
            }
            return true
        }

        fun startRun(context: Context): Boolean {
            val s = instance
            if (s == null) {
                Toast.makeText(context, "无障碍服务未开启", Toast.LENGTH_SHORT).show()
                return false
            }
            s.start()
            return true
        }

        fun pauseRun() { instance?.pause() }
        fun resumeRun() { instance?.resume() }
        fun stopRun() {
            val s = instance
            // Without a service it still resets to Idle, unless a timed start is pending.
            if (s != null) s.stop() else idle(false)
        }

        private fun state(s: AutoClickRunState, msg: String = "") = AutoClickCoordinator.updateRuntime { it.copy(runState = s, message = msg) }
        private fun idle(force: Boolean) { if (force || AutoClickCoordinator.runtime.value.runState != AutoClickRunState.Scheduled) state(AutoClickRunState.Idle) }
    }
}
