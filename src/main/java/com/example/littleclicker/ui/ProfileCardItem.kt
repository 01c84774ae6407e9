/*
 * Builds one profile card for the entry at a given index. The int-typed invoke first computes a
 * dirty mask from changed, then either skips straight to R or draws the card. To draw it, it casts
 * items[index] to AutoClickProfile, derives isActive and isEditingName by comparing ids, and picks
 * the container color from isActive. It then hands ew.b a body made by ProfileItemContent from the
 * same captured delegates and colors. The four-argument invoke only casts its arguments and
 * forwards them.
 */
package com.example.littleclicker.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.example.littleclicker.autoclick.AutoClickProfile
import unnamed.ao
import unnamed.bo
import unnamed.c6
import unnamed.ew
import unnamed.fr
import unnamed.il
import unnamed.ip1
import unnamed.lr
import unnamed.ov0
import unnamed.zm0

class ProfileCardItem(
    private val items: List<*>,
    private val activeCardColor: Long,
    private val cardContainerColor: Long,
    private val profileDelegate: State<Any?>,
    private val editingProfileIdDelegate: MutableState<Any?>,
    private val context: Context,
    private val editingProfileNameDelegate: MutableState<Any?>,
    private val successColor: Long,
    private val pendingDeleteIdDelegate: MutableState<Any?>
) : (Any?, Any?, Any?, Any?) -> Any? {
    fun invoke(scope: zm0, index: Int, composerInterface: fr, changed: Int) {
        var dirty: Int
        // Bit 2 or 4 is added only when changed has neither bit of 6 set, chosen by f(scope); bit
        // 16 or 32 follows the same rule for the 0x30 bits, chosen by d(index).
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composerInterface as lr).f(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composerInterface as lr).d(index)) 32 else 16)
        }
        val composer = composerInterface as lr
        // Example: changed 0 with f and d both false gives dirty 18; 18 and 0x93 is 18, not 146,
        // so the second argument is true. With changed 146, dirty stays 146 and the argument is
        // false.
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            // An entry that is not an AutoClickProfile throws ClassCastException, and an
            // out-of-range index throws before W is called.
            val item = items[index] as AutoClickProfile
            composer.W(1310166619)
            // Only the card whose id equals the current profile's id gets activeCardColor, and the
            // same flag is passed on as isActive.
            val isActive = item.id == currentProfile(profileDelegate).id
            // Compares the editing-profile id value with item.id; the result switches the body
            // into edit mode.
            val isEditingName = editingProfileIdValue(editingProfileIdDelegate) == item.id
            val modifier = ip1.b(ov0.a, 1.0f)
            ew.b(
                modifier,
                20.0f,
                null,
                il.a(if (isActive) activeCardColor else cardContainerColor, (composer.j(bo.a) as ao).d(), composer, 0, 0),
                c6.J(
                    1884282844,
                    ProfileItemContent(
                        isEditingName, item, context,
                        editingProfileIdDelegate, editingProfileNameDelegate, isActive, successColor,
                        pendingDeleteIdDelegate
                    ),
                    composer
                ),
                composer,
                24630,
                4
            )
            // Pairs with the W(1310166619) call above; R is reached only when O returns false.
            composer.p(false)
            return
        }
        composer.R()
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o as zm0, (o1 as Number).toInt(), o2 as fr, (o3 as Number).toInt())
        return Unit
    }
}
