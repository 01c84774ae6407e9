/*
 * Shows a small window over other apps that counts down to the scheduled auto-click start, and
 * closes itself once the run state leaves Scheduled. showOverlayIfNeeded adds the view and starts
 * one coroutine job that holds a one-second ticker and a watcher of the coordinator's runtime.
 * hide cancels that job and removes the view. Dragging moves the window through moveOverlayBy and
 * pauses the ticker while the drag lasts.
 */
package com.example.littleclicker.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.example.littleclicker.autoclick.AutoClickCoordinator
import com.example.littleclicker.autoclick.AutoClickRunState
import com.example.littleclicker.autoclick.NtpTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.*
import kotlin.math.roundToInt

/** Draggable countdown to the scheduled start. */
class TimerFloatingWindowService : Service() {
    private var overlay: cr? = null
    private var job: Job? = null
    private var dragging = false
    private val tick = mutableStateOf(0L)
    /**
     * The size is wrap-content (-2). Top-start gravity makes x and y pixel offsets from the
     * top-left corner, starting at 40,240, and moveOverlayBy changes them in place.
     */
    private val lp = LayoutParams(-2, -2, LayoutParams.TYPE_APPLICATION_OVERLAY, LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        .apply { gravity = Gravity.TOP or Gravity.START; x = 40; y = 240 }
    private val wm get() = getSystemService(WINDOW_SERVICE) as WindowManager

    override fun onBind(intent: Intent?) = null

    override fun onCreate() {
        super.onCreate()
        showOverlayIfNeeded()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showOverlayIfNeeded()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        hide()
        super.onDestroy()
    }

    fun showOverlayIfNeeded() {
        // Both onCreate and onStartCommand call this, so the check stops a second overlay from
        // being added.
        if (overlay != null) return
        if (AutoClickCoordinator.runtime.value.runState != AutoClickRunState.Scheduled || !Settings.canDrawOverlays(this)) return stopSelf()
        overlay = cr(this).also { it.setContent { c, _ -> content(c as lr) }; wm.addView(it, lp) }
        job = MainScope().launch {
            // Skipped while dragging, so the countdown freezes during a drag.
            launch { while (true) { if (!dragging) tick.value = NtpTime.now(); delay(1000) } }
            // hide cancels job from inside its own collector, which ends the ticker as well.
            AutoClickCoordinator.runtime.collect { if (it.runState != AutoClickRunState.Scheduled) { hide(); stopSelf() } }
        }
    }

    private fun hide() {
        job?.cancel()
        job = null
        overlay?.let(wm::removeView)
        overlay = null
    }

    @JvmName("moveOverlayBy")
    fun moveOverlayBy(dragAmount: Offset?) {
        val v = overlay ?: return
        // Each delta is rounded on its own: 0.4 px becomes 0 and 0.6 px becomes 1.
        lp.x += dragAmount!!.x.roundToInt()
        lp.y += dragAmount.y.roundToInt()
        wm.updateViewLayout(v, lp)
    }

    private fun content(c: lr) {
        // Read only so that content depends on tick; the ticker's writes redraw the countdown.
        tick.value
        val at = AutoClickCoordinator.runtime.value.scheduledStartAtMs ?: NtpTime.now()
        val m = pointerInput(ew.J(background(ov0.a, 0xCC37474FL), 12f), Unit, PointerInputEventHandler {
            detectDragGestures({ dragging = true }, { dragging = false }, { dragging = false }, OverlayFunction(1, this@TimerFloatingWindowService) as (PointerInputChange, Offset) -> Unit)
        })
        c.Z()
        c.k(ar.b)
        v42.e(c, ar.e, co.a(de(4f, true, m2(1)), m30.q, c, 6))
        v42.e(c, ar.c, m)
        // Rounds seconds up: 1500 ms left gives 2499/1000 = 2, exactly 1000 ms gives 1, and once
        // the start has passed maxOf shows 0.
        for (t in listOf("定时开始：" + NtpTime.format(at), "剩余：${maxOf(0L, (at - NtpTime.now() + 999) / 1000)} 秒"))
            e50.f(t, null, 0xFFFFFFFFL, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262138)
        c.p(true)
    }
}
