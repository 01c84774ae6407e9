/*
 * Builds the body of one profile card in a single pass, repeating the same emit sequence for the
 * outer column and for each row. Every click handler is a small action object kept in the
 * composer's slots. The value L returns is reused unless the key checks built from h and g report
 * a change, or the value is Composer.Empty; then a new instance is made and passed to g0. Keys
 * follow each handler's captures: item and context for most, plus isEditingName or isPendingDelete
 * where those flags are captured, and no keys for handlers holding only delegates.
 */
package com.example.littleclicker.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.example.littleclicker.autoclick.AutoClickProfile
import unnamed.ao
import unnamed.ar
import unnamed.bo
import unnamed.c6
import unnamed.co
import unnamed.de
import unnamed.e50
import unnamed.e60
import unnamed.ew
import unnamed.fr
import unnamed.go
import unnamed.ip1
import unnamed.kh1
import unnamed.lr
import unnamed.m2
import unnamed.m30
import unnamed.nh1
import unnamed.ov0
import unnamed.t50
import unnamed.um0
import unnamed.v42
import unnamed.wk0
import unnamed.xi0
import unnamed.yi0

/**
 * Body of one profile card: a header with the title and three actions, an optional name editor,
 * detail lines, a status line and the delete controls. State changes go through the three
 * MutableState delegates.
 */
internal class ProfileItemContent(
    private val isEditingName: Boolean,
    private val item: AutoClickProfile,
    private val context: Context,
    private val editingProfileIdDelegate: MutableState<Any?>,
    private val editingProfileNameDelegate: MutableState<Any?>,
    private val isActive: Boolean,
    private val successColor: Long,
    private val pendingDeleteIdDelegate: MutableState<Any?>
) : (Any?, Any?, Any?) -> Any? {

    fun invoke(scope: go, composerInterface: fr, changed: Int) {
        // m30.o is the alignment shared by the edit row and the button row.
        val rowAlignment = m30.o
        val composer = composerInterface as lr
        // The test is false only when the 0x11 bits equal 16: changed 16 or 48 skips to R, while
        // 0, 1 or 17 runs the body.
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            val modifier = ov0.a
            val columnModifier = ew.J(ip1.b(modifier, 1.0f), 14.0f)
            // The column passes 6.0f to de, where the edit row and the button row pass 8.0f.
            val columnArrangement = de(6.0f, true, m2(1))
            // Starts as successColor and is replaced only in the inactive branch of the status
            // row, so the active label keeps successColor.
            var statusColor = successColor
            val columnPolicy = co.a(columnArrangement, m30.q, composer, 6)
            // Every layout node below repeats this order: policy, hash of T, l(), wk0.G with its
            // modifier, then Z, then k or j0, then the setters.
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = wk0.G(composer, columnModifier)
            // One constructor and one set of ar setters serve the column and all four rows.
            val constructor = ar.b
            // emit the column layout node
            composer.Z()
            // S picks k(constructor) or j0; either way the same setter calls follow.
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = ar.e
            v42.e(composer, setMeasurePolicy, columnPolicy)
            val setLocals = ar.d
            v42.e(composer, setLocals, columnLocals)
            val setHash = ar.f
            // Here hash and reuse go through v42.b and v42.d; the later rows do both in one kh1.r
            // call with the same values.
            v42.b(composer, columnHash, setHash)
            val setReuse = ar.g
            v42.d(composer, setReuse)
            val setModifier = ar.c
            v42.e(composer, setModifier, columnMaterialized)

            val headerModifier = ip1.b(modifier, 1.0f)
            val headerAlignment = m30.p
            // The header passes xi0.e and m30.p with flag 48; the status row reuses m30.p with
            // xi0.i and flag 54.
            val headerPolicy = nh1.a(xi0.e, headerAlignment, composer, 48)
            val headerHash = composer.T.hashCode()
            val headerLocals = composer.l()
            val headerMaterialized = wk0.G(composer, headerModifier)
            composer.Z()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.j0()
            }
            v42.e(composer, setMeasurePolicy, headerPolicy)
            v42.e(composer, setLocals, headerLocals)
            kh1.r(headerHash, composer, setHash, composer, setReuse)
            v42.e(composer, setModifier, headerMaterialized)
            // While a name edit is open, the heading shows the fixed text 编辑配置名称 (edit
            // configuration name) instead of item.name.
            val title = if (isEditingName) "编辑配置名称" else item.name
            // The title gets um0(1.0f, true) and FontWeight.Bold; the three detail lines below
            // pass null for both.
            e50.f(title, um0(1.0f, true), 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262076)
            // The stored action is rebuilt when h reports a change in context or item, or when the
            // slot still holds the marker Composer.Empty. Otherwise the stored instance is reused.
            val firstHeaderInvalid = composer.h(context) or composer.h(item)
            var firstHeaderAction = composer.L()
            val empty = Composer.Empty
            if (firstHeaderInvalid || firstHeaderAction === empty) {
                firstHeaderAction = ProfileHeaderAction(context, item)
                composer.g0(firstHeaderAction)
            }
            // This singleton supplies the fixed content lambdas for every t50.a and yi0.a call
            // except the pending-delete button, whose content is built from isPendingDelete.
            val singletons = `ComposableSingletons$ConfigManageScreenKt`.INSTANCE
            t50.a(firstHeaderAction as () -> Any?, null, false, 0L, 0.0f, 0.0f, 0.0f, singletons.`getLambda$_569138014$app`(), composer, 100663296)
            // Uses the same keys as the first action but its own stored value, so each header
            // action is rebuilt on its own check.
            val secondHeaderInvalid = composer.h(context) or composer.h(item)
            var secondHeaderAction = composer.L()
            if (secondHeaderInvalid || secondHeaderAction === empty) {
                secondHeaderAction = ProfileHeaderSecondaryAction(context, item)
                composer.g0(secondHeaderAction)
            }
            t50.a(secondHeaderAction as () -> Any?, null, false, 0L, 0.0f, 0.0f, 0.0f, singletons.`getLambda$_1192641269$app`(), composer, 100663296)
            // Keyed on isEditingName through g and on item through h; EditNameToggleAction does
            // not capture context, so context is not checked.
            val editToggleInvalid = composer.g(isEditingName) or composer.h(item)
            var editToggleAction = composer.L()
            if (editToggleInvalid || editToggleAction === empty) {
                editToggleAction = EditNameToggleAction(isEditingName, item, editingProfileIdDelegate, editingProfileNameDelegate)
                composer.g0(editToggleAction)
            }
            t50.a(editToggleAction as () -> Any?, null, false, 0L, 0.0f, 0.0f, 0.0f, singletons.`getLambda$98829354$app`(), composer, 100663296)
            composer.p(true)

            // The name field and the save and cancel row are emitted only in edit mode; both
            // branches open with W under different numbers and share the p(false) after the if.
            if (isEditingName) {
                composer.W(219260429)
                // Read on every pass, so the field shows whatever the name delegate currently
                // holds.
                val editingName = editingProfileNameValue(editingProfileNameDelegate)
                val fieldModifier = ip1.b(modifier, 1.0f)
                // No key check: a new instance is made only when the slot holds Composer.Empty. It captures
                // only the name delegate.
                var onNameChange = composer.L()
                if (onNameChange === empty) {
                    onNameChange = NameFieldChange(editingProfileNameDelegate)
                    composer.g0(onNameChange)
                }
                // 配置名称 (configuration name) is the fixed text passed alongside the field's value
                // and change handler.
                e60.g(editingName, onNameChange as (Any?) -> Any?, fieldModifier, 0L, 0L, 0.0f, "配置名称", 0L, 0L, false, null, null, null,
                    true, 0, 0, null, null, null, composer, 1573296, 12582912, 16646072)
                val editRowModifier = ip1.b(modifier, 1.0f)
                val editRowPolicy = nh1.a(de(8.0f, true, m2(1)), rowAlignment, composer, 6)
                val editRowHash = composer.T.hashCode()
                val editRowLocals = composer.l()
                val editRowMaterialized = wk0.G(composer, editRowModifier)
                composer.Z()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.j0()
                }
                v42.e(composer, setMeasurePolicy, editRowPolicy)
                v42.e(composer, setLocals, editRowLocals)
                kh1.r(editRowHash, composer, setHash, composer, setReuse)
                v42.e(composer, setModifier, editRowMaterialized)
                // Checks item and context; the two delegates that SaveNameAction also holds are
                // not part of the key.
                val saveInvalid = composer.h(item) or composer.h(context)
                var onSaveName = composer.L()
                if (saveInvalid || onSaveName === empty) {
                    onSaveName = SaveNameAction(item, editingProfileNameDelegate, context, editingProfileIdDelegate)
                    composer.g0(onSaveName)
                }
                // Save and cancel both get um0(1.0f, true); they differ only in the fixed content
                // lambda and the int 0 versus 6.
                yi0.a(onSaveName as () -> Any?, um0(1.0f, true), false, null, singletons.`getLambda$_1161742823$app`(), composer, 0, 1020)
                // Cancel captures only the two delegates, so it is created only when the slot
                // holds Composer.Empty.
                var onCancelEdit = composer.L()
                if (onCancelEdit === empty) {
                    onCancelEdit = CancelEditAction(editingProfileIdDelegate, editingProfileNameDelegate)
                    composer.g0(onCancelEdit)
                }
                yi0.a(onCancelEdit as () -> Any?, um0(1.0f, true), false, null, singletons.`getLambda$_1159402814$app`(), composer, 6, 1020)
                composer.p(true)
            } else {
                composer.W(202255100)
            }
            composer.p(false)

            // Read through composer.j and cast to ao; its c() value colors the three detail lines
            // and the inactive status text.
            val colorSchemeLocal = bo.a
            // Example: id p1 with three points yields "id: p1" and "点位数：3" (point count);
            // updatedAt goes through formatDateTime before it is shown.
            e50.f("id: " + item.id, null, (composer.j(colorSchemeLocal) as ao).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
            e50.f("更新时间：" + formatDateTime(item.updatedAt), null,
                (composer.j(colorSchemeLocal) as ao).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
            e50.f("点位数：" + item.points.size, null, (composer.j(colorSchemeLocal) as ao).c(), 0L, null,
                0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)

            val statusRowModifier = ip1.b(modifier, 1.0f)
            val statusRowPolicy = nh1.a(xi0.i, headerAlignment, composer, 54)
            val statusRowHash = composer.T.hashCode()
            val statusRowLocals = composer.l()
            val statusRowMaterialized = wk0.G(composer, statusRowModifier)
            composer.Z()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.j0()
            }
            v42.e(composer, setMeasurePolicy, statusRowPolicy)
            v42.e(composer, setLocals, statusRowLocals)
            kh1.r(statusRowHash, composer, setHash, composer, setReuse)
            v42.e(composer, setModifier, statusRowMaterialized)
            // When active, the text is 当前使用中 (in use) in successColor; otherwise it is 未加载 (not
            // loaded) in the ao.c() color.
            val statusText = if (isActive) "当前使用中" else "未加载"
            // Each branch opens W with its own number and ends with p(false), whether or not it
            // changes statusColor.
            if (isActive) {
                composer.W(597702295)
                composer.p(false)
            } else {
                composer.W(597703614)
                statusColor = (composer.j(colorSchemeLocal) as ao).c()
                composer.p(false)
            }
            e50.f(statusText, null, statusColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)

            // The button row passes the bare modifier to wk0.G, not the ip1.b(modifier, 1.0f) form
            // the other rows use.
            val buttonRowPolicy = nh1.a(de(8.0f, true, m2(1)), rowAlignment, composer, 6)
            val buttonRowHash = composer.T.hashCode()
            val buttonRowLocals = composer.l()
            val buttonRowMaterialized = wk0.G(composer, modifier)
            composer.Z()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.j0()
            }
            v42.e(composer, setMeasurePolicy, buttonRowPolicy)
            v42.e(composer, setLocals, buttonRowLocals)
            kh1.r(buttonRowHash, composer, setHash, composer, setReuse)
            v42.e(composer, setModifier, buttonRowMaterialized)
            // DeleteConfirmAction captures item, context and the pending-delete delegate; only
            // item and context are checked.
            val confirmInvalid = composer.h(item) or composer.h(context)
            var deleteConfirm = composer.L()
            if (confirmInvalid || deleteConfirm === empty) {
                deleteConfirm = DeleteConfirmAction(item, context, pendingDeleteIdDelegate)
                composer.g0(deleteConfirm)
            }
            // The third argument is !isActive, so it is false on the card of the profile in use.
            yi0.a(deleteConfirm as () -> Any?, null, !isActive, null, singletons.`getLambda$_351833511$app`(), composer, 0, 1018)
            // Uses the same keys as the confirm action but its own stored value.
            val cancelInvalid = composer.h(item) or composer.h(context)
            var deleteCancel = composer.L()
            if (cancelInvalid || deleteCancel === empty) {
                deleteCancel = DeleteCancelAction(item, context, pendingDeleteIdDelegate)
                composer.g0(deleteCancel)
            }
            yi0.a(deleteCancel as () -> Any?, null, false, null, singletons.`getLambda$409428034$app`(), composer, 0, 1022)
            // True only when the pending-delete id read from the delegate equals this item's id;
            // for example, pending id p1 gives true on card p1 and false on card p2.
            val isPendingDelete = pendingDeleteIdValue(pendingDeleteIdDelegate) == item.id
            // Unlike the other delete handlers, this one also keys on isPendingDelete through g,
            // so a flip of the flag yields a new PendingDeleteAction.
            val pendingInvalid = composer.g(isPendingDelete) or composer.h(item) or composer.h(context)
            var pendingDelete = composer.L()
            if (pendingInvalid || pendingDelete === empty) {
                pendingDelete = PendingDeleteAction(isPendingDelete, item, context, pendingDeleteIdDelegate)
                composer.g0(pendingDelete)
            }
            // Content comes from c6.J over PendingDeleteLabel(isPendingDelete) instead of a fixed
            // singleton lambda.
            yi0.a(pendingDelete as () -> Any?, null, false, null,
                c6.J(-457093791, PendingDeleteLabel(isPendingDelete), composer), composer, 0,
                1022)
            // Z and p(true) each run five times in this method. The header and edit row are
            // matched earlier, and these three calls match the status row, the button row and the
            // column, whose Z calls have no earlier p(true).
            composer.p(true)
            composer.p(true)
            composer.p(true)
            return
        }
        // Reached only when O returns false; none of the nodes or handlers above are built on this
        // path.
        composer.R()
    }

    /**
     * Generic entry point: it casts the three arguments and returns Unit. A wrong argument type
     * throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        invoke(o as go, o1 as fr, (o2 as Number).toInt())
        return Unit
    }
}
