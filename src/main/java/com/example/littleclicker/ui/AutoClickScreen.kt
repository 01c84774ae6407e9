/*
 * Builds the main screen: permission status rows, a root shortcut for turning on the accessibility
 * service, and sections for run settings, profile management, scheduled start and NTP time sync.
 * Screen state lives in top-level mutable states, so every composition shares it and it survives
 * leaving the screen. Permissions are re-read on each resume. NTP sync and the root command run on
 * background threads and post their results back through onMain.
 */
package com.example.littleclicker.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.example.littleclicker.autoclick.AutoClickCoordinator
import com.example.littleclicker.autoclick.AutoClickProfile
import com.example.littleclicker.autoclick.AutoClickRunState
import com.example.littleclicker.autoclick.AutoClickRuntime
import com.example.littleclicker.autoclick.NtpTime
import com.example.littleclicker.service.AutoClickAccessibilityService
import com.example.littleclicker.service.FloatingWindowService
import unnamed.*

private const val NTP_KEY = "ntp_server"
/**
 * First is the overlay permission and second is the accessibility service, as filled in by
 * refreshPermissions.
 */
private val permissionState = mutableStateOf(false to false)
private val startTimeState = mutableStateOf("")
/**
 * Null until AutoClickScreen first loads the saved server. field casts the value to String, so
 * that load must happen first.
 */
private val ntpServerState = mutableStateOf(null)
private val ntpStatusState = mutableStateOf("")

private fun prefs(context: Context) = context.getSharedPreferences("auto_click", Context.MODE_PRIVATE)

private fun toast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

private fun onMain(block: () -> Unit) = Handler(Looper.getMainLooper()).post(block)

/**
 * NEW_TASK lets a non-Activity context start the activity. runCatching silently drops any failure,
 * such as no activity to handle the action.
 */
private fun openSettings(context: Context, action: String, uri: Uri? = null) {
    runCatching { context.startActivity(Intent(action, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

private fun openOverlaySettings(context: Context) =
    openSettings(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))

private fun component(context: Context) = ComponentName(context, AutoClickAccessibilityService::class.java)

private fun refreshPermissions(context: Context) {
    // A missing setting becomes an empty string.
    val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES).orEmpty()
    // Counts as on if any colon-separated entry names this service or the service reports a
    // connection. Malformed entries unflatten to null and never match.
    val service = enabled.split(':').any { ComponentName.unflattenFromString(it) == component(context) } ||
        AutoClickAccessibilityService.connected() != null
    val granted = Settings.canDrawOverlays(context) to service
    // Writes only when the result changed, so an unchanged check leaves the state alone.
    if (permissionState.value != granted) permissionState.value = granted
}

/**
 * Runs on a new thread because su and waitFor block until the command ends.
 */
private fun enableAccessibilityByRoot(context: Context) = Thread {
    fun su(command: String): String? {
        val process = Runtime.getRuntime().exec(arrayOf("su", "-c", command))
        process.outputStream.close()
        // stderr is read fully before waitFor. Exit 0 gives null; otherwise the result is the
        // trimmed stderr or, when that is empty, the exit code message, e.g. 退出码 1.
        val error = process.errorStream.bufferedReader().readText().trim()
        return if (process.waitFor() == 0) null else error.ifEmpty { "退出码 " + process.exitValue() }
    }
    val result = try {
        // The other enabled services stay on: this service is added to the list, not put in its place.
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES).orEmpty()
        // Splitting an empty setting yields one empty entry, which is filtered out, so the list
        // then holds only this service. Any existing copy is dropped before appending, so the
        // service never appears twice.
        val services = enabled.split(':').filter { it.isNotEmpty() && ComponentName.unflattenFromString(it) != component(context) } +
            component(context).flattenToString()
        // su returns null on success, so the second command runs only when the first succeeded,
        // and error holds the first failure.
        val error = su("settings put secure enabled_accessibility_services '" + services.joinToString(":") + "'")
            ?: su("settings put secure accessibility_enabled 1")
        RootAccessibilityEnableResult(error == null, if (error == null) "ROOT 开启无障碍成功" else "ROOT 开启失败：$error")
    } catch (e: Exception) {
        // Covers exec itself failing, for example when no su binary exists.
        RootAccessibilityEnableResult(false, "ROOT 开启失败：" + (e.message ?: e))
    }
    // The toast and the state write need the main thread, so both are posted.
    onMain { toast(context, result.message); refreshPermissions(context) }
}.start()

private inline fun node(c: lr, row: Boolean, modifier: rv0 = ip1.b(ov0.a, 1f), body: () -> Unit) {
    c.Z()
    c.k(ar.b)
    val arrangement = de(8f, true, m2(1))
    v42.e(c, ar.e, if (row) nh1.a(arrangement, m30.p, c, 6) else co.a(arrangement, m30.q, c, 6))
    v42.e(c, ar.c, modifier)
    body()
    c.p(true)
}

/**
 * The final argument drops by 4 when a colour is given and by 64 for bold; with both it is 262142
 * - 4 - 64 = 262074.
 */
private fun label(c: lr, text: String, color: Long = 0L, bold: Boolean = false) = e50.f(text, null, color, 0L,
    if (bold) FontWeight.Bold else null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0,
    262142 - (if (color != 0L) 4 else 0) - (if (bold) 64 else 0))

private fun button(c: lr, text: String, onClick: () -> Unit) = yi0.a(onClick, null, false, null,
    c6.J(text.hashCode(), { _: Any?, composer: Any?, _: Any? -> label(composer as lr, text) }, c), c, 0, 1022)

/**
 * Edits write straight back into state. The current value must be a String, or the cast fails.
 */
private fun field(c: lr, state: MutableState<Any?>, hint: String) = e60.g(state.value as String, { state.value = it; Unit },
    ip1.b(ov0.a, 1f), 0L, 0L, 0f, hint, 0L, 0L, false, null, null, null, true, 0, 0, null, null, null, c, 1573296, 12582912, 16646072)

fun AutoClickScreen(context: Context, lifecycleOwner: LifecycleOwner, onOpenActions: () -> Any?, onOpenConfigs: () -> Any?, composer: fr) {
    val c = composer as lr
    // Loaded once per process, falling back to the built-in server name, because the state is
    // top-level.
    if (ntpServerState.value == null) ntpServerState.value = prefs(context).getString(NTP_KEY, "ntp.aliyun.com")
    DisposableEffect(lifecycleOwner, {
        // Re-checks on every ON_RESUME, which covers coming back from the settings screens. The
        // direct call below covers the first show.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) refreshPermissions(context) }
        lifecycleOwner.lifecycle.addObserver(observer)
        refreshPermissions(context)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }, c)
    val profile = collectAsState(AutoClickCoordinator.profile, c).value as AutoClickProfile
    val runtime = collectAsState(AutoClickCoordinator.runtime, c).value as AutoClickRuntime
    @Suppress("UNCHECKED_CAST") val granted = permissionState.value as Pair<Boolean, Boolean>
    val muted = (c.j(bo.a) as ao).c()
    val singletons = `ComposableSingletons$AutoClickScreenKt`.INSTANCE
    node(c, false, ew.J(ip1.b(ov0.a, 1f), 16f)) {
        for (status in listOf(
            PermissionStatus("悬浮窗权限", "显示悬浮窗和定时窗口", granted.first, { openOverlaySettings(context) }),
            PermissionStatus("无障碍服务", "执行点击、滑动和全局操作", granted.second,
                { openSettings(context, Settings.ACTION_ACCESSIBILITY_SETTINGS) })
        )) node(c, true) {
            node(c, false, um0(1f, true)) {
                label(c, status.title, bold = true)
                label(c, status.description, muted)
            }
            label(c, if (status.granted) "已授权" else "未授权", if (status.granted) 0xFF2E7D32L else 0xFFC62828L)
            button(c, "去设置") { status.onClick.invoke() }
        }
        button(c, "ROOT 开启无障碍") { enableAccessibilityByRoot(context) }
        // Each pair is drawn in list order: a shared singleton lambda, then the header inside a
        // row, then the section body.
        for ((header, section) in listOf<Pair<(Any?, Any?, Any?) -> Any?, () -> Unit>>(
            singletons.`getLambda$_1870023579$app`() to {
                label(c, "运行模式：" + runModeName(profile.runMode))
                label(c, "录制模式：" + recordingModeName(profile.recordingMode))
                node(c, true) {
                    button(c, "动作管理") { onOpenActions.invoke() }
                    button(c, "打开悬浮窗") {
                        // Without overlay permission the service is not started; the user is sent
                        // to the permission page instead.
                        if (Settings.canDrawOverlays(context)) context.startService(Intent(context, FloatingWindowService::class.java))
                        else {
                            toast(context, "请先授予悬浮窗权限")
                            openOverlaySettings(context)
                        }
                    }
                }
            },
            singletons.`getLambda$_430238130$app`() to {
                label(c, "当前配置：" + profile.name)
                button(c, "打开配置管理") { onOpenConfigs.invoke() }
            },
            singletons.`getLambda$_1198596054$app`() to {
                field(c, startTimeState, "开始时间 (HH:mm:ss)")
                node(c, true) {
                    button(c, "开始定时") {
                        // nextOccurrence returns null for text it cannot parse, and that case only
                        // shows the expected format.
                        val at = NtpTime.nextOccurrence(startTimeState.value as String)
                        if (at == null) toast(context, "时间格式应为 HH:mm:ss")
                        else {
                            NtpTime.schedule(context, at)
                            toast(context, "将于 " + NtpTime.format(at) + " 开始")
                        }
                    }
                    button(c, "取消定时") { NtpTime.cancel() }
                }
                val at = runtime.scheduledStartAtMs
                // Shows the time only when the state is Scheduled and a time exists; otherwise it
                // shows the run state's name.
                label(c, if (runtime.runState == AutoClickRunState.Scheduled && at != null) "已定时：" + NtpTime.format(at)
                    else "未定时（运行状态：" + runtime.runState.name + "）", muted)
            },
            singletons.`getLambda$_188256173$app`() to {
                field(c, ntpServerState, "NTP 服务器")
                node(c, true) {
                    button(c, "保存") {
                        // Stores the trimmed text, while the field keeps what was typed.
                        prefs(context).edit().putString(NTP_KEY, (ntpServerState.value as String).trim()).apply()
                        toast(context, "已保存")
                    }
                    button(c, "同步时间") {
                        val server = (ntpServerState.value as String).trim()
                        ntpStatusState.value = "同步中…"
                        Thread {
                            // The network call stays off the main thread, and any exception
                            // becomes the status text instead of escaping the thread.
                            val text = try {
                                "时间偏移：" + NtpTime.sync(server) + " ms"
                            } catch (e: Exception) {
                                "同步失败：" + (e.message ?: e)
                            }
                            onMain { ntpStatusState.value = text }
                        }.start()
                    }
                }
                // Hidden until the first sync, because the status starts empty.
                if ((ntpStatusState.value as String).isNotEmpty()) label(c, ntpStatusState.value as String, muted)
            }
        )) {
            singletons.`getLambda$_1629897512$app`().invoke(zm0, c, 0)
            node(c, true) { header.invoke(ph1, c, 0) }
            section()
        }
    }
}
