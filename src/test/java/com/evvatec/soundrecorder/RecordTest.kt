/*
 * Drives the recorder screens and AudioService under Robolectric. It covers recording and saving,
 * the permission and storage checks, pausing by button, by notification and around phone calls,
 * deleting and discarding, and a reopened screen taking over a running recording. Screens only
 * queue service intents, so pump hands each queued start to one ServiceController, destroys the
 * service when a stop was queued, and idles the main looper. startRecording taps record, builds
 * RecordingActivity from the intent that tap started, pumps, and writes bytes to the recorder's
 * output path so later saves and deletes find a real file. AudioService keeps static flags across
 * tests, so setUp resets shared state and tearDown destroys any live service.
 */
package com.evvatec.soundrecorder

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaRecorder
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.belrovia.amplitude.AudioRecordView
import com.evvatec.soundrecorder.Activity.MainActivity
import com.evvatec.soundrecorder.Activity.RecordingActivity
import com.evvatec.soundrecorder.RecorderFixture.app
import com.evvatec.soundrecorder.RecorderFixture.click
import com.evvatec.soundrecorder.RecorderFixture.launch
import com.evvatec.soundrecorder.RecorderFixture.rows
import com.evvatec.soundrecorder.RecorderFixture.texts
import com.evvatec.soundrecorder.RecorderFixture.waitUntil
import com.evvatec.soundrecorder.Receiver.Events
import com.evvatec.soundrecorder.Service.AudioService
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.Locale
import java.time.Duration

/** The host's geocoder: names the places it knows at their exact coordinates. */
@Implements(Geocoder::class)
class HostGeocoder {
    /**
     * Shared by every HostGeocoder; a test sets it before a fix arrives, and reset does not clear
     * it.
     */
    companion object { var places = listOf<Address>() }

    /**
     * Matches by exact double equality, so only a fix at the stored coordinates names a place. For
     * example, 18.52,73.85 returns the Pune address, while 18.5201 returns an empty list; at most
     * maxResults entries come back.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        places.filter { it.latitude == latitude && it.longitude == longitude }.take(maxResults)
}

@RunWith(RobolectricTestRunner::class)
class RecordTest {
    /**
     * The one service instance for the whole test: null before the first queued start and again
     * after a queued stop destroys it.
     */
    private var service: ServiceController<AudioService>? = null

    @Before
    fun setUp() {
        // Clears preferences, the database instance, the default event bus and AudioService's
        // static flags left by earlier tests.
        RecorderFixture.reset()
        // With the microphone, foreground-microphone and notification permissions granted, the
        // record button goes straight to the recording screen; the permission test denies two of
        // them again.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.FOREGROUND_SERVICE_MICROPHONE,
            Manifest.permission.POST_NOTIFICATIONS)
        // Registers 100000 blocks, all free and available, for external storage so the free-space
        // check before recording passes; the permission test later drops the free blocks to 100.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000)
    }

    @After
    fun tearDown() { service?.destroy() } // the service's flags outlive the test

    /** Hands what the screens started or stopped to the service, as Android would. */
    private fun pump() {
        // Drains every queued start in order: the first builds and creates the service from its
        // intent, and each later one goes to that same instance through withIntent and
        // startCommand, as Android reuses a running service.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            service = (service ?: Robolectric.buildService(AudioService::class.java, intent).create()).withIntent(intent).startCommand(0, 1)
        }
        // Any queued stop destroys the service and clears the field, so the next start creates a
        // new one.
        if (shadowOf(app).nextStoppedService != null) { service?.destroy(); service = null }
        // Runs what the service posted to the main looper before the caller asserts on the screen.
        RecorderFixture.idle()
    }

    /**
     * Reads the service's private recorder by reflection; it needs a live service, so it fails
     * before pump has created one or after a stop destroyed it.
     */
    private fun recorder() = AudioService::class.java.getDeclaredField("mediaRecorder").apply { isAccessible = true }.get(service!!.get()) as MediaRecorder

    /**
     * Defaults to a freshly launched list screen; the first test passes its own so it can later
     * check that screen's list.
     */
    private fun startRecording(main: MainActivity = launch(MainActivity::class.java)): RecordingActivity {
        click(main.binding.ivRecord)
        // The tap only queues the intent; building the activity from it carries the list screen's
        // extras into RecordingActivity.
        val intent = shadowOf(main).nextStartedActivity
        val rec = Robolectric.buildActivity(RecordingActivity::class.java, intent).setup().get()
        // pump must come before recorder(): the service, and so the recorder and its output path,
        // exist only once the queued start is delivered.
        pump()
        // The microphone's output: what the recorder would write to the file it was given.
        File(shadowOf(recorder()).outputPath).writeBytes(ByteArray(100))
        return rec
    }

    /**
     * Advances the main looper's clock, running callbacks due within ms; elapsed recording time
     * needs a real sleep as well.
     */
    private fun tick(ms: Long) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) }

    private fun shown(v: View) = v.visibility == View.VISIBLE

    @Test
    fun recordsAndSavesARecordingThatTheListShows() {
        val main = launch(MainActivity::class.java)
        val rec = startRecording(main)
        // With isStereo not set the recorder is given one channel; the notification test sets it
        // and expects two.
        assertEquals(1, shadowOf(recorder()).audioChannels)
        Thread.sleep(1000) // the service times the recording by the wall clock
        // 200 ms on the looper lets the screen refresh its timer after the second slept above.
        tick(200)
        // The pattern accepts 1 to 5 whole seconds plus two decimal digits, so a reading near
        // 00:01.20 passes; the message shows the actual text on failure.
        assertTrue(rec.binding.tvTimer.text.toString(), rec.binding.tvTimer.text.matches(Regex("00:0[1-5]\\.\\d\\d")))
        // The service reports the microphone's level; Robolectric's recorder always reports 0.
        repeat(3) { EventBus.getDefault().post(Events.AudioAmplitudeEvent(8000, 1600)) }
        // The shadow canvas records each drawLine, so a count above zero shows the posted
        // amplitudes were drawn.
        val canvas = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        rec.binding.audioRecordView.draw(canvas)
        assertTrue(shadowOf(canvas).linePaintHistoryCount > 0)
        // raw samples in centre alignment: after a reset of a full view, new samples get their places again
        with(rec.binding.audioRecordView) {
            chunkAlignTo = AudioRecordView.AlignTo.CENTER
            // The draw after recreate must not fail; this block asserts nothing further.
            repeat(1000) { updateSample(5400, Color.BLUE) }
            recreate()
            repeat(3) { updateSample(5400, Color.BLUE) }
            draw(canvas)
        }

        // Save opens a rename dialog, and the typed name becomes both the row's name and its
        // file's, as Meeting.mp3 below shows.
        click(rec.binding.tvSave)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etRename).setText("Meeting")
        click(dialog.findViewById<Button>(R.id.btnSave))
        // Delivers what saving queued for the service.
        pump()
        // The screen finishes from background work, so the test polls instead of checking once.
        waitUntil { rec.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(rec).resultCode)
        assertEquals(false, AudioService.isServiceRunning)
        // The list screen launched at the start shows the new row once the database emits it.
        waitUntil { "Meeting" in texts(main.binding.rvRecordingList) }
        // single() also asserts that exactly one recording was saved.
        assertEquals(File(RecorderFixture.folder, "Meeting.mp3").absolutePath, rows().single().filePath)
    }

    @Test
    fun recordButtonAsksForTheMicrophoneAndChecksStorage() {
        // Notifications stay granted; only the two microphone permissions are denied, so the
        // record button must ask for them.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
        // The after-call screen's record button opens the recorder, which sends the user to the list's permission flow.
        val cdo = Robolectric.buildActivity(RecordingActivity::class.java, Intent().putExtra("CUSTOM_CDO_RECORDING", true)).setup().get()
        assertTrue(shadowOf(cdo).nextStartedActivity.getBooleanExtra("CUSTOM_CDO_RECORDING", false))

        val main = launch(MainActivity::class.java)
        click(main.binding.ivRecord)
        // Holds the request code and the names the screen asked for, so the test can answer that
        // request directly.
        val mic = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.FOREGROUND_SERVICE_MICROPHONE), mic.requestedPermissions.toList())
        // -1 is PERMISSION_DENIED for both, after which the screen shows a sheet of steps for
        // granting the microphone in settings.
        main.onRequestPermissionsResult(mic.requestCode, mic.requestedPermissions, intArrayOf(-1, -1))
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue("3. Find Microphone" in texts(sheet.window!!.decorView))
        click(sheet.findViewById(R.id.tvContinue))
        // Continue on that sheet opens this app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // 0 is PERMISSION_GRANTED; the same request answered with both granted now opens the
        // recording screen.
        main.onRequestPermissionsResult(mic.requestCode, mic.requestedPermissions, intArrayOf(0, 0))
        assertEquals(RecordingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // With under 10 MB free a message shows instead.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
        // Free and available blocks drop from 100000 to 100 while the total stays the same.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100, 100)
        // Clears earlier starts so the null check below sees only what this tap started.
        shadowOf(main).clearNextStartedActivities()
        click(main.binding.ivRecord)
        assertEquals(null, shadowOf(main).nextStartedActivity)
        assertTrue(app.getString(R.string.not_enough_space_to_continue) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun pausesAndResumesByButtonAndAroundPhoneCalls() {
        val rec = startRecording()
        click(rec.binding.ivRecordPause); pump()
        // The screen's paused panel and the service's static flag must both show the pause.
        assertTrue(shown(rec.binding.llPaused) && AudioService.isPaused)
        val timer = rec.binding.tvTimer.text.toString()
        // An unchanged timer text after 2 s on the looper shows the timer stands still while
        // paused.
        tick(2000)
        assertEquals(timer, rec.binding.tvTimer.text.toString())
        click(rec.binding.tvResume); pump()
        assertTrue(shown(rec.binding.llRecording) && !AudioService.isPaused)

        // Sends the phone-state broadcast the app listens for, then idles and pumps so any pause
        // or resume intent it queued reaches the service.
        fun call(state: String) {
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
            RecorderFixture.idle(); pump()
        }
        call(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(shown(rec.binding.llPaused) && AudioService.isPaused)
        // Off-hook then idle ends the call, and the recording the call paused resumes.
        call(TelephonyManager.EXTRA_STATE_OFFHOOK); call(TelephonyManager.EXTRA_STATE_IDLE)
        assertTrue(shown(rec.binding.llRecording) && !AudioService.isPaused)
        // A recording the user paused stays paused after the call.
        click(rec.binding.ivRecordPause); pump()
        // After ringing and idle it stays paused, so a call's end only resumes what the call
        // itself paused.
        call(TelephonyManager.EXTRA_STATE_RINGING); call(TelephonyManager.EXTRA_STATE_IDLE)
        assertTrue(shown(rec.binding.llPaused) && AudioService.isPaused)
    }

    /** Issue 8.7: Cancel in the delete dialog keeps the recording; the back arrow's dialog discards it. */
    @Test
    fun deleteAndDiscardAskFirst() {
        val rec = startRecording()
        // The path is read while the service and its recorder still exist.
        val file = File(shadowOf(recorder()).outputPath)
        click(rec.binding.tvDelete)
        // Cancel keeps the file, the screen and the service.
        RecorderFixture.dialogButton(DialogInterface.BUTTON_NEGATIVE); pump()
        assertTrue(file.exists() && !rec.isFinishing && AudioService.isServiceRunning)
        click(rec.binding.tvDelete)
        // Confirm deletes the file, finishes with RESULT_OK and stops the service.
        RecorderFixture.dialogButton(DialogInterface.BUTTON_POSITIVE); pump()
        assertTrue(!file.exists() && rec.isFinishing && !AudioService.isServiceRunning)
        assertEquals(Activity.RESULT_OK, shadowOf(rec).resultCode)

        // A new service starts, since the previous one was destroyed when its stop was pumped.
        val again = startRecording()
        val second = File(shadowOf(recorder()).outputPath)
        click(again.binding.ivRecordPause); pump()
        click(again.binding.ivBack)
        // Cancel in the back arrow's dialog keeps the file and the screen.
        RecorderFixture.dialogButton(DialogInterface.BUTTON_NEGATIVE); pump()
        assertTrue(second.exists() && !again.isFinishing)
        click(again.binding.ivBack)
        RecorderFixture.dialogButton(DialogInterface.BUTTON_POSITIVE); pump()
        assertTrue(!second.exists() && again.isFinishing && !AudioService.isServiceRunning)
        // Neither discarded recording left a row.
        assertEquals(0, rows().size)
    }

    /** Notification actions; issue 8.5: the service's onBack event reaches the screen; issue 12: the device's fix, named by the geocoder. */
    @Test
    @Config(shadows = [HostGeocoder::class])
    fun notificationPausesAndSavesAStereoRecordingWithItsLocation() {
        // Set before recording so the service configures two channels.
        PreferenceUtil.isStereo = true
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The shadow LocationManager delivers only the fixes that simulateLocation pushes; the
        // provider must be enabled for the screen's request.
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        HostGeocoder.places = listOf(Address(Locale.US).apply { latitude = 18.52; longitude = 73.85; locality = "Pune" })
        val rec = startRecording()
        assertEquals(2, shadowOf(recorder()).audioChannels)
        // The row saved through the notification is expected to keep this title as its name.
        val title = rec.binding.tvTimeTitle.text.toString()
        fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        // Takes the PendingIntent of the action at that index, recovers the Intent it wraps, and
        // delivers it to the same service as a tap would.
        fun tap(action: Int) {
            service!!.withIntent(shadowOf(notification().actions[action].actionIntent).savedIntent).startCommand(0, 2)
            RecorderFixture.idle()
        }
        // Action 0 pauses; afterwards its title reads Resume and the text reports the pause.
        tap(0)
        assertTrue(shown(rec.binding.llPaused))
        assertEquals("Recording paused", notification().extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Resume", notification().actions[0].title)
        click(rec.binding.tvLocation)
        // Until a fix arrives the location field shows the fetching text.
        assertEquals(app.getString(R.string.fetching), rec.binding.tvLocation.text.toString())
        // A fix at exactly the geocoder's coordinates names Pune.
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85 })
        RecorderFixture.idle()
        assertEquals("Pune", rec.binding.tvLocation.text.toString())
        // The place name and a "lat,long" string are both kept in preferences.
        assertEquals(listOf("Pune", "18.52,73.85"), listOf(PreferenceUtil.locationfetched, PreferenceUtil.locationfetchedlatlong))

        tap(0) // resume: the screen hands its location to the service
        // Action 1 saves, finishes the screen and opens the list screen.
        tap(1)
        waitUntil { rows().isNotEmpty() }
        val row = rows().single()
        assertEquals(listOf(title, "Pune", "18.52,73.85", "true"), listOf(row.fileName, row.location, row.latlong, row.isStereo.toString()))
        assertTrue(rec.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(rec).nextStartedActivity.component!!.className)
    }

    /** One service, two recordings: the second is timed from its own start; stopping the service mid-recording frees the microphone. */
    @Test
    fun eachRecordingIsTimedFromItsStartAndAStoppedServiceReleasesTheMicrophone() {
        startRecording()
        // Sends an action straight to the running service, with an outputFile extra naming
        // second.m4a in the recordings folder.
        fun command(action: String) {
            service!!.withIntent(Intent(app, AudioService::class.java).setAction(action)
                .putExtra("outputFile", File(RecorderFixture.folder, "second.m4a").path)).startCommand(0, 3)
            RecorderFixture.idle()
        }
        // A second of wall-clock time gives the first recording a measurable length.
        Thread.sleep(1000)
        command("PAUSE_RECORDING")
        command("STOP_RECORDING")
        // Pause, stop, then start a new recording in the same service instance.
        command("START_RECORDING")
        // Under 500 ms shows the second recording is timed from its own start rather than
        // continuing from the first's second.
        assertTrue(service!!.get().totalElapsedTime < 500)
        // Kept before the stop, since recorder() reads from a live service.
        val mic = recorder()
        command("STOP_SERVICE")
        service!!.destroy(); service = null
        // The recorder held from before the stop must report the released state once the service
        // is destroyed.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(mic).state)
    }

    /** Reopened while the service records (e.g. from its notification): the screen takes the service's state and file. */
    @Test
    fun reopenedScreenReattachesToTheRunningRecording() {
        val first = startRecording()
        val title = first.binding.tvTimeTitle.text.toString()
        click(first.binding.ivRecordPause); pump()
        // Listing AudioService among running services lets the new screen detect the recording in
        // progress.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, AudioService::class.java) }))
        // Built without extras, so what it shows comes from the service.
        val again = Robolectric.buildActivity(RecordingActivity::class.java).setup().get()
        pump()
        assertEquals(title, again.binding.tvTimeTitle.text.toString())
        assertTrue(shown(again.binding.llPaused))
        click(again.binding.tvSave)
        val dialog = ShadowDialog.getLatestDialog()
        // The rename dialog starts with the service's title.
        assertEquals(title, dialog.findViewById<EditText>(R.id.etRename).text.toString())
        dialog.findViewById<EditText>(R.id.etRename).setText("Later")
        click(dialog.findViewById<Button>(R.id.btnSave))
        pump()
        waitUntil { rows().isNotEmpty() }
        // The file must exist at its renamed path, and the row must point to it.
        assertEquals(listOf("Later", File(RecorderFixture.folder, "Later.mp3").absolutePath, "true"),
            rows().single().run { listOf(fileName, filePath, File(filePath).exists().toString()) })
    }
}
