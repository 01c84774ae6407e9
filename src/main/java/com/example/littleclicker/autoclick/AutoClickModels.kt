/*
 * Immutable data for profiles, their actions, and recording and run state, which the coordinator
 * changes only by copying. Only Click and Swipe use screen coordinates and touch duration. endX
 * and endY matter only for swipes, and the text fields only for text clicks.
 */
package com.example.littleclicker.autoclick

/**
 * delayMs is the wait before each execution of the action. textFindRetryCount counts extra
 * searches after the first, spaced by textFindRetryDelayMs, unless continuousRetry keeps
 * searching.
 */
data class AutoClickPoint(
    val id: Int,
    val actionType: AutoClickActionType = AutoClickActionType.Click,
    val x: Int = 0,
    val y: Int = 0,
    val endX: Int? = null,
    val endY: Int? = null,
    val delayMs: Long = 500L,
    val touchDurationMs: Long = 50L,
    val repeatCount: Int = 1,
    val targetText: String = "",
    val continuousRetry: Boolean = false,
    val textFindRetryCount: Int = 3,
    val textFindRetryDelayMs: Long = 500L
)

data class AutoClickProfile(
    val id: String,
    val name: String,
    val updatedAt: Long,
    val points: List<AutoClickPoint> = emptyList(),
    val recordingMode: AutoClickRecordingMode = AutoClickRecordingMode.RecordOnly,
    val runMode: AutoClickRunMode = AutoClickRunMode.RunOnce
)

data class AutoClickRecordingState(val isRecording: Boolean = false, val recordedCount: Int = 0)

/**
 * scheduledStartAtMs is on the NTP-corrected clock. It is set when a timed start is scheduled and
 * cleared when that start fires.
 */
data class AutoClickRuntime(
    val runState: AutoClickRunState = AutoClickRunState.Idle,
    val message: String = "",
    val scheduledStartAtMs: Long? = null
)

fun AutoClickActionType.getDisplayName(): String = when (this) {
    AutoClickActionType.Click -> "点击"
    AutoClickActionType.Swipe -> "滑动"
    AutoClickActionType.Home -> "主页"
    AutoClickActionType.Back -> "返回"
    AutoClickActionType.Recents -> "最近任务"
    AutoClickActionType.TextClick -> "文字点击"
}

/**
 * True only for Click and Swipe; usesTouchDuration follows the same set.
 */
val AutoClickActionType.usesScreenCoordinates: Boolean
    get() = this == AutoClickActionType.Click || this == AutoClickActionType.Swipe

val AutoClickActionType.usesTouchDuration: Boolean
    get() = usesScreenCoordinates
