/*
 * Builds the action-management screen for the profile held by AutoClickCoordinator, along with the
 * dialogs it opens. The screen shows a title row, run-mode and recording-mode choice rows, an add
 * button and a lazy list of point cards, and it redraws from the collected profile. Points change
 * only through coordinator calls (setRunMode, setRecordingMode, addPoint, movePoint, updatePoint).
 * showPointEditDialog offers only the fields the point's type uses and saves a copy of the point.
 */
package com.example.littleclicker.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import com.example.littleclicker.autoclick.AutoClickActionType
import com.example.littleclicker.autoclick.AutoClickCoordinator
import com.example.littleclicker.autoclick.AutoClickPoint
import com.example.littleclicker.autoclick.AutoClickProfile
import com.example.littleclicker.autoclick.AutoClickRecordingMode
import com.example.littleclicker.autoclick.AutoClickRunMode
import com.example.littleclicker.autoclick.getDisplayName
import com.example.littleclicker.autoclick.usesScreenCoordinates
import com.example.littleclicker.autoclick.usesTouchDuration
import unnamed.LazyColumn
import unnamed.LazyListScope
import unnamed.ao
import unnamed.ar
import unnamed.bo
import unnamed.c6
import unnamed.co
import unnamed.collectAsState
import unnamed.de
import unnamed.e50
import unnamed.ew
import unnamed.fillMaxSize
import unnamed.fr
import unnamed.il
import unnamed.ip1
import unnamed.lr
import unnamed.m2
import unnamed.m30
import unnamed.nh1
import unnamed.ov0
import unnamed.rv0
import unnamed.t50
import unnamed.um0
import unnamed.v42
import unnamed.wk0
import unnamed.xi0
import unnamed.yi0
import unnamed.zm0

/**
 * Throws ClassCastException if the collected value is not an AutoClickProfile.
 */
fun `ActionManageScreen$lambda$0`(state: State<Any?>): AutoClickProfile = state.value as AutoClickProfile

/** The action list of the current profile with its run parameters, add, move, edit and delete. */
fun ActionManageScreen(context: Context, onBack: () -> Any?, composer: fr) {
    val c = composer as lr
    val state = collectAsState(AutoClickCoordinator.profile, c)
    val profile = `ActionManageScreen$lambda$0`(state)
    val s = `ComposableSingletons$ActionManageScreenKt`.INSTANCE
    node(c, co.a(de(8f, true, m2(1)), m30.q, c, 6), ew.J(fillMaxSize(ov0.a), 16f)) {
        node(c, nh1.a(xi0.e, m30.p, c, 48), ip1.b(ov0.a, 1f)) {
            t50.a(onBack, null, false, 0L, 0f, 0f, 0f, s.`getLambda$_940065810$app`(), c, 100663296)
            e50.f("动作管理", null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, null, c, 1572864, 0, 262076)
        }
        s.`getLambda$1054432671$app`().invoke(zm0, c, 6)
        label(c, "运行模式：" + runModeName(profile.runMode))
        node(c, nh1.a(de(8f, true, m2(1)), m30.o, c, 6), ip1.b(ov0.a, 1f)) {
            // One button per mode, in declaration order. Only modes other than the current one can
            // be clicked, so a tap always changes the mode.
            for (mode in AutoClickRunMode.values()) choice(c, runModeName(mode), mode != profile.runMode) {
                AutoClickCoordinator.setRunMode(mode)
            }
        }
        label(c, "录制模式：" + recordingModeName(profile.recordingMode))
        node(c, nh1.a(de(8f, true, m2(1)), m30.o, c, 6), ip1.b(ov0.a, 1f)) {
            for (mode in AutoClickRecordingMode.values()) choice(c, recordingModeName(mode), mode != profile.recordingMode) {
                AutoClickCoordinator.setRecordingMode(mode)
            }
        }
        yi0.a({ chooseActionType(context) }, ip1.b(ov0.a, 1f), false, null,
            s.`getLambda$1275101225$app`(), c, 0, 1022)
        val points = profile.points
        // The placeholder shows only when the list is empty; the list below is still composed,
        // with zero items.
        if (points.isEmpty()) s.`getLambda$_574038150$app`().invoke(zm0, c, 6)
        s.`getLambda$111561304$app`().invoke(zm0, c, 6)
        // Items are keyed by point id, not by position, so a card keeps its identity when the
        // points are reordered.
        LazyColumn(ip1.b(ov0.a, 1f), c) { scope ->
            (scope as LazyListScope).items(points.size, IndexedItemKey({ _, p -> (p as AutoClickPoint).id }, points),
                IndexedItemContentType(points), PointCard(points, context, state))
        }
    }
}

/** Asks for the new action's type, then adds a point of that type. */
private fun chooseActionType(context: Context) {
    // The tapped row index i maps back to types[i] because the names are built from the same array
    // in the same order.
    val types = AutoClickActionType.values()
    AlertDialog.Builder(context).setTitle("选择动作类型")
        .setItems(types.map { it.getDisplayName() }.toTypedArray()) { _, i -> AutoClickCoordinator.addPoint(types[i]) }
        .show()
}

/** Card for points[index] holding its ActionPointItem. */
private class PointCard(private val points: List<AutoClickPoint>, private val context: Context, private val state: State<Any?>) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * index comes from items(points.size, ...), so it is always in range for the list captured at
     * construction.
     */
    fun invoke(scope: zm0, index: Int, composer: lr) {
        val item = ActionPointItem(points[index], index, context, state, 0xFFC62828L)
        ew.b(ip1.b(ov0.a, 1f), 16f, null, il.a(0xFFF3F6FAL, (composer.j(bo.a) as ao).d(), composer, 0, 0),
            c6.J(-1204717, item, composer), composer, 24630, 4)
    }

    /**
     * Adapts the untyped four-argument call: o is the scope, o1 is the index as a Number, o2 is
     * the composer, and o3 is ignored.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o as zm0, (o1 as Number).toInt(), o2 as lr)
        return Unit
    }
}

/**
 * Every mode other than RunOnce gets the loop label.
 */
internal fun runModeName(mode: AutoClickRunMode) = if (mode == AutoClickRunMode.RunOnce) "单次运行" else "循环运行"

internal fun recordingModeName(mode: AutoClickRecordingMode) =
    if (mode == AutoClickRecordingMode.RecordOnly) "仅录制" else "录制并执行"

/**
 * Inline, so children runs right here, after the policy and modifier are set and before c.p(true).
 */
private inline fun node(c: lr, policy: Any, modifier: rv0, children: () -> Unit) {
    c.Z()
    c.k(ar.b)
    v42.e(c, ar.e, policy)
    v42.e(c, ar.c, wk0.G(c, modifier))
    children()
    c.p(true)
}

private fun label(c: fr, text: String) =
    e50.f(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142)

/** A button for one choice; the current choice is shown disabled. */
private fun choice(c: lr, text: String, enabled: Boolean, onClick: () -> Unit) =
    yi0.a(onClick, um0(1f, true), enabled, null, c6.J(text.hashCode(), { _: Any?, comp: Any?, _: Any? ->
        label(comp as fr, text)
    }, c), c, 0, 1018)

/** Moves the point by one place (saved by the coordinator) and toasts; nothing happens at either end. */
fun movePointOrderAndSave(context: Context, point: AutoClickPoint, direction: Int, message: String) {
    // direction is passed to movePoint unchanged, and the toast appears only when movePoint
    // returns true.
    if (AutoClickCoordinator.movePoint(point.id, direction)) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Edits the fields the point's type uses; a value that is not a number is refused. */
fun showPointEditDialog(context: Context, point: AutoClickPoint) {
    val type = point.actionType
    val box = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 16, 48, 0) }
    // Keys are the hint strings, which are reused later as lookup keys. Insertion order keeps
    // validation in on-screen order.
    val fields = LinkedHashMap<String, EditText>()
    fun field(hint: String, value: Any) {
        fields[hint] = EditText(context).apply { this.hint = hint; setText(value.toString()); box.addView(this) }
    }
    if (type.usesScreenCoordinates) { field("X", point.x); field("Y", point.y) }
    // A swipe with no end point starts the form at x + 200 and the same y; for example, x = 100
    // shows 300.
    if (type == AutoClickActionType.Swipe) { field("终点X", point.endX ?: (point.x + 200)); field("终点Y", point.endY ?: point.y) }
    if (type.usesTouchDuration) field("触摸时长(ms)", point.touchDurationMs)
    // Always created, but added to the dialog and read only for TextClick.
    val retry = CheckBox(context).apply { text = "持续重试"; isChecked = point.continuousRetry }
    if (type == AutoClickActionType.TextClick) {
        field("目标文字", point.targetText)
        field("重试次数", point.textFindRetryCount)
        field("重试间隔(ms)", point.textFindRetryDelayMs)
        box.addView(retry)
    }
    field("延迟(ms)", point.delayMs)
    field("重复次数", point.repeatCount)
    val dialog = AlertDialog.Builder(context).setTitle("编辑动作 #${point.id}").setView(ScrollView(context).apply { addView(box) })
        .setPositiveButton("保存", null).setNegativeButton("取消", null).create()
    // Without an Activity there is no activity window to attach to, so the dialog is raised as an
    // application overlay.
    if (context !is Activity) dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
    dialog.show()
    // Setting the positive button's listener after show stops the dialog from closing on its own,
    // so bad input leaves it open. Only the dismiss call below closes it.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
        val n = HashMap<String, Long>()
        // Target text is free text, so it skips number parsing.
        for ((hint, edit) in fields) if (hint != "目标文字") {
            // Accepts 0..Int.MAX_VALUE after trimming, so "-5", "1.5" and an empty field are all
            // refused. The first bad field shows a toast and leaves the point unchanged.
            n[hint] = edit.text.toString().trim().toLongOrNull()?.takeIf { it in 0..Int.MAX_VALUE }
                ?: return@setOnClickListener Toast.makeText(context, "请输入有效的数字", Toast.LENGTH_SHORT).show()
        }
        // Target text and the retry box are read only for TextClick, the only type that adds them.
        val text = type == AutoClickActionType.TextClick
        // A key missing from n means the type had no such field, so the old value stays. Delay and
        // repeat count are always added, so getValue cannot fail, and the range check keeps toInt
        // from overflowing.
        AutoClickCoordinator.updatePoint(point.copy(
            x = n["X"]?.toInt() ?: point.x, y = n["Y"]?.toInt() ?: point.y,
            endX = n["终点X"]?.toInt() ?: point.endX, endY = n["终点Y"]?.toInt() ?: point.endY,
            touchDurationMs = n["触摸时长(ms)"] ?: point.touchDurationMs,
            delayMs = n.getValue("延迟(ms)"), repeatCount = n.getValue("重复次数").toInt(),
            targetText = if (text) fields.getValue("目标文字").text.toString().trim() else point.targetText,
            continuousRetry = if (text) retry.isChecked else point.continuousRetry,
            textFindRetryCount = n["重试次数"]?.toInt() ?: point.textFindRetryCount,
            textFindRetryDelayMs = n["重试间隔(ms)"] ?: point.textFindRetryDelayMs))
        Toast.makeText(context, "已保存动作 #${point.id}", Toast.LENGTH_SHORT).show()
        dialog.dismiss()
    }
}
