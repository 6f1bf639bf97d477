/*
 * Tests the main list screen, the time and size formatters, and the matching of database rows
 * against files in the recordings folder. Each test starts from RecorderFixture.reset, inserts
 * rows whose files it writes to the folder, launches MainActivity, then polls the visible texts or
 * rows(), since Room and the screen work off the main thread. Month headers take adapter positions
 * too, so row positions count them. Selection, delete confirmation, back handling and the rate
 * dialog are each checked through their visible effects and stored values.
 */
package com.evvatec.soundrecorder

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.media.MediaMetadataRetriever
import com.evvatec.soundrecorder.Activity.MainActivity
import com.evvatec.soundrecorder.Activity.PlayerActivity
import com.evvatec.soundrecorder.Activity.SettingActivity
import com.evvatec.soundrecorder.Utils.TimeUtilsData
import com.evvatec.soundrecorder.Adapter.RecordingAdapter
import com.evvatec.soundrecorder.RecorderFixture.app
import com.evvatec.soundrecorder.RecorderFixture.click
import com.evvatec.soundrecorder.RecorderFixture.file
import com.evvatec.soundrecorder.RecorderFixture.folder
import com.evvatec.soundrecorder.RecorderFixture.insert
import com.evvatec.soundrecorder.RecorderFixture.launch
import com.evvatec.soundrecorder.RecorderFixture.rows
import com.evvatec.soundrecorder.RecorderFixture.texts
import com.evvatec.soundrecorder.RecorderFixture.waitUntil
import com.evvatec.soundrecorder.db.Recording
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RecordingsListTest {
    @Before
    fun setUp() = RecorderFixture.reset()

    /**
     * Writes a ten-byte NAME.mp3 and points the row at it; the default 65000 ms is 1 min 5 s.
     */
    private fun rec(name: String, date: String, duration: Long = 65000) =
        Recording(fileName = name, filePath = file("$name.mp3").absolutePath, duration = duration, localDateTime = date)

    @Test
    fun listsRecordingsByMonthAndTapOpensPlayer() {
        // Two months apart; 3725000 ms is 1 h 2 min 5 s.
        insert(rec("Meeting", "2024-09-14T10:00:00"), rec("Call", "2024-10-02T08:00:00", 3725000))
        val main = launch(MainActivity::class.java)
        waitUntil { "Meeting" in texts(main.binding.rvRecordingList) }
        // Newest month first, each header followed by name, day and duration; hours appear only
        // when nonzero, so 65000 shows 01:05 and 3725000 shows 01:02:05.
        assertEquals(
            listOf("October 2024", "Call", "02 Oct", "01:02:05", "September 2024", "Meeting", "14 Sep", "01:05"),
            texts(main.binding.rvRecordingList)
        )
        // Position 3 is Meeting: October header 0, Call 1, September header 2, Meeting 3.
        val row = main.binding.rvRecordingList.findViewHolderForAdapterPosition(3) as RecordingAdapter.RecordingViewHolder
        click(row.binding.llItemRecording)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, next.component!!.className)
        // The player receives the whole Recording as a parcelable extra.
        assertEquals("Meeting", next.getParcelableExtra("playerData", Recording::class.java)!!.fileName)
        click(main.binding.ivSetting)
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** TimeUtilsData's formats for the list, the info dialog and what the recorder stores. */
    @Test
    fun timeAndSizeFormats() {
        // Worked values: 3725042 ms is 1:02:05.042. 1023 stays in bytes. 1572864 is 1.5 × 1048576,
        // so 1.50 MB. 2 shl 30 is 2 × 1073741824, so 2.00 GB. 90000000 ms is 25 h, shown as
        // 25:00:00 rather than wrapping past a day.
        assertEquals(listOf("1:02:05.042", "1023 bytes", "1.50 MB", "2.00 GB", "25:00:00"), listOf(
            TimeUtilsData.formatDuration(3725042), TimeUtilsData.formatFileSize(1023), TimeUtilsData.formatFileSize(1572864),
            TimeUtilsData.formatFileSize(2L shl 30), TimeUtilsData.getDuration(90000000)))
        val now = LocalDateTime.now(ZoneOffset.UTC)
        // The stored UTC time, read back as dd MMM, must match the current UTC date with English
        // month names.
        assertEquals(now.format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)),
            TimeUtilsData.getDateMonth(TimeUtilsData.getCurrentDateTimeInUTC()))
    }

    /** checkAndUpdateFiles, run by the list on each emission: the folder and the rows agree after. */
    @Test
    fun reconcilesDatabaseWithRecordingsFolder() {
        // 14 Sep 2024 10:00 in the device's zone, which falls on a Saturday; recovered names below
        // are built from it.
        val t = LocalDateTime.of(2024, 9, 14, 10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // A null.mp3 with a row: it is renamed from its modification time, with colons turned to
        // underscores, and the row follows the file.
        val nullFile = file("null.mp3").apply { setLastModified(t) }
        // Without a row, fresh.mp3 gets one named from its time with _Recover and a 4000 ms
        // duration read from the metadata retriever.
        val fresh = file("fresh.mp3").apply { setLastModified(t) }
        ShadowMediaMetadataRetriever.addMetadata(fresh.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        // A zero-byte file without a row is deleted; other.m4a stays on disk but gets no row.
        val empty = file("empty.mp3", 0)
        val other = file("other.m4a")
        // Kept survives. Lost points to a missing file and Elsewhere to a file outside the folder,
        // and both rows are dropped.
        insert(
            rec("Kept", "2024-09-01T10:00:00"),
            Recording(fileName = "Unnamed", filePath = nullFile.absolutePath, localDateTime = "2024-08-01T10:00:00"),
            Recording(fileName = "Lost", filePath = File(folder, "lost.mp3").absolutePath, localDateTime = "2024-07-01T10:00:00"),
            Recording(fileName = "Elsewhere", filePath = File(app.cacheDir, "null.mp3").absolutePath, localDateTime = "2024-06-01T10:00:00"),
        )
        launch(MainActivity::class.java)
        val renamed = File(folder, "Saturday at 10_00_00 AM_Recover.mp3")
        // Waits for the row count and the renamed file together, since both change in the
        // background.
        waitUntil { rows().size == 3 && renamed.exists() }
        // Newest first: fresh at 14 Sep, Kept at 1 Sep, Unnamed at 1 Aug. The fresh row's name
        // keeps the colon as 10:00 AM, while the renamed file uses underscores.
        assertEquals(
            listOf("fresh.mp3" to "Saturday at 10:00 AM_Recover", "Kept.mp3" to "Kept", renamed.name to "Unnamed"),
            rows().map { File(it.filePath).name to it.fileName }
        )
        assertEquals(4000L, rows()[0].duration)
        assertEquals(listOf(false, false, true), listOf(nullFile, empty, other).map { it.exists() })

        // An empty null.mp3 (a recording cut off before any sound) loses both file and row.
        val cut = file("null.mp3", 0)
        // The insert triggers a new emission, so the list reconciles again and removes the empty
        // file with its row.
        insert(Recording(fileName = "Cut", filePath = cut.absolutePath, localDateTime = "2024-09-20T10:00:00"))
        waitUntil { !cut.exists() && rows().size == 3 }
    }

    @Test
    fun longPressSelectsAndDeletesAfterConfirm() {
        insert(rec("One", "2024-09-14T10:00:00"), rec("Two", "2024-09-13T10:00:00"))
        val main = launch(MainActivity::class.java)
        waitUntil { "Two" in texts(main.binding.rvRecordingList) }
        fun row(i: Int) = (main.binding.rvRecordingList.findViewHolderForAdapterPosition(i) as RecordingAdapter.RecordingViewHolder).binding

        // Position 1 is One under its header; the long press starts selection, and the tap on
        // position 2 adds Two, giving 2 selected with the record button hidden.
        row(1).llItemRecording.performLongClick(); RecorderFixture.idle()
        click(row(2).llItemRecording)
        assertEquals("2 selected", main.binding.tvHomeTitle.text.toString())
        assertEquals(View.GONE, main.binding.ivRecord.visibility)
        click(main.binding.btnDeleteSelected)
        // Cancel leaves selection mode and keeps both rows.
        RecorderFixture.dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Voice Recorder", main.binding.tvHomeTitle.text.toString())
        assertEquals(2, rows().size)

        // Back while selecting only leaves selection mode.
        row(1).llItemRecording.performLongClick(); RecorderFixture.idle()
        main.onBackPressed(); RecorderFixture.idle()
        assertEquals(false, main.isFinishing)
        assertEquals(View.VISIBLE, main.binding.ivRecord.visibility)

        row(2).llItemRecording.performLongClick(); RecorderFixture.idle()
        click(main.binding.btnDeleteSelected)
        RecorderFixture.dialogButton(DialogInterface.BUTTON_POSITIVE)
        // After confirm, Two's row and file are gone and the list shows only One with its header.
        waitUntil { rows().map { it.fileName } == listOf("One") }
        assertEquals(false, File(folder, "Two.mp3").exists())
        waitUntil { texts(main.binding.rvRecordingList) == listOf("September 2024", "One", "14 Sep", "01:05") }
    }

    @Test
    fun backShowsRateDialogOnlineAndLeavesOffline() {
        val prefs = app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        // Today's open-count key, with a 1-based month, for example open_count_14-9-2024; a count
        // of 1 and an early install date let back show the rate dialog.
        val today = Calendar.getInstance().run { "open_count_${get(Calendar.DAY_OF_MONTH)}-${get(Calendar.MONTH) + 1}-${get(Calendar.YEAR)}" }
        prefs.edit().putLong("install_date", 1L).putInt(today, 1).commit()
        val main = launch(MainActivity::class.java)
        main.onBackPressed(); RecorderFixture.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing && dialog.findViewById<View>(R.id.tvRateUs) != null)

        // With mobile marked disconnected and no other network, back finishes the screen without
        // the dialog.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED))
        val again = launch(MainActivity::class.java)
        again.onBackPressed()
        waitUntil { again.isFinishing }
        // The second launch raised today's count from 1 to 2.
        assertEquals(2, prefs.getInt(today, 0))
    }
}
