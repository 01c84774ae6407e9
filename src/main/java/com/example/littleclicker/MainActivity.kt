/*
 * Hosts the app's screens behind a one-time agreement dialog. The dialog cannot be cancelled, and
 * the content view is built only after acceptance has been stored. That view's body picks one of
 * three screens from the screen state. The activity is also its own LifecycleOwner: it forwards
 * resume and pause into a registry, so the screens it passes itself to can observe those events.
 * Back returns to the main screen before it leaves the app.
 */
package com.example.littleclicker

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.example.littleclicker.agreement.UserAgreementStore
import com.example.littleclicker.autoclick.AutoClickCoordinator
import com.example.littleclicker.ui.ActionManageScreen
import com.example.littleclicker.ui.AutoClickScreen
import com.example.littleclicker.ui.ConfigManageScreen
import unnamed.FailureResult
import unnamed.cr
import unnamed.mutableStateOf

class MainActivity : Activity(), LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val screen = mutableStateOf(SCREEN_MAIN)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the agreement check, so the coordinator has its files directory loaded
        // whichever branch follows. Repeated calls with the same directory return early and keep
        // the existing state.
        AutoClickCoordinator.init(this)
        if (UserAgreementStore.INSTANCE.isAccepted(this)) showContent() else showAgreement()
    }

    private fun showAgreement() {
        AlertDialog.Builder(this)
            .setTitle("用户协议")
            .setMessage("本应用通过悬浮窗和无障碍服务录制并模拟点击、滑动等操作，所有配置只保存在本机。继续使用即表示你同意本协议。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                val result = UserAgreementStore.INSTANCE.markAccepted_IoAF18A(this)
                // A failed save finishes the activity instead of showing content, so the dialog is
                // shown again on the next launch.
                if (result is FailureResult) {
                    Toast.makeText(this, "保存失败：" + result.exception.message, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    showContent()
                }
            }
            .setNegativeButton("不同意") { _, _ -> finish() }
            .show()
    }

    private fun showContent() {
        val view = cr(this)
        // The two sub-screens get this callback to return to main, while the main screen gets
        // setters that open the other two.
        val toMain = { screen.value = SCREEN_MAIN }
        view.setContent { composer, _ ->
            when (screen.value) {
                SCREEN_ACTIONS -> ActionManageScreen(this, toMain, composer as unnamed.fr)
                SCREEN_CONFIGS -> ConfigManageScreen(this, toMain, composer as unnamed.fr)
                else -> AutoClickScreen(this, this, { screen.value = SCREEN_ACTIONS },
                    { screen.value = SCREEN_CONFIGS }, composer as unnamed.fr)
            }
        }
        setContentView(view)
    }

    override fun onResume() {
        super.onResume()
        // The registry only ever hears resume and pause here. Create, start and stop are never
        // sent to it, so observers see nothing but these two events.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // From a sub-screen, Back switches to main instead of closing. Only on main does it fall
        // through to the default behaviour.
        if (screen.value != SCREEN_MAIN) screen.value = SCREEN_MAIN else super.onBackPressed()
    }

    private companion object {
        const val SCREEN_MAIN = "main"
        const val SCREEN_ACTIONS = "actions"
        const val SCREEN_CONFIGS = "configs"
    }
}
