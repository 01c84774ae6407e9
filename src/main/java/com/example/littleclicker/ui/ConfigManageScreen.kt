/*
 * Builds the profile-management screen: clipboard copy and import, save, new and save-as actions,
 * and a keyed list of saved profiles drawn by ProfileCardItem. Three top-level states hold the id
 * being renamed, the name being typed and the id armed for deletion. Each holds one id at a time,
 * so at most one card is renaming and one card is waiting for delete confirmation. The small
 * action classes below are the callbacks handed to the cards; each reads or resets those states
 * and calls AutoClickCoordinator.
 */
package com.example.littleclicker.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import com.example.littleclicker.autoclick.AutoClickCoordinator
import com.example.littleclicker.autoclick.AutoClickProfile
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.LazyColumn
import unnamed.LazyListScope
import unnamed.ar
import unnamed.co
import unnamed.collectAsState
import unnamed.de
import unnamed.e50
import unnamed.ew
import unnamed.fillMaxSize
import unnamed.fr
import unnamed.ip1
import unnamed.lr
import unnamed.m2
import unnamed.m30
import unnamed.mutableStateOf
import unnamed.nh1
import unnamed.ov0
import unnamed.rv0
import unnamed.t50
import unnamed.um0
import unnamed.v42
import unnamed.xi0
import unnamed.yi0
import unnamed.zm0

/**
 * Top-level, so these survive recomposition and leaving the screen; the back action clears them.
 */
private val editingProfileId: MutableState<Any?> = mutableStateOf(null)
private val editingProfileName: MutableState<Any?> = mutableStateOf("")
private val pendingDeleteId: MutableState<Any?> = mutableStateOf(null)

fun currentProfile(state: State<Any?>): AutoClickProfile = state.value as AutoClickProfile
/**
 * These casts throw if a state holds anything other than the expected type. A null name reads as
 * an empty string.
 */
fun editingProfileIdValue(state: MutableState<Any?>): String? = state.value as String?
fun editingProfileNameValue(state: MutableState<Any?>): String = state.value as String? ?: ""
fun pendingDeleteIdValue(state: MutableState<Any?>): String? = state.value as String?
fun formatDateTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))

private fun toast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

private fun node(c: fr, policy: Any?, modifier: rv0, children: () -> Unit) {
    val composer = c as lr
    composer.Z()
    composer.k(ar.b)
    v42.e(composer, ar.e, policy)
    v42.e(composer, ar.c, modifier)
    children()
    composer.p(true)
}

private fun label(c: fr, text: String) =
    e50.f(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142)

fun ConfigManageScreen(context: Context, onBack: () -> Any?, composer: fr) {
    val c = composer as lr
    val s = `ComposableSingletons$ConfigManageScreenKt`.INSTANCE
    val profileState = collectAsState(AutoClickCoordinator.profile, c)
    val list = collectAsState(AutoClickCoordinator.savedProfiles, c).value as List<*>
    val row = { children: () -> Unit -> node(c, nh1.a(de(8.0f, true, m2(1)), m30.p, c, 6), ip1.b(ov0.a, 1.0f), children) }
    node(c, co.a(de(8.0f, true, m2(1)), m30.q, c, 6), ew.J(fillMaxSize(ov0.a), 16.0f)) {
        row {
            // Clears rename and delete state first, so the screen does not reopen mid-edit or with
            // a delete armed.
            val back = {
                editingProfileId.value = null
                editingProfileName.value = ""
                pendingDeleteId.value = null
                onBack.invoke()
            }
            t50.a(back, null, false, 0L, 0.0f, 0.0f, 0.0f, s.`getLambda$_2002623562$app`(), c, 100663296)
            e50.f("配置管理", um0(1.0f, true), 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262076)
        }
        row {
            yi0.a({
                // Copies the current profile's text form to the clipboard as a plain-text clip.
                val text = AutoClickCoordinator.profileToText(currentProfile(profileState))
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("配置", text))
                toast(context, "已复制当前配置")
            }, null, true, null, s.`getLambda$_1920351001$app`(), c, 0, 1022)
            yi0.a({
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = clipboard.primaryClip
                // Only the first clip item is used, and an empty or missing clipboard passes an
                // empty string. importProfile returning null leads to the error toast.
                val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(context).toString() else ""
                val imported = AutoClickCoordinator.importProfile(text)
                toast(context, if (imported == null) "剪贴板中没有有效的配置" else "已导入：" + imported.name)
            }, null, true, null, s.`getLambda$_492412383$app`(), c, 0, 1022)
            yi0.a({
                AutoClickCoordinator.saveCurrentProfile()
                toast(context, "已保存当前配置")
            }, null, true, null, s.`getLambda$_2080284813$app`(), c, 0, 1022)
        }
        row {
            yi0.a({
                AutoClickCoordinator.newEmptyProfile()
                toast(context, "已新建空配置")
            }, null, true, null, s.`getLambda$1435105112$app`(), c, 0, 1022)
            yi0.a({
                // saveAsNewProfile returns the new profile, and its name goes into the toast.
                toast(context, "已保存为新配置：" + AutoClickCoordinator.saveAsNewProfile().name)
            }, null, true, null, s.`getLambda$_1307105905$app`(), c, 0, 1022)
        }
        s.`getLambda$_859101610$app`().invoke(zm0, c, 0)
        s.`getLambda$_531405427$app`().invoke(zm0, c, 0)
        LazyColumn(ip1.b(ov0.a, 1.0f), c) { scope ->
            scope as LazyListScope
            // An empty list shows a single placeholder item instead of cards.
            if (list.isEmpty()) {
                scope.item(s.`getLambda$1121902914$app`())
            } else {
                // Cards are keyed by profile id. The untyped elements are cast to AutoClickProfile
                // here, so anything else in the list throws.
                val keyFn: (Any?) -> Any? = { p -> (p as AutoClickProfile).id }
                scope.items(list.size, KeyByIndex(keyFn, list), ContentTypeByIndex(NullKeyProvider, list),
                    ProfileCardItem(list, 0xFFE8F5E9L, 0xFFF3F3F3L, profileState, editingProfileId, context,
                        editingProfileName, 0xFF2E7D32L, pendingDeleteId))
            }
        }
    }
}

/**
 * Shares the profile text through the system chooser, with the profile name as the subject.
 */
class ProfileHeaderAction(private val context: Context, private val item: AutoClickProfile) : () -> Any? {
    override fun invoke(): Any? {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, item.name)
            .putExtra(Intent.EXTRA_TEXT, AutoClickCoordinator.profileToText(item))
        val chooser = Intent.createChooser(send, "分享配置")
        // A non-Activity context needs NEW_TASK to start the chooser. A launch failure is shown in
        // a toast rather than thrown.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(chooser) }.onFailure { toast(context, "无法分享：" + it.message) }
        return Unit
    }
}

class ProfileHeaderSecondaryAction(private val context: Context, private val item: AutoClickProfile) : () -> Any? {
    override fun invoke(): Any? {
        // Prefers app-specific external storage and falls back to internal files when
        // getExternalFilesDir returns null because storage is unavailable.
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        // Each backslash, slash, colon, *, ?, quote, <, >, | or whitespace becomes _, one for one,
        // then -id.json is added; name a/b c with id 7 gives a_b_c-7.json.
        val file = File(dir, item.name.replace(Regex("[\\\\/:*?\"<>|\\s]"), "_") + "-" + item.id + ".json")
        // mkdirs and the write both run inside runCatching, so a write error is shown in a toast
        // with its message.
        runCatching { dir.mkdirs(); file.writeText(AutoClickCoordinator.profileToText(item)) }
            .onSuccess { toast(context, "已导出到 " + file.absolutePath) }
            .onFailure { toast(context, "导出失败：" + it.message) }
        return Unit
    }
}

/**
 * Toggles rename mode for one card. isEditingName is fixed when the action is built, so the toggle
 * direction comes from that composition.
 */
class EditNameToggleAction(
    private val isEditingName: Boolean,
    private val item: AutoClickProfile,
    private val editingIdState: MutableState<Any?>,
    private val editingNameState: MutableState<Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        // Starting a rename writes this profile's id and name, replacing any other card's rename.
        editingIdState.value = if (isEditingName) null else item.id
        editingNameState.value = if (isEditingName) "" else item.name
        return Unit
    }
}

/**
 * A null value becomes an empty string, which keeps the name state a String.
 */
class NameFieldChange(private val editingNameState: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        editingNameState.value = o?.toString() ?: ""
        return Unit
    }
}

/**
 * Commits the typed name. A name that is blank after trimming is refused, and rename mode stays
 * on.
 */
class SaveNameAction(
    private val item: AutoClickProfile,
    private val editingNameState: MutableState<Any?>,
    private val context: Context,
    private val editingIdState: MutableState<Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        val name = editingProfileNameValue(editingNameState).trim()
        if (name.isBlank()) {
            toast(context, "名称不能为空")
        } else {
            // Rename mode ends even when renameProfile returns false; only the toast differs.
            toast(context, if (AutoClickCoordinator.renameProfile(item.id, name)) "已重命名为：$name" else "重命名失败")
            editingIdState.value = null
            editingNameState.value = ""
        }
        return Unit
    }
}

class CancelEditAction(private val editingIdState: MutableState<Any?>, private val editingNameState: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        editingIdState.value = null
        editingNameState.value = ""
        return Unit
    }
}

/**
 * Clears any armed delete, then calls loadProfile with this profile's id and shows the result in a
 * toast.
 */
class DeleteConfirmAction(private val item: AutoClickProfile, private val context: Context, private val pendingDeleteIdState: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        pendingDeleteIdState.value = null
        toast(context, if (AutoClickCoordinator.loadProfile(item.id)) "已加载：" + item.name else "加载失败")
        return Unit
    }
}

/**
 * Clears any armed delete, asks the coordinator to refresh the saved list, and shows a toast.
 */
class DeleteCancelAction(private val item: AutoClickProfile, private val context: Context, private val pendingDeleteIdState: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        pendingDeleteIdState.value = null
        AutoClickCoordinator.refreshSavedProfiles()
        toast(context, "已刷新配置列表")
        return Unit
    }
}

/**
 * Two-tap delete: the first tap stores this id as pending, and a tap while pending clears it and
 * calls deleteProfile.
 */
class PendingDeleteAction(
    private val isPendingDelete: Boolean,
    private val item: AutoClickProfile,
    private val context: Context,
    private val pendingDeleteIdState: MutableState<Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        if (!isPendingDelete) {
            // Arming another card overwrites the single pending id, which disarms the previous
            // one.
            pendingDeleteIdState.value = item.id
        } else {
            pendingDeleteIdState.value = null
            toast(context, if (AutoClickCoordinator.deleteProfile(item.id)) "已删除：" + item.name else "删除失败")
        }
        return Unit
    }
}

/**
 * The label follows the same pending flag, so the armed card shows the confirm text. o1 must be
 * the composer.
 */
class PendingDeleteLabel(private val isPendingDelete: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        label(o1 as fr, if (isPendingDelete) "确认删除" else "删除")
        return Unit
    }
}
