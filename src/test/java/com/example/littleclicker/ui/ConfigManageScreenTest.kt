/*
 * Tests for the saved-profile screen: saving, loading, renaming, two-step deletion, copying to the
 * clipboard and importing, rejecting invalid clipboard text, and exporting to a file and importing
 * it back. Each saved profile is a card that contains an "id: …" text. The helpers take that
 * text's parent as the card and search inside it for a labelled, clickable control. Profiles are
 * compared through C.savedProfiles and C.profile.
 */
package com.example.littleclicker.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.littleclicker.Ui
import com.example.littleclicker.autoclick.AutoClickActionType
import com.example.littleclicker.autoclick.AutoClickCoordinator as C
import com.example.littleclicker.autoclick.AutoClickProfile
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigManageScreenTest {
    private fun open() = Ui.start().also { Ui.tap("打开配置管理") }
    private fun saved() = C.savedProfiles.value
    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun shows(v: View, t: String) = (v is TextView && v.text.toString() == t) || v.contentDescription?.toString() == t
    private fun cards() = Ui.lines().filter { it.startsWith("id: ") }
    private fun button(id: String, label: String): View {
        // single fails unless exactly one view shows this id, and the card is taken to be that
        // text's direct parent.
        val card = Ui.roots().flatMap { all(it) }.single { shows(it, "id: $id") }.parent as View
        var v = all(card).first { shows(it, label) }
        while (!v.isClickable) v = v.parent as View
        return v
    }
    private fun tapIn(id: String, label: String) {
        // The button must be enabled before it is clicked, because the screen disables Load for
        // the profile in use.
        assertTrue(label, button(id, label).isEnabled)
        button(id, label).performClick()
        Ui.idle()
    }
    private fun clip(text: String) = (Ui.activity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText("t", text))
    /**
     * Compares two profiles field by field, except id and updatedAt, which differ for an imported
     * copy.
     */
    private fun same(a: AutoClickProfile, b: AutoClickProfile) = assertEquals(a.copy(id = b.id, updatedAt = b.updatedAt), b)

    @Test
    fun saveLoadRenameAndDelete() {
        open()
        Ui.tap("保存当前配置")
        Ui.tap("保存为新配置")
        assertEquals(2, saved().size)
        assertEquals(2, cards().size)
        // Of the two saved profiles, only the current one is marked as in use, and its Load button
        // is disabled.
        assertEquals(1, Ui.lines().count { it == "当前使用中" })
        val first = C.profile.value.id
        assertFalse(button(first, "加载").isEnabled)
        val other = saved().first { it.id != first }.id
        tapIn(other, "加载")
        assertEquals(other, C.profile.value.id)
        assertFalse(button(other, "加载").isEnabled)

        tapIn(other, "编辑配置名称")
        // A name of only spaces counts as empty and is refused.
        Ui.type("配置名称", "  ")
        Ui.tap("保存名称")
        assertEquals("名称不能为空", Ui.toast())
        Ui.type("配置名称", "晚间任务")
        Ui.tap("保存名称")
        assertEquals("晚间任务", saved().first { it.id == other }.name)
        assertTrue(Ui.lines().contains("晚间任务"))
        // After a valid name is saved, the name field's hint is gone, so the dialog has closed.
        assertFalse(Ui.lines().contains("hint:配置名称"))

        tapIn(first, "删除")
        // The first delete tap only asks for confirmation; the profile is removed, and its file
        // from profileFile deleted, only after 确认删除.
        assertEquals(2, saved().size)
        tapIn(first, "确认删除")
        assertEquals(listOf("id: $other"), cards())
        assertFalse(C.profileFile(first).exists())
    }

    @Test
    fun copyImportAndExport() {
        C.init(Ui.start().get())
        C.addPoint(AutoClickActionType.Swipe)
        Ui.tap("打开配置管理")
        // Copy puts the current profile on the clipboard, and import adds it as a new saved
        // profile that matches apart from id and updatedAt.
        Ui.tap("复制")
        Ui.tap("导入")
        val current = C.profile.value
        val imported = saved().single { it.id != current.id }
        same(current, imported)
        assertTrue(Ui.lines().contains("id: ${imported.id}"))

        val count = saved().size
        clip("不是配置")
        Ui.tap("导入")
        // Text that is not a profile is refused with a toast and adds nothing.
        assertEquals("剪贴板中没有有效的配置", Ui.toast())
        assertEquals(count, saved().size)

        tapIn(imported.id, "导出配置")
        // The export toast carries the file path after its prefix. The file's text is importable
        // and gives yet another matching profile.
        val file = File(Ui.toast()!!.removePrefix("已导出到 "))
        assertTrue(file.exists())
        clip(file.readText())
        Ui.tap("导入")
        assertEquals(count + 1, saved().size)
        same(imported, saved().single { it.id != current.id && it.id != imported.id })
    }
}
