/*
 * Keeps an offset between the device clock and an NTP server, and runs at most one timed start on
 * the main looper by that corrected clock. schedule marks the runtime Scheduled and posts a
 * runnable, and sync re-posts a pending runnable after the offset changes. cancel removes the
 * runnable and clears a Scheduled state. The runnable starts a run only if the state is still
 * Scheduled when it fires.
 */
package com.example.littleclicker.autoclick

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.example.littleclicker.autoclick.AutoClickRunState.Scheduled
import com.example.littleclicker.service.AutoClickAccessibilityService
import com.example.littleclicker.service.TimerFloatingWindowService
import org.apache.commons.net.ntp.NTPUDPClient
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

/** NTP-corrected clock and the scheduled start. */
object NtpTime {
    /**
     * Written by sync on the calling thread and read from the main thread, hence volatile.
     */
    @Volatile var offsetMs = 0L
    private val handler = Handler(Looper.getMainLooper())
    private var job: Runnable? = null

    fun now() = System.currentTimeMillis() + offsetMs

    fun format(ms: Long): String = SimpleDateFormat("HH:mm:ss").format(Date(ms))

    /**
     * Accepts host or host:port. getTime blocks until a reply arrives or the 3-second timeout
     * expires, and lookup, timeout and missing-offset errors propagate to the caller.
     */
    fun sync(server: String): Long {
        val host = server.substringBefore(':')
        require(host.isNotBlank()) { "服务器为空" }
        NTPUDPClient().use { client ->
            client.setDefaultTimeout(Duration.ofSeconds(3))
            // A missing or non-numeric port falls back to 123.
            val info = client.getTime(InetAddress.getByName(host), server.substringAfter(':', "").toIntOrNull() ?: 123)
            info.computeDetails()
            offsetMs = info.offset ?: error("无偏移数据")
            // A pending start is posted again, so that it waits by the corrected clock.
            val at = AutoClickCoordinator.runtime.value.scheduledStartAtMs
            job?.let { if (at != null) { handler.removeCallbacks(it); handler.postDelayed(it, maxOf(0L, at - now())) } }
            return offsetMs
        }
    }

    fun nextOccurrence(text: String): Long? {
        val v = Regex("(\\d\\d):(\\d\\d):(\\d\\d)").matchEntire(text.trim())?.groupValues?.drop(1)?.map { it.toInt() } ?: return null
        if (v[0] > 23 || v[1] > 59 || v[2] > 59) return null
        val c = Calendar.getInstance()
        c.timeInMillis = now()
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), v[0], v[1], v[2])
        c.set(Calendar.MILLISECOND, 0)
        // Times not strictly in the future roll to tomorrow. Example: at 23:00:00, input 08:30:00
        // resolves to 08:30 the next day, and 23:00:00 itself also moves to the next day.
        if (c.timeInMillis <= now()) c.add(Calendar.DATE, 1)
        return c.timeInMillis
    }

    fun schedule(context: Context, atMs: Long) {
        val app = context.applicationContext
        // Only one start can be pending; scheduling again replaces it.
        job?.let(handler::removeCallbacks)
        AutoClickCoordinator.updateRuntime { it.copy(runState = Scheduled, message = "已定时", scheduledStartAtMs = atMs) }
        job = Runnable {
            job = null
            if (AutoClickCoordinator.runtime.value.runState == Scheduled) {
                // If startRun found no service, the state is still Scheduled and becomes Failed.
                // Otherwise the run has already set its own state, and only the schedule time is
                // cleared.
                AutoClickAccessibilityService.startRun(app)
                AutoClickCoordinator.updateRuntime {
                    if (it.runState == Scheduled) AutoClickRuntime(AutoClickRunState.Failed, "定时启动失败")
                    else it.copy(scheduledStartAtMs = null)
                }
            }
        }.also { handler.postDelayed(it, maxOf(0L, atMs - now())) }
        app.startService(Intent(app, TimerFloatingWindowService::class.java))
    }

    fun cancel() {
        job?.let(handler::removeCallbacks)
        job = null
        // Leaves running, finished or failed states untouched.
        AutoClickCoordinator.updateRuntime { if (it.runState == Scheduled) AutoClickRuntime() else it }
    }
}
