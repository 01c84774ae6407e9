/*
 * Tests for the action management screen reached from the main activity: the fields listed for
 * each action type, reordering and deletion with autosave, editing with number validation, adding
 * typed actions, and switching modes. The tests act on the shared AutoClickCoordinator and read
 * the screen back through Ui.lines(). reloaded() re-initialises the coordinator from disk, so a
 * check against it proves what was persisted. press() finds the nth view carrying a content
 * description and clicks its nearest clickable ancestor.
 */
package com.example.littleclicker.ui

import android.view.View
import android.view.ViewGroup
import com.example.littleclicker.Ui
import com.example.littleclicker.autoclick.AutoClickActionType.*
import com.example.littleclicker.autoclick.AutoClickCoordinator as C
import com.example.littleclicker.autoclick.AutoClickRecordingMode
import com.example.littleclicker.autoclick.AutoClickRunMode
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionManageScreenTest {
    private fun open() = Ui.tap("动作管理")
    private fun ids() = C.profile.value.points.map { it.id }
    /**
     * Binding to a sibling directory and back makes the returned profile the one re-initialised
     * from filesDir, so assertions on it test saved data and not only in-memory state.
     */
    private fun reloaded() = Ui.activity().filesDir.let { C.init(File(it, "other")); C.init(it); C.profile.value }
    /**
     * Returns the view followed by all its descendants, depth first, parents before children.
     */
    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun press(desc: String, n: Int) {
        // The index n counts matches across all windows in tree order, so it equals the card
        // position when each card has one such icon.
        var v = Ui.roots().flatMap { all(it) }.filter { it.contentDescription?.toString() == desc }[n]
        // An icon carrying the description may not be clickable itself, so the search climbs to
        // the first clickable ancestor.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        Ui.idle()
    }

    @Test
    fun listsEachType() {
        Ui.start()
        C.updatePoint(C.addPoint(Click).copy(x = 10, y = 20))
        C.updatePoint(C.addPoint(Swipe).copy(x = 1, y = 2, endX = 30, endY = 40, touchDurationMs = 300))
        C.updatePoint(C.addPoint(TextClick).copy(targetText = "确定", delayMs = 800))
        open()
        val lines = Ui.lines()
        // The swipe line shows the 300 ms touch time set above, with delay 500 and repeat 1 left
        // at addPoint's values. Text-click lines leave out touch time and show 3 retries at 500 ms
        // by default. The run and recording modes shown are the profile defaults.
        for (l in listOf("动作类型：点击", "中心坐标：(10, 20)", "动作类型：滑动", "滑动终点：(30, 40)",
                "延迟/触摸/重复：500ms / 300ms / 1", "动作类型：文字点击", "目标文字：确定", "重试：3次 / 500ms",
                "延迟/重复：800ms / 1", "运行模式：单次运行", "录制模式：仅录制")) assertTrue(l, l in lines)
    }

    @Test
    fun moveAndDeletePersist() {
        Ui.start()
        // Trace: up on index 2 moves c to give a, c, b; down on index 0 moves a to give c, a, b.
        val (a, b, c) = List(3) { C.addPoint().id }
        open()
        press("上移动作", 2)
        assertEquals(listOf(a, c, b), ids())
        assertEquals("动作 #$c 已上移并自动保存", Ui.toast())
        press("下移动作", 0)
        assertEquals(listOf(c, a, b), ids())
        assertEquals("动作 #$a 已下移并自动保存", Ui.toast())
        // Moving the first item up and the last item down changes nothing. The toast is still the
        // earlier one, so no message is shown at the edges either.
        press("上移动作", 0)
        press("下移动作", 2)
        assertEquals(listOf(c, a, b), ids())
        assertEquals("动作 #$a 已下移并自动保存", Ui.toast())
        assertEquals(listOf("动作 #$c", "动作 #$a", "动作 #$b"), Ui.lines().filter { it.startsWith("动作 #") })
        assertEquals(listOf(c, a, b), reloaded().points.map { it.id })
        // Deleting index 1 removes a, and reloading shows the deletion was saved as well.
        press("删除动作", 1)
        assertEquals(listOf(c, b), ids())
        assertEquals(listOf(c, b), reloaded().points.map { it.id })
        assertEquals(2, Ui.lines().count { it.startsWith("动作 #") })
    }

    @Test
    fun editAndRefuse() {
        Ui.start()
        val id = C.addPoint(TextClick).id
        open()
        press("编辑动作", 0)
        val lines = Ui.lines()
        // For a text-click action, the editor shows target-text and retry-interval fields and a
        // continuous-retry option, but no X coordinate field.
        assertTrue("编辑动作 #$id" in lines && "持续重试" in lines && "hint:目标文字" in lines && "hint:重试间隔(ms)" in lines)
        assertFalse("hint:X" in lines)
        Ui.type("延迟(ms)", "1234")
        Ui.type("目标文字", "好的")
        Ui.tap("保存")
        assertEquals(1234L to "好的", reloaded().points[0].let { it.delayMs to it.targetText })
        assertTrue("延迟/重复：1234ms / 1" in Ui.lines())
        press("编辑动作", 0)
        // A non-numeric repeat count is refused with a toast and leaves the stored value at 1. The
        // editor stays open, since the next save works without pressing edit again.
        Ui.type("重复次数", "abc")
        Ui.tap("保存")
        assertEquals("请输入有效的数字", Ui.toast())
        assertEquals(1, C.profile.value.points[0].repeatCount)
        Ui.type("重复次数", "4")
        Ui.tap("保存")
        assertEquals(4, reloaded().points[0].repeatCount)
    }

    @Test
    fun addEmptyModesBack() {
        Ui.start()
        open()
        // An empty profile shows a placeholder line that starts with 暂无动作 instead of cards.
        assertTrue(Ui.lines().any { it.startsWith("暂无动作") })
        Ui.tap("添加动作")
        Ui.tap("文字点击")
        Ui.tap("添加动作")
        Ui.tap("主页")
        assertEquals(listOf(TextClick, Home), C.profile.value.points.map { it.actionType })
        val lines = Ui.lines()
        assertTrue("目标文字：未设置" in lines && "动作类型：主页" in lines && lines.none { it.startsWith("暂无动作") })
        // Both mode choices are saved at once, as the reloaded profile below confirms.
        Ui.tap("循环运行")
        Ui.tap("录制并执行")
        assertTrue("运行模式：循环运行" in Ui.lines() && "录制模式：录制并执行" in Ui.lines())
        val p = reloaded()
        assertEquals(AutoClickRunMode.LoopUntilStopped, p.runMode)
        assertEquals(AutoClickRecordingMode.RecordAndPassThrough, p.recordingMode)
        press("删除动作", 0)
        press("删除动作", 0)
        assertTrue(ids().isEmpty() && Ui.lines().any { it.startsWith("暂无动作") })
        Ui.tap("返回")
        // Once back has been tapped, the add button is gone, so the screen has closed.
        assertEquals(null, Ui.find("添加动作"))
    }
}
