/*
 * Tests for the main screen: permission rows that refresh on resume, the root button failing in
 * the test environment, scheduling with start-time validation, a draggable countdown window, the
 * run, rescheduling and cancelling, and NTP sync against a local UDP responder and a closed port.
 * The tests share the coordinator's runtime state and NtpTime.offsetMs, which the last test
 * resets. Simulated time is advanced with Ui.idle(ms). Results that arrive from real threads are
 * polled with waitFor.
 */
package com.example.littleclicker.ui

import android.provider.Settings
import android.view.WindowManager
import com.example.littleclicker.Ui
import com.example.littleclicker.autoclick.AutoClickCoordinator
import com.example.littleclicker.autoclick.AutoClickRunState
import com.example.littleclicker.autoclick.NtpTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AutoClickScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = AutoClickCoordinator.runtime.value.runState

    /**
     * Reads a row's status as the second text after its title in Ui.lines() order.
     */
    private fun statusOf(title: String) = Ui.lines().let { it[it.indexOf(title) + 2] }

    private fun waitFor(check: () -> Boolean) {
        // Polls up to 150 times with a real 100 ms sleep and a looper flush, about 15 s in all,
        // before failing.
        repeat(150) { if (check()) return; Thread.sleep(100); Ui.idle() }
        fail("timed out")
    }

    @Test
    fun permissionRowsFollowGrantsOnResumeAndRootFailsWithoutRoot() {
        ShadowSettings.setCanDrawOverlays(false)
        val controller = Ui.start()
        assertEquals("未授权", statusOf("悬浮窗权限"))
        ShadowSettings.setCanDrawOverlays(true)
        val component = "com.example.littleclicker/.service.AutoClickAccessibilityService"
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, component)
        // Pausing and resuming the activity makes the rows re-read both grants.
        controller.pause().resume()
        Ui.idle()
        assertEquals("已授权", statusOf("悬浮窗权限"))
        assertEquals("已授权", statusOf("无障碍服务"))
        Ui.tap("去设置")
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)
        Ui.tap("ROOT 开启无障碍")
        waitFor { Ui.toast()?.startsWith("ROOT 开启失败：") == true }
    }

    @Test
    fun scheduleShowsTimerWindowStartsTheRunAndCancels() {
        Ui.start()
        val service = Ui.connectAccessibility()
        // 24 is out of range for the hour, so this is rejected and the state stays Idle.
        Ui.type("开始时间 (HH:mm:ss)", "24:00:00")
        Ui.tap("开始定时")
        assertEquals("时间格式应为 HH:mm:ss", Ui.toast())
        assertEquals(AutoClickRunState.Idle, state)
        val time = NtpTime.format(NtpTime.now() + 5000)
        Ui.type("开始时间 (HH:mm:ss)", time)
        Ui.tap("开始定时")
        assertEquals(AutoClickRunState.Scheduled, state)
        assertTrue(Ui.lines().contains("已定时：$time"))
        // Scheduling works without the overlay permission, but the countdown window appears only
        // once it is granted and scheduling is tapped again.
        Ui.startedServices()
        assertFalse(Ui.lines().any { it.startsWith("定时开始：") })
        ShadowSettings.setCanDrawOverlays(true)
        Ui.tap("开始定时")
        Ui.startedServices()
        assertTrue(Ui.lines().contains("定时开始：$time"))
        // The start was set 5 s ahead, so the countdown may already read anywhere from 1 to 5 s.
        assertTrue(Ui.lines().any { it.matches(Regex("剩余：[1-5] 秒")) })
        val window = { Ui.roots().last().layoutParams as WindowManager.LayoutParams }
        val (x, y) = window().run { x to y }
        // The drag starts just inside the timer window, which is the last root, and moves 100 by
        // 40. The check needs only 50 by 10, so the window may trail the finger.
        Ui.drag(x + 5, y + 5, x + 105, y + 45)
        assertTrue(window().x > x + 50 && window().y > y + 10)
        // Advancing 6 s passes the start time. The run may already have finished, which is why
        // Completed is accepted too.
        Ui.idle(6000)
        assertTrue(state in listOf(AutoClickRunState.Running, AutoClickRunState.Completed))
        Ui.startedServices()
        assertFalse(Ui.lines().any { it.startsWith("剩余：") })
        // Tapping again with the same text schedules once more and brings the countdown back.
        Ui.tap("开始定时")
        Ui.startedServices()
        assertEquals(AutoClickRunState.Scheduled, state)
        assertTrue(Ui.lines().any { it.startsWith("剩余：") })
        Ui.tap("取消定时")
        Ui.startedServices()
        assertEquals(AutoClickRunState.Idle, state)
        assertFalse(Ui.lines().any { it.startsWith("剩余：") })
        service.onDestroy()
    }

    @Test
    fun ntpSyncAgainstLocalResponderAndClosedPort() {
        Ui.start()
        val socket = DatagramSocket(0, InetAddress.getByName("127.0.0.1"))
        thread {
            val packet = DatagramPacket(ByteArray(48), 48)
            socket.receive(packet)
            val now = System.currentTimeMillis() + 3000
            // The high 32 bits hold whole seconds plus a fixed epoch shift. The low 32 bits hold
            // the milliseconds as a fraction of 2^32, so 500 ms gives 2^31.
            val stamp = ((now / 1000 + 2208988800L) shl 32) or ((now % 1000) * (1L shl 32) / 1000)
            val reply = ByteBuffer.wrap(packet.data.copyOf(48))
            // The request's transmit timestamp (bytes 40..47) is echoed into the originate field,
            // and the receive and transmit fields carry the responder's clock, which runs 3000 ms
            // ahead.
            reply.put(0, 0x1C).put(1, 1).putLong(24, reply.getLong(40)).putLong(32, stamp).putLong(40, stamp)
            socket.send(DatagramPacket(reply.array(), 48, packet.socketAddress))
            socket.close()
        }
        Ui.type("NTP 服务器", "127.0.0.1:${socket.localPort}")
        Ui.tap("保存")
        // The server is saved as host:port under ntp_server in the auto_click preferences.
        assertEquals("127.0.0.1:${socket.localPort}", app.getSharedPreferences("auto_click", 0).getString("ntp_server", null))
        val service = Ui.connectAccessibility()
        Ui.type("开始时间 (HH:mm:ss)", NtpTime.format(NtpTime.now() + 5000))
        Ui.tap("开始定时")
        Ui.tap("同步时间")
        waitFor { Ui.lines().any { it.matches(Regex("时间偏移：-?\\d+ ms")) } }
        // The schedule was local time plus 5000 ms. After the sync, NtpTime.now reads about 3000
        // ms ahead, so about 2000 ms remain and 2500 ms of simulated time reaches the start.
        Ui.idle(2500)
        assertTrue(state in listOf(AutoClickRunState.Running, AutoClickRunState.Completed))
        service.onDestroy()
        // Binds a free port and closes it straight away, so nothing answers there and the sync
        // must fail.
        val closed = DatagramSocket(0, InetAddress.getByName("127.0.0.1")).run { localPort.also { close() } }
        Ui.type("NTP 服务器", "127.0.0.1:$closed")
        Ui.tap("同步时间")
        waitFor { Ui.lines().any { it.startsWith("同步失败：") } }
        // NtpTime keeps the offset for other tests, so it is set back to zero here.
        NtpTime.offsetMs = 0
    }
}
