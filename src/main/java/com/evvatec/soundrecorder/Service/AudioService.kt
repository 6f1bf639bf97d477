/*
 * Runs microphone recording as a foreground service driven by intent actions: START_RECORDING sets
 * up a MediaRecorder, the pause, resume and stop actions change it, and the save actions write a
 * Recording row through RecordingViewModel on an IO coroutine. While recording, a main-thread
 * Handler loop ticks every 100 ms, reading amplitude, adding up elapsed time without pauses,
 * posting EventBus events and refreshing the ongoing notification, whose buttons send the same
 * actions back to this service. Flags in the companion object let other code read running and
 * paused state without binding, and the title, location and latlong held there are applied at save
 * time. A partial wake lock is held from onCreate to onDestroy, and onDestroy or a task removal
 * stops any live recording while keeping its file.
 */
package com.evvatec.soundrecorder.Service

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.example.mylibrary.calling.Activity.MainCallActivity
import com.example.mylibrary.calling.TaskInfoHelper
import com.evvatec.soundrecorder.Activity.RecordingActivity
import com.evvatec.soundrecorder.InAppBilling.FirebaseEventLogger
import com.evvatec.soundrecorder.Model.RecordingState
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Receiver.Events
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.db.Recording
import com.evvatec.soundrecorder.db.RecordingDatabase
import com.evvatec.soundrecorder.db.RecordingRepository
import com.evvatec.soundrecorder.db.RecordingViewModel
import com.evvatec.soundrecorder.db.RecordingViewModelFactory

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.priroto.commons.extensions.getLaunchIntent
import org.greenrobot.eventbus.EventBus

class AudioService : Service() {

    companion object {
        /**
         * Kept in the companion rather than on the instance, so it outlives the service object and
         * can be read without binding, since onBind returns null. stopRecording resets it to
         * false.
         */
        var isPaused = false
        /**
         * Read-only alias of isPaused: it is true while paused, not while recording.
         */
        val recordingState: Boolean get() = isPaused
        /**
         * Set in onCreate and cleared in onDestroy, so it reflects whether an instance of this
         * service currently exists.
         */
        var isServiceRunning = false
        /**
         * Set only when onTaskRemoved goes past its early return, and cleared again in onDestroy.
         */
        var onTaskRemoved = false
        /**
         * Fallback when START_RECORDING arrives without a "recording" extra; saveRecording then
         * stores this empty record with the file details filled in.
         */
        fun placeholder(): Recording {
            return Recording(0, "", "", 0L, "", 0, 0, 0, "", "", false, false)
        }

        /**
         * Nullable so that "not yet known" differs from false.
         */
        var wasPausedBeforeCall: Boolean? = null
        /**
         * location, latlong and title are copied onto the Recording by saveRecording only when
         * non-empty, and onDestroy clears all three so they do not carry over to the next session.
         */
        var location= ""
        var latlong= ""
        var title = ""
        /**
         * Packs the three extras that the START_RECORDING branch of onStartCommand reads back
         * under the same keys.
         */
        fun start(context: Context, filename: String, recording: Recording, outputFile: String) {
            val intent = Intent(context, AudioService::class.java).apply {
                action = "START_RECORDING"
                putExtra("filename", filename)
                putExtra("recording", recording)
                putExtra("outputFile", outputFile)


            }
            // A service started this way must call startForeground soon afterwards. onStartCommand
            // does this through startForegroundIfNeeded once the action has been handled.
            context.startForegroundService(intent)
        }
    }

    /**
     * Last value read from maxAmplitude on a tick. It is sent on each amplitude event and in the
     * state snapshot.
     */
    private var amplitude: Int = 0
    /**
     * Recorded time shown to the UI and saved as the duration. It is elapsedTime plus the current
     * running segment, and it is only updated while not paused.
     */
    var totalElapsedTime: Long = 0L
    /**
     * Set to 1 when a recording starts and 2 when it stops, so 0 means no recording has started in
     * this instance.
     */
    var isRecordings: Int=0
    private var pauseStartTime: Long = 0L
    var isRecording: Boolean = false
    private var totalPauseDuration: Long = 0L
    /**
     * Milliseconds recorded in finished segments. pauseRecording adds the segment that just ended.
     */
    private var elapsedTime: Long = 0L
    /**
     * Start of the current running segment. It is reset on each start and resume, so pause time is
     * never counted.
     */
    private var startTime: Long = 0L
    private var wakeLock: PowerManager.WakeLock? = null
    private lateinit var viewModel: RecordingViewModel
    private lateinit var recording: Recording
    /**
     * Begins as an unconfigured recorder that startRecording releases before making its own.
     */
    private var mediaRecorder: MediaRecorder = MediaRecorder()
    private var filePath = ""
    private val timeHandler = Handler(Looper.getMainLooper())
    /**
     * An empty runnable at first, so removeCallbacks is harmless before any loop has started.
     */
    private var timeRunnable: Runnable = Runnable {}
    private lateinit var notificationManager: NotificationManager

    private val NOTIFICATION_ID = 1
    private val CHANNEL_ID = "audio_recording_channel"
    /**
     * True only after startForeground has succeeded. Later commands then refresh the notification
     * through notify instead of calling startForeground again.
     */
    private var isNotificationVisible = false
    /**
     * FLAG_IMMUTABLE is added on API 31 and above, where every PendingIntent must declare whether
     * it is mutable. FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new
     * intent's extras.
     */
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    override fun stopService(name: Intent?): Boolean {
        Log.d("asklog", "AudioService-> stopService ->" + name?.action)
        return super.stopService(name)
    }
    /**
     * Posts a full snapshot so a screen that reattaches can resync. elapsedTime here is
     * totalElapsedTime, the value from the last tick.
     */
    private fun broadcastRecordingState() {
        val recordingState = RecordingState(
            isRecording = isRecording,
            isPaused = isPaused,
            elapsedTime = totalElapsedTime,
            filePath = filePath,
            filename = filename,
            amplitude = amplitude
        )
        EventBus.getDefault().post(Events.RecordingStates(recordingState))
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("akslog", "onCreate" + areNotificationsEnabled()+ " checkPermission= " + checkPermission(this))
        isServiceRunning = true
        // Must come before createNotificationChannel, which uses this field.
        notificationManager = getSystemService(NotificationManager::class.java)
        createNotificationChannel()
        val database = RecordingDatabase.getDatabase(this)
        val repository = RecordingRepository(database.recordingDao())
        // The view model is made straight from its factory instead of through a ViewModelProvider,
        // so no lifecycle owner holds or clears it.
        viewModel = RecordingViewModelFactory(repository).create(RecordingViewModel::class.java)
        // The wake lock keeps the CPU running with the screen off, so the recorder and the tick
        // loop keep going.
        acquireWakeLock()
    }

    var filename: String = ""

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action

        Log.d(
            "akslog",
            "onStartCommand=" + action + " " + areNotificationsEnabled() + " checkPermission= " + checkPermission(
                this
            ) + " filename=" + filename
        )
        action?.let {
            when (it) {
                "START_RECORDING" -> {
                    // An intent that carries no Recording falls back to placeholder(), so later
                    // code can use `recording` as initialized.
                    recording = intent?.getParcelableExtra("recording") ?: placeholder()
                    filePath = intent?.getStringExtra("outputFile") ?: ""
                    filename = intent?.getStringExtra("filename") ?: ""
                    Log.d("akslog", "onStartCommand=" + intent?.action+"  filename=" + filename)
                    startRecording(filePath)
                }

                "PAUSE_RECORDING" -> {
                    pauseRecording()
                }

                "RESUME_RECORDING" -> {
                    resumeRecording()
                }

                "STOP_RECORDING" -> {
                    stopRecording(true)

                }

                "NOTIFICATION_SAVE_RECORDING" -> {
                    // Toast is shown before anything is saved, so it appears even if the insert
                    // later fails.
                    Toast.makeText(this, "Recoding saved.", Toast.LENGTH_SHORT).show()
                    // Stop first so the file is finalized before saveRecording renames it and
                    // stores the row.
                    if (isRecording) {
                        stopRecording(true)
                    }
                    // Also runs when nothing is recording; saveRecording returns early only if no
                    // START_RECORDING was handled by this instance.
                    saveRecording()
                    // The service is stopped and the UI is told to go back with true. The insert
                    // started by saveRecording keeps running because its coroutine scope is not
                    // tied to the service.
                    stopSelf()
                    EventBus.getDefault().post(Events.onBack(true))

                }

                "SAVE_RECORDING" -> {
                    // Saves without stopping the recorder. The row gets whatever totalElapsedTime
                    // holds at that moment.
                    saveRecording()

                }

                "GET_STATE" -> {
                    Log.d("asklog", "GET_STATE=" + isRecording)
                    if (isRecording) {
                        Log.d("asklog", "GET_STATE=if")
                        // Sent before the snapshot, so the UI sets its pause or resume button
                        // first.
                        EventBus.getDefault().post(Events.PauseResumeUiUpdatescreen(isPaused))
                    }
                    broadcastRecordingState()
                }

                "STOP_SERVICE" -> {
                    stopSelf()
                }

                else -> {}
            }

            // Runs after each non-null action, including those that called stopSelf. On the first
            // command it promotes the service to the foreground, and later it refreshes the
            // notification.
            val formattedElapsedTime =
                formatElapsedTime(totalElapsedTime)
            startForegroundIfNeeded(formattedElapsedTime)
        } ?: run {
            Log.d(
                "akslog",
                "  checkPermission= filename=" + filename
            )

            CoroutineScope(Dispatchers.Main).launch {
                delay(3000L)
                EventBus.getDefault().post(Events.onBack(true))
                stopSelf()
            }

        }

        // If the system kills the process, the service is not recreated with a null intent.
        return START_NOT_STICKY
    }

    private fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    private fun isNotificationActive(): Boolean {
        return isNotificationVisible
    }

    /**
     * The microphone foreground type is passed on API 33 and above, and older versions use the
     * two-argument overload. If startForeground throws, the failure is logged to analytics and
     * isNotificationVisible stays false, so the next command tries again.
     */
    private fun startForegroundIfNeeded(formattedElapsedTime: String) {
        if (!isNotificationActive()) {
            try {
                Log.d("akslog", "startForegroundIfNeeded=" + isNotificationVisible + " ")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    startForeground(
                        NOTIFICATION_ID,
                        createNotification(formattedElapsedTime),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    )
                } else {
                    startForeground(NOTIFICATION_ID, createNotification(formattedElapsedTime))
                }
                isNotificationVisible = true
            } catch (e: Exception) {
                FirebaseEventLogger(this).logSplashEvent(
                    eventMessage = "AudioService", mapOf(
                        "startForegroundIfNeeded" to isNotificationVisible,
                        "RuntimeException" to e.message.toString(),
                    )
                )
                Log.e("AudioService", "Failed to start foreground service: ${e.message}")
            }
        } else {
            updateNotification(formattedElapsedTime)
        }
    }

    // True when the notification permission is missing on API 33 and above.
    fun checkPermission(context: Context): Boolean {
        return Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
    }


    /**
     * Does nothing unless a START_RECORDING has set `recording`. A non-empty title renames the
     * file in the Recording's own filePath to "<title>.mp3" in the same folder. If the rename
     * fails, the old path is kept but the new name is still stored.
     */
    private fun saveRecording() {
        if (!::recording.isInitialized) {
            Log.e("AudioService", "Recording object is not initialized.")
            return
        }

        if (title.length > 0) {
            recording.fileName = title
            val newfilepath = renameFile(recording.filePath, "$title.mp3")
            if (newfilepath.length > 0) {

                recording.filePath = newfilepath
                 Log.e("AudioService", "new file pathfilepath=" + newfilepath)
            } else {
                 Log.e("AudioService", "error file pathfilepath=" + newfilepath)

            }

        }

        if (latlong.length > 0) {
            recording.latlong = latlong
        }

        if (location.length > 0) {
            recording.location = location
        }

        // Duration is the recorded time without pauses, taken from the last tick, so it can trail
        // real time by up to about 100 ms.
        recording.duration = totalElapsedTime


        // addRecording runs on an IO thread. A positive result is treated as the new row id, and
        // any other value is logged as a failure.
        CoroutineScope(Dispatchers.IO).launch {
            val result = viewModel.addRecording(recording)
            if (result > 0) {
                Log.d("SaveRecording", "Recording saved successfully with ID: $result")
            } else {
                Log.e("SaveRecording", "Failed to save recording")
            }
        }
    }

    /**
     * Returns the new absolute path, or "" if File.renameTo fails, for example when the source is
     * missing or the target cannot be written. saveRecording checks for that empty result.
     */
    fun renameFile(filePath: String, newFileName: String): String {
        val oldFile = File(filePath)
        val newFile = File(oldFile.parent, newFileName)
        return if (oldFile.renameTo(newFile)) {
            newFile.absoluteFile.absolutePath
        } else {
            ""
        }


    }


    private fun acquireWakeLock() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // The null check stops a second lock from being made. acquire() has no timeout, so the
        // lock is held until onDestroy releases it.
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "AudioService::RecordingWakelock"
            )
            wakeLock?.acquire()
        }
    }

    private fun createNotificationChannel() {
        // Low importance with vibration and sound turned off keeps the ongoing notification quiet.
        // Private lockscreen visibility hides its content on a secure lock screen.
        val channel = NotificationChannel(
            CHANNEL_ID,
            getString(R.string.audio_recording), // Use string resource directly
            NotificationManager.IMPORTANCE_LOW
        )
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
        channel.enableVibration(false)
        channel.setSound(null, null)
        notificationManager.createNotificationChannel(channel)
    }


    /**
     * The button shows the opposite of the current state, so it must be rebuilt on every
     * notification update after isPaused changes.
     */
    private fun getPauseResumeAction(): NotificationCompat.Action {
        return if (isPaused) {
            NotificationCompat.Action(
                R.drawable.ic_play,
                resources.getString(R.string.resume),
                getPendingIntent("RESUME_RECORDING")
            )
        } else {
            NotificationCompat.Action(
                R.drawable.ic_pause,
                resources.getString(R.string.paused),
                getPendingIntent("PAUSE_RECORDING")
            )
        }
    }



    /**
     * Every action uses request code 99. The PendingIntents still stay separate because intents
     * with different actions do not match.
     */
    private fun getPendingIntent(action: String): PendingIntent {
        val intent = Intent(this, AudioService::class.java)
            .setAction(action)
        val requestCode = 99
       return PendingIntent.getService(this, requestCode, intent, flags)

    }


    /**
     * Hours are not wrapped. For example, 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 =
     * 5 s, which is "01:02:05".
     */
    private fun formatElapsedTime(milliseconds: Long): String {
        val hours = (milliseconds / (1000 * 60 * 60))
        val minutes = (milliseconds / (1000 * 60)) % 60  // Total minutes, considering hours
        val seconds = (milliseconds / 1000) % 60         // Total seconds, considering minutes
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun createNotification(formattedElapsedTime: String): Notification {

        // Computed on every build, but only logged.
        val checkactivityInRecent = isRecordingActivityRunning()
        val action = getPauseResumeAction()
        val stopAction = NotificationCompat.Action(
            R.drawable.ic_done,
            resources.getString(R.string.save),
            getPendingIntent("NOTIFICATION_SAVE_RECORDING")
        )

        Log.d("asklogrecent", checkactivityInRecent.toString() + "   " + "getLaunchIntent()="+this.getLaunchIntent())
        // Uses the package's launch intent when the extension gives one. Otherwise it falls back
        // to a RecordingActivity intent whose flags reuse an existing instance instead of stacking
        // a new one.
        val intentLaunch = this.getLaunchIntent() ?: Intent(this, RecordingActivity::class.java).apply {
            this.action = "OPEN_FROM_NOTIFICATION"
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra("CUSTOM_CDO_RECORDING", true)
            putExtra("isAppInRecentTasks", 1)
        }
        val requestCode = 99
        val curIntent = PendingIntent.getActivity(this, requestCode, intentLaunch, flags)

        return NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentText(getNotificationContent(formattedElapsedTime))
                .setSmallIcon(R.drawable.ic_record_notification)
                .setLargeIcon(
                    BitmapFactory.decodeResource(resources, R.drawable.ic_record_notification)
                )
                .setAutoCancel(false)
                .setSilent(checkPermission(this))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setSound(null, AudioManager.STREAM_NOTIFICATION)
                .setContentIntent(curIntent)
                .setVibrate(null)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(this, R.color.theme_color))
                .setOngoing(true)
                .addAction(action)
                .addAction(stopAction)
                .build()
    }


    private fun getNotificationContent(elapsedTime: String): String {
        return if (isPaused) {
            getString(R.string.recording_paused)
        } else {
            getString(R.string.recording_in_progresss, elapsedTime)
        }
    }

    /**
     * Reposts under the same id, so the existing notification is replaced in place.
     */
    private fun updateNotification(elapsedTime: String) {
        Log.d("akslog", "updateNotification=" + isNotificationVisible + " ")
        val updatedNotification = createNotification(elapsedTime)
        notificationManager.notify(NOTIFICATION_ID, updatedNotification)
    }

    private fun clearNotification() {
        notificationManager.cancel(NOTIFICATION_ID)
    }


    /**
     * True when any running process that is foreground or cached lists this package. A null
     * process list counts as false.
     */
    private fun isRecordingActivityRunning(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        activityManager.runningAppProcesses?.forEach {
            Log.d("akslog1", "runingprocess " + it.importance)
            if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED) {
                if (it.pkgList.contains(this.packageName)) {
                    Log.d("akslog1", "true")
                    return true
                }
            }
        }
        Log.d("akslog1", "false")
        return false
    }


    private fun startRecording(outputFile: String) {
        // A second START_RECORDING during a recording is ignored, and its extras have already been
        // stored by onStartCommand.
        if (isRecording) return
        // Frees the earlier recorder, which may already have been released by stopRecording.
        // releaseMediaRecorder swallows any exception.
        releaseMediaRecorder()
        val recorder = MediaRecorder()
        try {
            recorder.apply {
                // AAC audio in an MPEG-4 container at 44.1 kHz and 128 kbps. It is mono unless the
                // stereo preference is set.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioChannels(if (!PreferenceUtil.isStereo) 1 else 2)
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(128000)
                setOutputFile(outputFile)
                // prepare and start throw if, for example, the microphone is busy or the path
                // cannot be written. The catch then releases the recorder and leaves isRecording
                // false.
                prepare()
                start()
            }

            isRecording = true
            isRecordings=1

            Log.d("akslogsss7", "startRecording=" + isPaused)
            isPaused = false
            // elapsedTime is reset but totalElapsedTime is not, so the old total remains until the
            // first tick overwrites it.
            elapsedTime = 0L
            startTime = System.currentTimeMillis()
            startAmplitudeUpdates()
            Log.d("RecordingService", "Recording started")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("RecordingService", "Failed to start recording: ${e.message}")
            recorder.release()
        }
        // Stored whether or not prepare and start succeeded; after a failure it is released.
        mediaRecorder = recorder
    }



    private fun releaseMediaRecorder() {
        try {
            mediaRecorder.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only acts when recording and not paused. The finished segment is added to elapsedTime, and
     * the tick loop is removed so elapsed time stops moving.
     */
    private fun pauseRecording() {
        if (!(isRecording && !isPaused)) {
            Log.d("akslogsss4", "pauseRecording=" + isPaused)
            return
        }
        mediaRecorder.pause()
        Log.d("akslogsss5", "pauseRecording=" + isPaused)
        isPaused = true
        Log.d("akslogsss6", "pauseRecording=" + isPaused)
        // For example, with startTime at 10,000 and a pause at 25,000, 15,000 ms is added to
        // elapsedTime.
        elapsedTime += System.currentTimeMillis() - startTime
        pauseStartTime = System.currentTimeMillis()
        Log.d("asklog2", "elapsedTime=" + elapsedTime + " pauseStartTime=" + pauseStartTime + " startTime=" + startTime)
        timeHandler.removeCallbacks(timeRunnable)
        EventBus.getDefault().post(Events.PauseResumeUiUpdatescreen(isPaused))
    }

    /**
     * Only acts when recording and paused. startTime is moved to now, so the paused span never
     * reaches totalElapsedTime, and a new tick loop is started.
     */
    private fun resumeRecording() {
        if (!(isRecording && isPaused)) {
            Log.d("akslogsss1", "resumeRecording=" + isPaused)
            return
        }
        mediaRecorder.resume()
        Log.d("akslogsss2", "resumeRecording=" + isPaused)
        isPaused = false
        Log.d("akslogsss3", "resumeRecording=" + isPaused)
        totalPauseDuration += System.currentTimeMillis() - pauseStartTime
        startTime = System.currentTimeMillis()
        EventBus.getDefault().post(Events.PauseResumeUiUpdatescreen(isPaused))
        startAmplitudeUpdates()
    }

    private fun startAmplitudeUpdates() {
        // Each run reads maxAmplitude, which reports the peak since the previous call. The loop
        // reschedules itself every 100 ms only while recording and not paused, so a pause or stop
        // ends it after at most one more run.
        timeRunnable = object : Runnable {
            override fun run() {
                try {
                    mediaRecorder.let { recorder ->
                        amplitude = recorder.maxAmplitude
                        if (isRecording && !isPaused) {
                            val currentTime = System.currentTimeMillis()
                            // For example, with elapsedTime at 15,000, a resume at 40,000 and a
                            // tick at 42,000, the total is 15,000 + 2,000 = 17,000 ms.
                            totalElapsedTime = elapsedTime + (currentTime - startTime)
                            val formattedTime =
                                formatElapsedTime(totalElapsedTime)
                            // Refresh the notification only every few ticks
                            if (counter == 10) {
                                updateNotification(formattedTime)
                                counter = 1
                            }
                            counter++
                            EventBus.getDefault()
                                .post(Events.AudioAmplitudeEvent(amplitude, totalElapsedTime))
                            timeHandler.postDelayed(this, 100)
                        }
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }
        }
        timeHandler.post(timeRunnable)
    }


    /**
     * Tick counter for startAmplitudeUpdates. It is not reset between recordings.
     */
    var counter=1
    /**
     * Does nothing unless recording. With keepFile false, the output file is deleted before the
     * recorder stops, and every call in this class passes true.
     */
    private fun stopRecording(keepFile: Boolean) {
        if (!isRecording) return
        if (!keepFile) {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
        }
        try {
            mediaRecorder.apply {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when stop comes right after start. That is only logged.
                stop()
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioService", "IllegalStateException stopping MediaRecorder: ${e.message}")
        } catch (e: RuntimeException) {
            Log.e("AudioService", "RuntimeException stopping MediaRecorder: ${e.message}")
        } finally {
            isRecording = false
            isPaused = false
            isRecordings=2
            mediaRecorder.release()
            timeHandler.removeCallbacks(timeRunnable)
        }
    }
    /**
     * From API 33 on, this reports the app-wide notification setting. On older versions it always
     * returns true.
     */
    private fun checkNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager = getSystemService(NotificationManager::class.java)
            return notificationManager.areNotificationsEnabled()
        }
        return true // Permission is granted by default before API 33
    }

    override fun onDestroy() {
        Log.d("akslog", "onDestroy=" + isRecording)
        // The check is needed because onCreate might not have reached the assignment before the
        // service is destroyed.
        if (::notificationManager.isInitialized) {
            notificationManager.cancel(NOTIFICATION_ID)
        }
        onTaskRemoved = false
        isServiceRunning = false
        // Releases the lock only if it is held, since releasing a lock that is not held throws.
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
        // A recording still running is stopped and its file kept, so the microphone is freed.
        stopRecording(true)
        timeHandler.removeCallbacks(timeRunnable)
        location=""
        latlong=""
        title=""
        super.onDestroy()
    }

    /**
     * Binding is refused, so clients talk to the service through intents and EventBus only.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d("akslog", "onBind=" + isRecording)
        return null
    }

    // Task Bar Clear Pass
    override fun onTaskRemoved(rootIntent: Intent?) {
        TaskInfoHelper.getTaskInfo(this@AudioService, "AudioService")
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks = activityManager.appTasks
        var isRecordingScreenOpen = false
        for (task in appTasks) {
            val baseActivity = task.taskInfo.baseActivity?.className ?: ""
            val topActivity = task.taskInfo.topActivity?.className ?: ""

            Log.d("AudioService", "onTaskRemoved Checking Task: Base=$baseActivity, Top=$topActivity")

            if (baseActivity == "com.evvatec.soundrecorder.Activity.RecordingActivity" || topActivity == "com.evvatec.soundrecorder.Activity.RecordingActivity"
                || topActivity == "com.google.android.gms.ads.AdActivity"
                || baseActivity == "com.google.android.gms.ads.AdActivity") {
                isRecordingScreenOpen = true
                break
            }
        }
        Log.d("AudioService", "onTaskRemoved triggered. Is `RecordingActivity` Running? $isRecordingScreenOpen")
        if (isRecordingScreenOpen) {
            Log.d("AudioService", "onTaskRemoved RecordingActivity is still running. Skipping service stop.")
            return
        }
        // Set even when nothing is recording. Only a live recording is stopped, saved and the
        // service stopped. The UI is then told to go back with false, unlike the notification save
        // path.
        onTaskRemoved = true
        Log.d("AudioService", "AudioService onTaskRemoved= " + isRecording)
        if (isRecording) {
            stopRecording(true)
            saveRecording()
            stopSelf()
            EventBus.getDefault().post(Events.onBack(false))
        }
        super.onTaskRemoved(rootIntent)
    }

    /**
     * True when this app has at least one task in the recents list.
     */
    fun isAppInRecents(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val recentTasks = activityManager.appTasks

        return recentTasks.isNotEmpty()
    }


    /**
     * Reads MainCallActivity's manifest entry and reports whether it has excludeFromRecents set.
     * It throws NameNotFoundException if that activity is not declared in the package.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun isExcludeFromRecentsEnabled(context: Context): Boolean {
        val activityInfo = context.packageManager.getActivityInfo(
            ComponentName(context, MainCallActivity::class.java),
            PackageManager.GET_META_DATA
        )
        return activityInfo.flags and ActivityInfo.FLAG_EXCLUDE_FROM_RECENTS != 0
    }

}
