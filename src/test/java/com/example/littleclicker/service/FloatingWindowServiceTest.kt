package com.example.littleclicker.service

import android.os.Looper
import android.os.SystemClock
import android.view.*
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.widget.TextView
import com.example.littleclicker.autoclick.AutoClickActionType.Click
import com.example.littleclicker.autoclick.AutoClickActionType.Swipe
import com.example.littleclicker.autoclick.AutoClickCoordinator as C
import com.example.littleclicker.autoclick.AutoClickRecordingMode
import com.example.littleclicker.autoclick.AutoClickRunState
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FloatingWindowServiceTest {
    private lateinit var s: FloatingWindowService

    @Before fun setUp() {
        C.init(RuntimeEnvironment.getApplication().filesDir)
        s = Robolectric.setupService(FloatingWindowService::class.java)
        idle()
    }

    @After fun tearDown() = s.onDestroy()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun windows() = Shadow.extract<ShadowWindowManagerImpl>(s.getSystemService(WindowManager::class.java)).views
    private fun points() = C.profile.value.points
    private fun blocked(lp: WindowManager.LayoutParams) = lp.flags and FLAG_NOT_TOUCHABLE != 0
    private fun bubble(id: Int) = (s.groups[id] as ClickPointOverlayGroup).bubble
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun gesture(v: View, x1: Float, y1: Float, x2: Float, y2: Float, steps: Int = 10) {
        val t = SystemClock.uptimeMillis()
        fun ev(a: Int, x: Float, y: Float) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), a, x, y, 0))
            idle()
        }
        ev(MotionEvent.ACTION_DOWN, x1, y1)
        for (i in 1..steps) {
            idle(30)
            ev(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps)
        }
        idle(30)
        ev(MotionEvent.ACTION_UP, x2, y2)
    }

    @Test fun recordsTapsAndSwipesOnlyWhileRecording() {
        gesture(s.capture.view, 100f, 100f, 100f, 100f, 1)
        assertEquals(0, points().size)
        texts(s.panel.view).first { it.text == "开始录制" }.let { generateSequence<View>(it) { v -> v.parent as? View } }
            .first { it.isClickable }.performClick()
        idle()
        assertTrue(C.recording.value.isRecording)
        gesture(s.capture.view, 100f, 150f, 100f, 150f, 1)
        assertEquals("已录制 1.点击", ShadowToast.getTextOfLatestToast())
        gesture(s.capture.view, 50f, 60f, 250f, 300f)
        assertEquals("已录制 2.滑动", ShadowToast.getTextOfLatestToast())
        val (c, w) = points()
        assertEquals(listOf(Click, 100, 150), listOf(c.actionType, c.x, c.y))
        assertEquals(listOf(Swipe, 50, 60, 250, 300, 330L), listOf(w.actionType, w.x, w.y, w.endX, w.endY, w.touchDurationMs))
        assertTrue(texts(s.panel.view).map { it.text }.containsAll(listOf("停止录制", "录制中 2")))
        assertEquals(6, windows().size)
    }

    @Test fun overlaysFollowProfileAndDragSavesPoint() {
        val p = C.addPoint().copy(x = 100, y = 120).also(C::updatePoint)
        val q = C.addPoint(Swipe).copy(x = 10, y = 20, endX = 200, endY = 220).also(C::updatePoint)
        idle()
        assertEquals(6, windows().size)
        assertEquals(80 to 100, bubble(p.id).layoutParams.let { it.x to it.y })
        val g = s.groups[q.id] as SwipePointOverlayGroup
        assertEquals(180 to 200, g.endBubble.layoutParams.let { it.x to it.y })
        assertEquals(listOf("1", "2", "2'"), listOf(bubble(p.id), g.startBubble, g.endBubble).map { texts(it.view)[0].text })
        assertTrue(blocked(g.line.layoutParams))
        C.removePoint(q.id)
        idle()
        assertEquals(3, windows().size)
        val b = bubble(p.id)
        gesture(b.view, 20f, 20f, 80f, 60f)
        assertTrue(b.layoutParams.x > 120)
        idle()
        val moved = points()[0]
        assertTrue("$moved", moved.x in 140..160 && moved.y in 140..160)
    }

    @Test fun touchabilityFollowsRecordingAndRunning() {
        val p = C.addPoint()
        idle()
        assertTrue(blocked(s.capture.layoutParams))
        assertFalse(blocked(bubble(p.id).layoutParams))
        C.startRecording()
        idle()
        assertFalse(blocked(s.capture.layoutParams))
        assertTrue(blocked(bubble(p.id).layoutParams))
        C.stopRecording()
        C.updateRuntime { it.copy(runState = AutoClickRunState.Running) }
        idle()
        assertTrue(blocked(s.capture.layoutParams))
        assertTrue(blocked(bubble(p.id).layoutParams))
        C.updateRuntime { it.copy(runState = AutoClickRunState.Idle) }
        idle()
        assertFalse(blocked(bubble(p.id).layoutParams))
    }

    @Test fun passThroughWithoutAccessibilityFailsAndPassThroughWindowCloses() {
        C.setRecordingMode(AutoClickRecordingMode.RecordAndPassThrough)
        C.startRecording()
        idle()
        gesture(s.capture.view, 100f, 100f, 100f, 100f, 1)
        assertEquals("动作已录制，自动模拟失败（请检查无障碍）", ShadowToast.getTextOfLatestToast())
        assertEquals(1, points().size)
        s.armRecordReplayPassThroughWindow(80, 50)
        assertTrue(blocked(s.capture.layoutParams) && s.shouldIgnoreRecordedInput())
        idle(400)
        assertFalse(blocked(s.capture.layoutParams) || s.shouldIgnoreRecordedInput())
    }
}
