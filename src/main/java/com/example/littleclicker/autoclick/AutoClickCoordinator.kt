/*
 * Holds the single profile being edited, plus recording and run state, as state flows, and
 * persists profiles as JSON under the files directory. Every point or setting change goes through
 * edit. Edit stamps updatedAt and rewrites current_profile.json. Only when the profile already has
 * a file under profiles/ does it rewrite that file too and refresh the saved list. init must run
 * first, because writes do nothing while the directory is null. Recording appends points whose
 * delays come from touch timestamps, and import and export share the same JSON text format.
 */
package com.example.littleclicker.autoclick

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID

object AutoClickCoordinator {
    private var dir: File? = null
    /**
     * Until init runs, this flow holds an unsaved default profile, which init replaces with the
     * stored or a fresh one.
     */
    private val _profile = MutableStateFlow(AutoClickProfile(UUID.randomUUID().toString().take(8), "默认配置", now()))
    private val _recording = MutableStateFlow(AutoClickRecordingState())
    private val _runtime = MutableStateFlow(AutoClickRuntime())
    private val _saved = MutableStateFlow(emptyList<AutoClickProfile>())
    /**
     * End time of the previous recorded touch; null means the next recorded action is the first of
     * the session.
     */
    private var lastRecordedEndMs: Long? = null
    val profile: StateFlow<AutoClickProfile> = _profile.asStateFlow()
    val recording: StateFlow<AutoClickRecordingState> = _recording.asStateFlow()
    val runtime: StateFlow<AutoClickRuntime> = _runtime.asStateFlow()
    val savedProfiles: StateFlow<List<AutoClickProfile>> = _saved.asStateFlow()

    fun init(context: Context) = init(context.filesDir)

    @Synchronized
    fun init(filesDir: File) {
        // The same directory means already initialised, so the activity and both services can each
        // call this without resetting anything. A different directory resets recording and runtime
        // state and reloads from disk.
        if (dir?.absoluteFile == filesDir.absoluteFile) return
        dir = filesDir
        _recording.value = AutoClickRecordingState()
        _runtime.value = AutoClickRuntime()
        // A missing or unreadable current file yields a fresh default profile, and setCurrent
        // writes it back immediately.
        setCurrent(read(File(filesDir, "current_profile.json")) ?: AutoClickProfile(newId(), "默认配置", now()))
        refreshSavedProfiles()
    }

    fun startRecording() {
        // Clearing the end time makes the first action of this session take the default delay.
        lastRecordedEndMs = null
        _recording.value = AutoClickRecordingState(true, 0)
    }

    fun stopRecording() = _recording.update { it.copy(isRecording = false) }

    @Synchronized
    fun addRecordedAction(
        actionType: AutoClickActionType, x: Int, y: Int, targetX: Int?, targetY: Int?,
        touchDurationMs: Long, anchorTimestamp: Long
    ): AutoClickPoint? {
        if (!_recording.value.isRecording) return null
        val swipe = actionType == AutoClickActionType.Swipe
        // The first action keeps the default delay; each later one waits the gap since the previous touch ended.
        val delayMs = lastRecordedEndMs?.let { (anchorTimestamp - it).coerceAtLeast(0L) } ?: AutoClickPoint(0).delayMs
        // Example: a touch anchored at 1000 that lasts 80 ends at 1080. A next touch anchored at
        // 1500 then gets a delay of 420, and an anchor before 1080 clamps to 0.
        lastRecordedEndMs = anchorTimestamp + touchDurationMs
        // End coordinates are kept only for swipes; every other type stores null.
        val point = AutoClickPoint(nextPointId(), actionType, x, y, targetX.takeIf { swipe }, targetY.takeIf { swipe },
            delayMs, touchDurationMs)
        edit { it.copy(points = it.points + point) }
        _recording.update { it.copy(recordedCount = it.recordedCount + 1) }
        return point
    }

    @Synchronized
    fun addPoint(actionType: AutoClickActionType = AutoClickActionType.Click): AutoClickPoint =
        AutoClickPoint(nextPointId(), actionType).also { p -> edit { it.copy(points = it.points + p) } }

    @Synchronized
    fun updatePoint(point: AutoClickPoint) {
        if (_profile.value.points.any { it.id == point.id })
            edit { p -> p.copy(points = p.points.map { if (it.id == point.id) point else it }) }
    }

    @Synchronized
    fun removePoint(id: Int) {
        if (_profile.value.points.any { it.id == id }) edit { p -> p.copy(points = p.points.filter { it.id != id }) }
    }

    @Synchronized
    fun movePoint(id: Int, direction: Int): Boolean {
        val points = _profile.value.points.toMutableList()
        val i = points.indexOfFirst { it.id == id }
        val j = i + direction
        // direction is an index offset: -1 swaps with the previous point and 1 with the next. An
        // unknown id, an out-of-range target or 0 returns false without editing.
        if (i < 0 || j !in points.indices || j == i) return false
        // Swaps the two entries in place, with also holding the old value of slot i.
        points[i] = points[j].also { points[j] = points[i] }
        edit { it.copy(points = points) }
        return true
    }

    fun setRunMode(mode: AutoClickRunMode) = edit { it.copy(runMode = mode) }

    fun setRecordingMode(mode: AutoClickRecordingMode) = edit { it.copy(recordingMode = mode) }

    fun updateRuntime(transform: (AutoClickRuntime) -> AutoClickRuntime) = _runtime.update(transform)

    fun refreshSavedProfiles() {
        // Without a directory the list is left unchanged. Unparsable files are dropped, and the
        // rest are ordered newest first by updatedAt.
        _saved.value = File(dir ?: return, "profiles").listFiles { f -> f.name.endsWith(".json") }
            ?.mapNotNull(::read)?.sortedByDescending { it.updatedAt } ?: emptyList()
    }

    @Synchronized
    fun saveCurrentProfile() = store(_profile.value)

    @Synchronized
    fun saveAsNewProfile(): AutoClickProfile = _profile.value.let {
        // The copy gets a new id, a suffixed name and a new timestamp. It is stored and becomes
        // current, so later edits go to the copy rather than the source.
        it.copy(id = newId(), name = it.name + " 副本", updatedAt = now())
    }.also { store(it); setCurrent(it) }

    @Synchronized
    fun newEmptyProfile(): AutoClickProfile =
        AutoClickProfile(newId(), "新配置", now()).also { store(it); setCurrent(it) }

    @Synchronized
    fun loadProfile(id: String): Boolean {
        // A missing or unparsable file returns false and leaves the current profile untouched.
        setCurrent(read(profileFile(id)) ?: return false)
        return true
    }

    @Synchronized
    fun renameProfile(id: String, name: String): Boolean {
        if (name.isBlank()) return false
        val saved = read(profileFile(id)) ?: return false
        // The saved file is renamed even when it is not current. The in-memory profile is renamed
        // only when the ids match, through edit, which stores it again.
        store(saved.copy(name = name.trim(), updatedAt = now()))
        if (_profile.value.id == id) edit { it.copy(name = name.trim()) }
        return true
    }

    @Synchronized
    fun deleteProfile(id: String): Boolean = profileFile(id).delete().also { refreshSavedProfiles() }

    fun profileToText(profile: AutoClickProfile): String = JSONObject().apply {
        put("id", profile.id)
        put("name", profile.name)
        put("updatedAt", profile.updatedAt)
        put("recordingMode", profile.recordingMode.name)
        put("runMode", profile.runMode.name)
        // Null swipe ends are written as JSON null, so profileFromText reads them back as null
        // through isNull.
        put("points", JSONArray(profile.points.map { p ->
            JSONObject().put("id", p.id).put("actionType", p.actionType.name).put("x", p.x).put("y", p.y)
                .put("endX", p.endX ?: JSONObject.NULL).put("endY", p.endY ?: JSONObject.NULL)
                .put("delayMs", p.delayMs).put("touchDurationMs", p.touchDurationMs).put("repeatCount", p.repeatCount)
                .put("targetText", p.targetText).put("continuousRetry", p.continuousRetry)
                .put("textFindRetryCount", p.textFindRetryCount).put("textFindRetryDelayMs", p.textFindRetryDelayMs)
        }))
    }.toString(2)

    /**
     * Any parse error, missing id, name or points key, or unknown enum name yields null instead of
     * throwing.
     */
    fun profileFromText(text: String): AutoClickProfile? = try {
        val o = JSONObject(text.trim())
        val a = o.getJSONArray("points")
        // Default point whose values fill in absent optional keys, so sparse text still gets the
        // model defaults.
        val d = AutoClickPoint(0)
        AutoClickProfile(
            o.getString("id"), o.getString("name"), o.optLong("updatedAt", now()),
            List(a.length()) { i ->
                val p = a.getJSONObject(i)
                fun int(k: String) = if (p.isNull(k)) null else p.getInt(k)
                AutoClickPoint(
                    p.getInt("id"), AutoClickActionType.valueOf(p.getString("actionType")), p.optInt("x"), p.optInt("y"),
                    int("endX"), int("endY"), p.optLong("delayMs", d.delayMs),
                    p.optLong("touchDurationMs", d.touchDurationMs), p.optInt("repeatCount", d.repeatCount),
                    p.optString("targetText"), p.optBoolean("continuousRetry"),
                    p.optInt("textFindRetryCount", d.textFindRetryCount),
                    p.optLong("textFindRetryDelayMs", d.textFindRetryDelayMs)
                )
            },
            AutoClickRecordingMode.valueOf(o.optString("recordingMode", AutoClickRecordingMode.RecordOnly.name)),
            AutoClickRunMode.valueOf(o.optString("runMode", AutoClickRunMode.RunOnce.name))
        )
    } catch (e: Exception) {
        null
    }

    @Synchronized
    fun importProfile(text: String): AutoClickProfile? =
        profileFromText(text)?.copy(id = newId(), updatedAt = now())?.also { store(it) }

    fun profileFile(id: String): File = File(File(dir, "profiles"), "$id.json")

    private fun now() = System.currentTimeMillis()

    /**
     * Draws 8-character UUID prefixes until one has no saved file.
     */
    private fun newId() = generateSequence { UUID.randomUUID().toString().take(8) }.first { !profileFile(it).exists() }

    /**
     * One past the largest id in the current profile, and 1 for an empty list. An id removed from
     * the end can therefore be reused.
     */
    private fun nextPointId() = (_profile.value.points.maxOfOrNull { it.id } ?: 0) + 1

    /**
     * Read and parse failures both become null, so callers only have to handle absence.
     */
    private fun read(file: File) = if (file.isFile) runCatching { profileFromText(file.readText()) }.getOrNull() else null

    private fun write(file: File, p: AutoClickProfile) {
        if (dir == null) return
        file.parentFile?.mkdirs()
        file.writeText(profileToText(p))
    }

    private fun store(p: AutoClickProfile) {
        write(profileFile(p.id), p)
        refreshSavedProfiles()
    }

    private fun setCurrent(p: AutoClickProfile) {
        _profile.value = p
        write(File(dir, "current_profile.json"), p)
    }

    @Synchronized
    private fun edit(change: (AutoClickProfile) -> AutoClickProfile) {
        // Every edit refreshes updatedAt, which is what orders the saved list.
        val p = change(_profile.value).copy(updatedAt = now())
        setCurrent(p)
        // Only profiles already saved are written to profiles/; a never-saved profile lives only
        // in current_profile.json.
        if (profileFile(p.id).exists()) store(p)
    }
}
