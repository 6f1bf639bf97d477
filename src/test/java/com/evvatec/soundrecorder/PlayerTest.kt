/*
 * Tests PlayerActivity for one recording stored in setUp. setUp writes a 1536-byte file, tells
 * ShadowMediaPlayer that it lasts 60000 ms, and inserts the row, keeping the generated id so later
 * updates hit that row. open() launches the player with the recording under "playerData" and waits
 * for the duration label to read "01:00". menu() opens the overflow popup and calls its listener
 * with one item. tick() advances the main looper clock, which moves ShadowMediaPlayer's playback
 * forward. The tests cover playback, rename and favourite, the info dialog, open with and share,
 * set as ringtone, and delete.
 */
package com.evvatec.soundrecorder

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.os.Process
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.media.audiofx.Visualizer
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import com.evvatec.soundrecorder.Activity.PlayerActivity
import com.evvatec.soundrecorder.RecorderFixture.app
import com.evvatec.soundrecorder.RecorderFixture.click
import com.evvatec.soundrecorder.RecorderFixture.dao
import com.evvatec.soundrecorder.RecorderFixture.file
import com.evvatec.soundrecorder.RecorderFixture.rows
import com.evvatec.soundrecorder.RecorderFixture.texts
import com.evvatec.soundrecorder.RecorderFixture.waitUntil
import com.evvatec.soundrecorder.db.Recording
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Set in setUp to the stored row, database id included.
     */
    private lateinit var recording: Recording

    @Before
    fun setUp() {
        RecorderFixture.reset()
        val f = file("Meeting.mp3", 1536)
        // ShadowMediaPlayer needs media info for each data source; MediaInfo takes the duration of
        // 60000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.absolutePath), ShadowMediaPlayer.MediaInfo(60000, 0))
        recording = Recording(fileName = "Meeting", filePath = f.absolutePath, duration = 60000, localDateTime = "2024-09-14T10:00:00")
        // The id from the insert is copied in, so the parcelable the player gets points at the
        // stored row.
        recording = recording.copy(id = runBlocking { dao.insert(recording) }.toInt())
    }

    private fun open(): PlayerActivity {
        val player = RecorderFixture.launch(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java).putExtra("playerData", recording))
        // The label reads "01:00" only once the player is prepared and knows the 60000 ms
        // duration.
        waitUntil { player.binding.tvMaxDuration.text == "01:00" }
        return player
    }

    private fun menu(player: PlayerActivity, item: Int) {
        click(player.binding.ivMenu)
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The listener is called directly, since the shadow popup shows no item views to click.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        RecorderFixture.idle()
    }

    /**
     * Advances main looper time, and with it the position of a playing ShadowMediaPlayer.
     */
    private fun tick(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun playsPausesSeeksAndSkips() {
        val player = open()
        val mp = player.mediaPlayer!!
        // Both bars use the duration in milliseconds as their range.
        assertEquals(60000, player.binding.sbPlayer.max)
        assertEquals(60000f, player.binding.waveformSeekBar.maxProgress)
        click(player.binding.ivPlayPause)
        // 2000 ms of play shows as "00:02".
        tick(2000)
        assertTrue(mp.isPlaying)
        assertEquals("00:02", player.binding.tvMinDuration.text.toString())
        click(player.binding.llForward)
        // The expected values fit a 5000 ms skip plus 1100 ms of play during each click: 2000 +
        // 5000 + 1100 = 8100, then 8100 - 5000 + 1100 = 4200.
        assertEquals(8100, mp.currentPosition)
        click(player.binding.llBackward)
        assertEquals(4200, mp.currentPosition)
        // fromUser = true makes the change look like a drag by the user, which should seek the
        // player.
        shadowOf(player.binding.sbPlayer).onSeekBarChangeListener.onProgressChanged(player.binding.sbPlayer, 58000, true)
        RecorderFixture.idle()
        assertEquals(58000, mp.currentPosition)
        click(player.binding.llForward) // past the end: ignored
        // 58000 + 5000 would pass the 60000 end, so only the 1100 ms of play shows: 59100.
        assertEquals(59100, mp.currentPosition)

        // Issue 8.10: the visualizer is set up (on the main thread) for the player's session.
        val visualizer = player.binding.visualizer.javaClass.getDeclaredField("visualizer").apply { isAccessible = true }
            .get(player.binding.visualizer) as Visualizer
        // Robolectric's effect has capture size 0; a device's default is at least 128.
        visualizer.enabled = false; visualizer.captureSize = 128; visualizer.enabled = true
        // Hands a captured waveform to the visualizer's listener, so the view has data to draw.
        shadowOf(visualizer).triggerDataCapture()
        val canvas = Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888))
        player.binding.visualizer.draw(canvas)
        // 80 bars are expected, each drawn as a rectangle, the first in the app's blue.
        assertEquals(80, shadowOf(canvas).rectPaintHistoryCount)
        assertEquals(app.getColor(R.color.blue), shadowOf(canvas).getDrawnRect(0).paint.color)

        // 59100 + 1000 passes the 60000 end: playback is expected back at position 0 and paused.
        tick(1000) // the end: back to the start, paused
        assertTrue(!mp.isPlaying && player.binding.sbPlayer.progress == 0)
        click(player.binding.ivPlayPause)
        assertTrue(mp.isPlaying)
        click(player.binding.ivPlayPause)
        assertTrue(!mp.isPlaying)
    }

    /** Issue 8.10: a favourite toggle after a rename keeps the new name. */
    @Test
    fun renameThenFavouriteKeepsBothAndInfoShowsThem() {
        val player = open()
        menu(player, R.id.iRename)
        val dialog = ShadowDialog.getLatestDialog()
        // The spaces around the name are expected to be trimmed away when saved.
        dialog.findViewById<EditText>(R.id.etRename).setText("  Interview ")
        click(dialog.findViewById<Button>(R.id.btnSave))
        click(player.binding.ivFavorite)
        // The favourite update reaches the database asynchronously; the rename from before must
        // survive it.
        waitUntil { rows().single().isFavorite }
        assertEquals("Interview", rows().single().fileName)
        assertEquals("Interview", player.binding.tvPlayTitle.text.toString())

        // A metadata duration of 65042 ms is expected to show as "01:05.042".
        ShadowMediaMetadataRetriever.addMetadata(recording.filePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "65042")
        menu(player, R.id.iInfo)
        val info = listOf(R.id.tvName, R.id.tvPath, R.id.tvSize, R.id.tvDuration, R.id.tvMineType)
            .map { ShadowDialog.getLatestDialog().findViewById<TextView>(it).text.toString() }
        // 1536 bytes show as "1.50 KB".
        assertEquals(listOf("Interview", recording.filePath, "1.50 KB", "01:05.042", "Mono"), info)
    }

    @Test
    fun shareAndOpenWithHandTheFileThroughTheFileProvider() {
        val uri = Uri.parse("content://com.evvatec.soundrecorder.fileprovider/recordings/Meeting.mp3")
        val pm = shadowOf(app.packageManager)
        for (action in listOf(Intent.ACTION_SEND, Intent.ACTION_VIEW)) {
            val other = ComponentName("com.other", "com.other.$action")
            pm.addActivityIfNotPresent(other)
            pm.addIntentFilterForActivity(other, IntentFilter(action).apply { addDataType("audio/*"); addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val player = open()
        click(player.binding.ivPlayPause)
        menu(player, R.id.iOpenwith)
        // Handing the file to another app pauses playback.
        assertTrue(!player.mediaPlayer!!.isPlaying)
        val view = shadowOf(player).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, uri), listOf(view.action, view.data))
        menu(player, R.id.iShare)
        // Share goes through a chooser; the real send intent sits in its EXTRA_INTENT.
        val send = shadowOf(player).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    /** The media store's part: it takes one audio row. */
    class FakeMediaStore : ContentProvider() {
        var values: ContentValues? = null
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri { this.values = values; return Uri.withAppendedPath(uri, "7") }
        override fun getType(uri: Uri) = values?.getAsString(MediaStore.MediaColumns.MIME_TYPE)
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun setAsRingtoneAsksForWriteSettingsThenStoresTheFile() {
        // Registered under the media store authority, so the app's insert lands in this fake.
        val store = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // The URI that the fake's insert returns for the new row.
        val ringtone = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "7")
        // Collects whatever the app writes to the new row's URI.
        val bytes = ByteArrayOutputStream().also { shadowOf(app.contentResolver).registerOutputStream(ringtone, it) }
        val player = open()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        menu(player, R.id.iSetas)
        // The positive button leads to the system's write-settings screen.
        RecorderFixture.dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(player).nextStartedActivity.action)

        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        menu(player, R.id.iSetas)
        assertEquals(true, store.values!!.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE))
        // The whole 1536-byte file is copied to the media store row.
        assertEquals(1536, bytes.size())
        // The system ringtone setting then points at the new row.
        assertEquals(ringtone.toString(), Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
    }

    @Test
    fun deleteAsksThenRemovesFileAndRow() {
        val player = open()
        menu(player, R.id.iDelete)
        // The negative button keeps both the file and the screen.
        RecorderFixture.dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(File(recording.filePath).exists() && !player.isFinishing)
        menu(player, R.id.iDelete)
        RecorderFixture.dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(!File(recording.filePath).exists() && player.isFinishing)
        // The row is removed asynchronously, after the screen has begun finishing.
        waitUntil { rows().isEmpty() }
    }
}
