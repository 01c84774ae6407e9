/*
 * Robolectric tests for the floating-window service: taps and swipes recorded through the capture
 * layer, one overlay group per profile point, window touchability that switches with recording and
 * running, pass-through replay through accessibility, and panel collapse. C is a singleton shared
 * by the service and the tests. Each test therefore binds it to a directory first, then starts the
 * service. Every step that changes C or sends input is followed by Ui.idle(), so queued updates
 * reach the overlays before anything is asserted.
 */
package com.example.littleclicker.service

import android.view.MotionEvent
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import com.example.littleclicker.Ui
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

@RunWith(RobolectricTestRunner::class)
class FloatingWindowServiceTest {
    private lateinit var s: FloatingWindowService

    @Before fun setUp() {
        // C is bound to the app's files directory before the service exists, so anything the
        // service reads from C when it is created already comes from this directory.
        C.init(RuntimeEnvironment.getApplication().filesDir)
        s = Robolectric.setupService(FloatingWindowService::class.java)
        Ui.idle()
    }

    /**
     * Robolectric.setupService does not end the service by itself, so each test ends it here.
     */
    @After fun tearDown() = s.onDestroy()

    private fun points() = C.profile.value.points
    /**
     * The infix and binds tighter than !=, so this tests the single bit. A window with
     * FLAG_NOT_TOUCHABLE lets touches fall through to whatever lies below it.
     */
    private fun blocked(o: PointOverlay) = o.layoutParams.flags and FLAG_NOT_TOUCHABLE != 0
    /**
     * The cast holds only for click points; swipe points get a SwipePointOverlayGroup instead.
     */
    private fun bubble(id: Int) = (s.groups[id] as ClickPointOverlayGroup).bubble

    @Test fun recordsTapsAndSwipesOnlyWhileRecording() {
        // A down/up pair sent straight to the capture view before recording starts must add no
        // point.
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            s.capture.view.dispatchTouchEvent(MotionEvent.obtain(0, 10, a, 250f, 100f, 0))
        Ui.idle()
        assertEquals(0, points().size)
        Ui.tap("开始录制")
        assertTrue(C.recording.value.isRecording)
        // A drag whose start and end are the same is stored as a click; distinct ends give a
        // swipe, as the next drag shows.
        Ui.drag(250, 100, 250, 100)
        assertEquals("已录制 1.点击", Ui.toast())
        Ui.drag(230, 50, 300, 300)
        assertEquals("已录制 2.滑动", Ui.toast())
        val (c, w) = points()
        assertEquals(listOf(Click, 250, 100, 300L), listOf(c.actionType, c.x, c.y, c.touchDurationMs))
        assertEquals(listOf(Swipe, 230, 50, 300, 300, 300L), listOf(w.actionType, w.x, w.y, w.endX, w.endY, w.touchDurationMs))
        assertTrue(Ui.lines(s.panel.view).containsAll(listOf("停止录制", "录制中 2")))
        // The same count of six appears in the next test for one click and one swipe. Removing the
        // swipe there drops it by three, which matches the group's start bubble, end bubble and
        // line.
        assertEquals(6, Ui.roots().size)
    }

    @Test fun overlaysFollowProfileAndDragSavesPoint() {
        val p = C.addPoint().copy(x = 100, y = 120).also(C::updatePoint)
        val q = C.addPoint(Swipe).copy(x = 10, y = 20, endX = 200, endY = 220).also(C::updatePoint)
        Ui.idle()
        assertEquals(6, Ui.roots().size)
        val b = bubble(p.id).layoutParams
        val g = s.groups[q.id] as SwipePointOverlayGroup
        // A bubble's window origin is its point minus 20 on both axes: 100,120 gives 80,100, and
        // the end 200,220 gives 180,200.
        assertEquals(listOf(80, 100, 180, 200), listOf(b.x, b.y, g.endBubble.layoutParams.x, g.endBubble.layoutParams.y))
        // Labels follow list position, and the swipe's end bubble takes a prime mark: 1, 2 and 2'.
        assertEquals(listOf("1", "2", "2'"), listOf(bubble(p.id), g.startBubble, g.endBubble).flatMap { Ui.lines(it.view) })
        assertTrue(blocked(g.line))
        C.removePoint(q.id)
        Ui.idle()
        assertEquals(3, Ui.roots().size)
        // The drag starts on the click bubble's point. The check accepts 150..160 rather than
        // exactly 160, so the saved point may trail the finger by up to 10 px.
        Ui.drag(100, 120, 160, 160)
        val moved = points()[0]
        assertTrue("$moved", moved.x in 150..160 && moved.y in 150..160)
    }

    /**
     * The capture layer takes touches only while recording. Bubbles are blocked both while
     * recording and while running, so they can be dragged only when idle.
     */
    @Test fun touchabilityFollowsRecordingAndRunning() {
        val p = C.addPoint()
        Ui.idle()
        assertTrue(blocked(s.capture) && !blocked(bubble(p.id)))
        C.startRecording()
        Ui.idle()
        assertTrue(!blocked(s.capture) && blocked(bubble(p.id)))
        C.stopRecording()
        C.updateRuntime { it.copy(runState = AutoClickRunState.Running) }
        Ui.idle()
        assertTrue(blocked(s.capture) && blocked(bubble(p.id)))
        C.updateRuntime { it.copy(runState = AutoClickRunState.Idle) }
        Ui.idle()
        assertFalse(blocked(bubble(p.id)))
    }

    @Test fun passThroughReplaysThroughAccessibilityOrToastsFailure() {
        C.setRecordingMode(AutoClickRecordingMode.RecordAndPassThrough)
        C.startRecording()
        Ui.idle()
        Ui.drag(250, 100, 250, 100)
        // With no accessibility service connected, the replay fails with a toast, yet the point is
        // still recorded; the final count of 2 includes it.
        assertEquals("动作已录制，自动模拟失败（请检查无障碍）", Ui.toast())
        val a11y = Ui.connectAccessibility()
        Ui.drag(250, 100, 250, 100)
        // Straight after a pass-through drag, the capture window turns untouchable and the service
        // ignores recorded input. The replayed gesture then falls through to the screen instead of
        // being captured as a new point.
        assertTrue(blocked(s.capture) && s.shouldIgnoreRecordedInput())
        // After 700 ms of simulated time, exactly one gesture has been dispatched and capturing is
        // enabled again.
        Ui.idle(700)
        assertEquals(1, shadowOf(a11y).gesturesDispatched.size)
        assertFalse(blocked(s.capture) || s.shouldIgnoreRecordedInput())
        assertEquals(2, points().size)
        a11y.onDestroy()
    }

    @Test fun panelCollapsesOnTapAndBubbleLongPressOpensEditor() {
        C.addPoint()
        Ui.idle()
        Ui.tap("≡ 连点器 ▾")
        assertEquals(listOf("≡ 连点器 ▸"), Ui.lines(s.panel.view))
        Ui.tap("≡ 连点器 ▸")
        assertTrue("开始录制" in Ui.lines(s.panel.view))
        // Long-pressing the bubble labelled 1 opens the editor as one more window, for four in
        // total.
        Ui.longPress("1")
        assertEquals(4, Ui.roots().size)
    }
}
