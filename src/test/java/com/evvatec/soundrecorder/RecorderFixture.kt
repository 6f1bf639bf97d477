package com.evvatec.soundrecorder

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.evvatec.soundrecorder.Service.AudioService
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.db.Recording
import com.evvatec.soundrecorder.db.RecordingDatabase
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Shared setup for the recorder's tests: lists, record, play, favourites, recover. */
object RecorderFixture {
    val app get() = RuntimeEnvironment.getApplication()
    val dao get() = RecordingDatabase.getDatabase(app).recordingDao()
    val folder: File get() = Utils.getFolderPath(app).apply { mkdirs() }

    /** Kotlin objects outlive Robolectric's reset: clear what the recorder keeps between tests. */
    fun reset() {
        PreferenceUtil.sharedPreferences.edit().clear().commit()
        RecordingDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // Screens of earlier tests stay registered on the default bus: start each test with a new one.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        Utils.isCheckFilesRunning = false
        AudioService.isPaused = false
        AudioService.isServiceRunning = false
        AudioService.wasPausedBeforeCall = null
        AudioService.title = ""; AudioService.location = ""; AudioService.latlong = ""
        // A device has an ANDROID_ID, which the list screen's consent request reads.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }

    fun file(name: String, bytes: Int = 10) = File(folder, name).apply { writeBytes(ByteArray(bytes)) }

    fun insert(vararg r: Recording) = runBlocking { r.forEach { dao.insert(it) } }

    fun rows(): List<Recording> {
        val live = dao.getAllRecordings()
        var value: List<Recording>? = null
        val observer = Observer<List<Recording>> { value = it }
        live.observeForever(observer)
        waitUntil { value != null }
        live.removeObserver(observer)
        return value!!
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Room and the screens work on background threads: run the main looper until [cond] holds. */
    fun waitUntil(cond: () -> Boolean) {
        repeat(300) { idle(); if (cond()) return; Thread.sleep(10) }
        fail("condition not met")
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** Taps like a user: the app's safe-click listener drops taps within 1 s of the last. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        idle()
    }

    fun dialogButton(which: Int) = click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(which))

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }
}
