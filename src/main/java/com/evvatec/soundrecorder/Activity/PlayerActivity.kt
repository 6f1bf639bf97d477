/*
 * Plays a single Recording passed in the launching intent. It provides a seek bar, a waveform, an
 * audio visualizer and 5-second skip buttons, plus a favorite toggle and a menu for delete,
 * rename, ringtone and open-with. onCreate validates the recording and its file, wires the views,
 * then checks the file on an IO coroutine before building and asynchronously preparing a
 * MediaPlayer on the main thread. Playback state is shared through mediaPlayer, isPrepared and
 * isPause: playAudio starts a 100 ms polling runnable on handler and pauseAudio removes it. Edits
 * go through RecordingViewModel, while banner ads react to onCreate, keyboard visibility and
 * EventBus network events.
 */
package com.evvatec.soundrecorder.Activity

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evvatec.soundrecorder.App
import com.evvatec.soundrecorder.InAppBilling.FirebaseEventLogger
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Receiver.NetworkStatusEvent
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.Utils.Utils.Companion.checkCountry
import com.evvatec.soundrecorder.Utils.Utils.Companion.isNetworkAvailable
import com.evvatec.soundrecorder.Utils.Utils.Companion.setDirection
import com.evvatec.soundrecorder.Utils.Utils.Companion.setSafeOnClickListener
import com.evvatec.soundrecorder.ads.ADS
import com.evvatec.soundrecorder.ads.AdEventListener
import com.evvatec.soundrecorder.ads.GoogleMobileAdsConsentManager
import com.evvatec.soundrecorder.databinding.ActivityPlayerBinding
import com.evvatec.soundrecorder.db.Recording
import com.evvatec.soundrecorder.db.RecordingDatabase
import com.evvatec.soundrecorder.db.RecordingRepository
import com.evvatec.soundrecorder.db.RecordingViewModel
import com.evvatec.soundrecorder.db.RecordingViewModelFactory
import com.jalrovia.checklist.todolist.notepad.utils.Constants
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerActivity : BaseActivity() {
    /**
     * Inflated at the start of onCreate; every view access in this class, including the player
     * listeners and ad callbacks, depends on it being set first.
     */
    lateinit var binding: ActivityPlayerBinding

    /**
     * Null until initializeMediaPlayer runs and again after releaseMediaPlayer; forwardAudio,
     * rewindAudio, errorToOpenWith, the open-with menu action and updateSeekBarRunnable read it
     * with !!, so they expect a player to exist when they run.
     */
    var mediaPlayer: MediaPlayer? = null
    private lateinit var audioFilePath: String
    /**
     * Set true only by the prepared listener and back to false by resetMediaPlayer and
     * releaseMediaPlayer; playAudio calls start() only while it is true.
     */
    private var isPrepared = false
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so posted runnables can touch views directly.
     */
    private var handler = Handler()
    /**
     * 0 means the user has not pressed play or pause yet, 1 means paused by the user or by
     * completion, 2 means the user pressed play; onPause and onResume act only on 2.
     */
    var isPause = 0
    /**
     * Replaced with copies on rename and favorite changes, so later menu actions and updates
     * always carry the latest fileName and isFavorite together.
     */
    var playerData: Recording? = null
    lateinit var viewModel: RecordingViewModel

    /**
     * Reposts itself every 100 ms until handler.removeCallbacks is called, so a 10-second stretch
     * of playback produces about 100 seek bar and label updates; pauseAudio and onDestroy are the
     * only places that stop it.
     */
    private val updateSeekBarRunnable = object : Runnable {
        override fun run() {
            Log.d("akslogmediaplyer", "updateSeekBarRunnable")
            binding.sbPlayer.progress = mediaPlayer?.currentPosition!!
            updateCurrentTimeLabel()
            handler.postDelayed(this, 100) // Update every 100ms
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setDirection(binding.root)
        setContentView(binding.root)
        // The typed getParcelable is used from API 33 up and the older untyped one below it; the
        // trailing !! turns a missing extra into an exception that the catch below handles.
        try {
            playerData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable<Recording>("playerData", Recording::class.java)
            } else {
                intent.extras?.getParcelable<Recording>("playerData")
            }!!
        } catch (e: Exception) {
            Log.d("akslogplayerdata", e.message.toString())
            // No back callback has been added yet, so this falls through to the default back
            // handling, which finishes the activity; execution still continues to the null check
            // below.
            onBackPressedDispatcher.onBackPressed()
        }

        // Returning here skips EventBus registration and every later use of playerData!! when the
        // extra is missing or has no file path.
        if (playerData == null || playerData?.filePath.isNullOrEmpty()) {
            Log.e("PlayerActivity", "Invalid player data or file path.")
            FirebaseEventLogger(this).logSplashEvent(
                "player_activity",
                mapOf("Invalid" to true, "playerData" to playerData.toString())
            )
            onBackPressedDispatcher.onBackPressed()
            return
        }
        EventBus.getDefault().register(this)
        val database = RecordingDatabase.getDatabase(this)
        val repository = RecordingRepository(database.recordingDao())
        viewModel = RecordingViewModelFactory(repository).create(RecordingViewModel::class.java)

        // Registered after validation, so every later onBackPressedDispatcher.onBackPressed call
        // in this class (delete, missing file, back arrow) returns RESULT_OK to the caller before
        // finishing.
        onBackPressedDispatcher.addCallback {
            setResult(RESULT_OK, Intent())
            finish()
        }

        binding.ivBack.setSafeOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tvPlayTitle.text = playerData?.fileName.toString()

        binding.tvLocation.text = playerData?.location.toString()

        // The location row is hidden when the location is null or empty.
        if (playerData?.location.isNullOrEmpty()) {
            binding.llLocationData.visibility = View.GONE
        }
        audioFilePath = playerData!!.filePath

        // A missing or zero-length file sends the user back without creating a player;
        // initializeMediaPlayerAsync repeats the existence check off the main thread.
        val audioFile = File(audioFilePath)
        if (audioFile.exists() && audioFile.length() > 0) {
            initializeMediaPlayerAsync(audioFilePath)
        } else {
            onBackPressedDispatcher.onBackPressed()
            Toast.makeText(this, "Error : Voice File Not found!", Toast.LENGTH_SHORT).show()
        }

        binding.ivMenu.setSafeOnClickListener {
            // Utils.OpenMenu reports an action name together with a done flag, and nothing happens
            // unless the flag is true.
            Utils.OpenMenu(
                this, it, playerData!!
            ) { isDone, actionName ->
                if (isDone) {
                    when (actionName) {
                        "delete" -> {
                            // The database row is removed through the view model, and then the
                            // screen closes through the back callback, which reports RESULT_OK.
                            viewModel.deleteRecording(playerData!!)
                            Toast.makeText(
                                this,
                                getString(R.string.toast_msg_deleted),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            onBackPressedDispatcher.onBackPressed()
                        }

                        "rename" -> {
                            Utils.showRenameDialog(
                                this, playerData!!.fileName
                            ) {
                                // The rename is applied only when the new name differs; copy keeps
                                // every other field, so updateRecording writes the same row with
                                // only fileName changed.
                                if (!playerData!!.fileName.contentEquals(it)) {
                                    playerData = playerData!!.copy(
                                        fileName = it
                                    )
                                    viewModel.updateRecording(playerData!!)
                                    binding.tvPlayTitle.text = it.toString()
                                    Toast.makeText(
                                        this,
                                        "Renamed...",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                        "ringtone" -> {
                            // This either sets the ringtone at once or, without the write-settings
                            // permission, shows a dialog that leads to the system settings screen.
                            setRingtone(this, playerData!!.filePath)
                        }

                        "openwith" -> {
                            // Playback is paused before the file is handed to another app; the !!
                            // expects the player to exist at this point.
                            if (mediaPlayer?.isPlaying!!) {
                                pauseAudio()
                            }
                        }
                    }
                }
            }
        }

        binding.ivPlayPause.setSafeOnClickListener {
            if (mediaPlayer?.isPlaying == true) {
                // isPause is set before the call so that onPause and onResume later know whether
                // the user wanted playback running.
                isPause = 1
                pauseAudio()
            } else {
                isPause = 2
                playAudio()
            }
        }

        binding.llBackward.setOnClickListener {
            // rewindAudio ignores the tap when less than 5 seconds have played, instead of jumping
            // to 0.
            rewindAudio(5000) // rewind 5 seconds
        }

        binding.llForward.setOnClickListener {
            forwardAudio(5000) // forward 5 seconds
        }

        // SeekBar listener to track changes
        binding.sbPlayer.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Without the fromUser filter, the progress writes made every 100 ms by
                // updateSeekBarRunnable would trigger seekTo on the player's own position.
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                    updateCurrentTimeLabel()

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The icon starts from the stored favorite flag; the click listener below keeps it in step
        // with each toggle.
        if (playerData!!.isFavorite) {
            binding.ivFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_fill_favorite
                )
            )
        } else {
            binding.ivFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_favorite
                )
            )
        }

        binding.ivFavorite.setSafeOnClickListener {

            // The flag is flipped on a copy, the icon is switched to match, and then the copy is
            // persisted, so the screen and the database row agree after each tap.
            playerData = playerData!!.copy(
                isFavorite = !playerData!!.isFavorite
            )
            if (playerData!!.isFavorite) {
                binding.ivFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_fill_favorite
                    )
                )
            } else {
                binding.ivFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_favorite
                    )
                )
            }
            viewModel.updateRecording(playerData!!)
        }

        // The ad container is hidden while the soft keyboard is open, and bannerAds re-evaluates
        // whether to show it once the keyboard closes.
        KeyboardVisibilityEvent.setEventListener(
            this
        ) { isOpen ->
            if (isOpen) {
                if (binding.llAds.visibility == View.VISIBLE) {
                    binding.llAds.visibility = View.GONE
                }
                Log.i("MSGFRAG::KEY", "OPEN :: $isOpen")
            } else {
                bannerAds();
                Log.i("MSGFRAG::KEY", "OPEN :: $isOpen")
            }
        }

        // Ads are requested only with a network connection and no subscription. When checkCountry
        // is true, consent info is updated first, and the banner loads on success but not on
        // onFailed; an exception in that call falls back to loading the banner directly.
        if (isNetworkAvailable(this) && !PreferenceUtil.inAppIsSubscribe) {
            if (checkCountry()) {
                try {
                    App.adsConsent.CheckRequestConsentInfoUpdate(this,
                        object : GoogleMobileAdsConsentManager.ConsentManagerRequestAd {
                            override fun onSuccess() {
                                bannerAds()
                            }

                            override fun onFailed() {}
                        })
                } catch (e: Exception) {
                    bannerAds()
                }
            } else {
                bannerAds()
            }
        } else {
            // With no network or an active subscription, navigation is shown and the ad area stays
            // hidden.
            showNavigation()
            binding.llAds.visibility = View.GONE
        }

    }

    /**
     * The file existence check runs on the IO dispatcher, and the player is built back on Main so
     * that its listeners and the views they touch run on the UI thread.
     */
    private fun initializeMediaPlayerAsync(path: String) {
        CoroutineScope(Dispatchers.IO).launch {
            if (!File(path).exists()) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@PlayerActivity, "File not found!", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }
                // Ends the coroutine after finish(), so no player is created for a missing file.
                return@launch
            }
            withContext(Dispatchers.Main) {
                initializeMediaPlayer(path)
            }
        }
    }

    /**
     * Creates a fresh player, attaches its listeners and calls prepareAsync, which returns
     * immediately. Playback is possible only after the prepared listener sets isPrepared, and
     * preparing never starts playback on its own.
     */
    fun initializeMediaPlayer(path: String) {
        Log.e("PlayerActivity", "path=" + path)
        mediaPlayer = MediaPlayer().apply {

            setDataSource(path)

            setOnPreparedListener {
                isPrepared = true
                Log.d(
                    "akslogmediaplyer",
                    "setOnPreparedListener duration=${duration.toFloat()}  audioFilePath=$audioFilePath "
                )
                // The seek bar max is the duration in milliseconds, so progress, currentPosition
                // and seekTo all share one unit; a 65,000 ms file gives max 65000 and shows 01:05.
                binding.sbPlayer.max = duration
                if (audioFilePath.isNotEmpty() && File(audioFilePath).exists()) {
                    // The waveform samples are read from the file itself, and its maxProgress uses
                    // the same millisecond scale as a float.
                    binding.waveformSeekBar.setSampleFrom(File(audioFilePath))
                    binding.waveformSeekBar.maxProgress = duration.toFloat()
                    binding.tvMaxDuration.text = formatTime(duration)
                    // The visualizer is attached only after preparation, when the player's audio
                    // session id is available.
                    setupVisualizer()
                } else {
                    FirebaseEventLogger(this@PlayerActivity).logSplashEvent(
                        "player_activity",
                        mapOf("Toast_print" to true, "playerData" to playerData.toString())
                    )
                    Log.e("PlayerActivity", "Audio file path is invalid or file does not exist.")
                    Toast.makeText(
                        this@PlayerActivity,
                        "Error: Audio file not found.",
                        Toast.LENGTH_SHORT
                    ).show()
                    // finish() does not stop this listener, so the lines after it still set the
                    // duration label and visualizer on the closing screen.
                    finish()
                    binding.waveformSeekBar.maxProgress = duration.toFloat()
                    binding.tvMaxDuration.text = formatTime(duration)
                    setupVisualizer()
                }
            }
            // At the end the player stops on its own; pauseAudio resets the icons and stops
            // polling, and the bar returns to 0. The next start() plays from the beginning. The
            // finished track counts as paused, so coming back to the screen doesn't replay it.
            setOnCompletionListener {
                isPause = 1
                Log.d(
                    "akslogmediaplyer",
                    "setOnPreparedListener duration=${duration.toFloat()}  audioFilePath=$audioFilePath "
                )
                pauseAudio()
                binding.sbPlayer.progress = 0
            }
            // Any playback is paused first, then a message is chosen per error code. Returning
            // true marks the error as handled, so MediaPlayer does not also call the completion
            // listener.
            setOnErrorListener { _, what, extra ->
                errorToOpenWith()
                when (what) {
                    MediaPlayer.MEDIA_ERROR_SERVER_DIED -> {
                        Log.e("PlayerActivity", "Media server died. Restarting player.")
                        // reset() returns the player to the idle state and clears isPrepared, so
                        // playAudio will not start it again on its own.
                        resetMediaPlayer()
                        showToast("Media server error. Please restart playback.")
                    }

                    MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> {
                        Log.e("PlayerActivity", "Unsupported media format.")
                        showToast("Unsupported media format.")
                    }

                    MediaPlayer.MEDIA_ERROR_MALFORMED -> {
                        Log.e("PlayerActivity", "Malformed media file.")
                        showToast("The media file is corrupted.")
                    }

                    MediaPlayer.MEDIA_ERROR_TIMED_OUT -> {
                        Log.e("PlayerActivity", "Media operation timed out.")
                        showToast("Playback timed out. Please try again.")
                        // Unlike the other codes, a timeout schedules a full rebuild of the player
                        // 3 seconds later.
                        retryPlayback()
                    }

                    MediaPlayer.MEDIA_ERROR_IO -> { // Handle IO error
                        Log.e("PlayerActivity", "IO error during playback: extra=$extra")
                        showToast("File error. Please check the media file.")
                    }

                    MediaPlayer.MEDIA_ERROR_UNKNOWN -> { // Handle unknown error, using extra for more info
                        Log.e("PlayerActivity", "Unknown media error occurred: extra=$extra")
                        showToast("An unknown error occurred.")
                    }

                    else -> {
                        Log.e("PlayerActivity", "Unhandled error: what=$what, extra=$extra")
                        showToast("Playback error occurred. Please try again.")
                    }
                }
                true
            }

            prepareAsync()
        }
    }

    /**
     * Pauses only while audio is actually playing; the !! requires a player to exist.
     */
    private fun errorToOpenWith() {
        if (mediaPlayer?.isPlaying!!) {
            pauseAudio()
        }
    }

    /**
     * After 3000 ms on the main looper, the old player is released and a new one is prepared from
     * audioFilePath. The new one is not started automatically, so the user presses play again.
     */
    private fun retryPlayback() {
        Handler(Looper.getMainLooper()).postDelayed({
            releaseMediaPlayer()
            initializeMediaPlayer(audioFilePath)
        }, 3000)
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The same player object is kept but moved to idle; isPrepared is cleared only if reset() did
     * not throw.
     */
    private fun resetMediaPlayer() {
        try {
            mediaPlayer?.reset()
            isPrepared = false
        } catch (e: Exception) {
            Log.e("PlayerActivity", "Error resetting MediaPlayer: ${e.message}")
        }
    }

    /**
     * The pause icon, the visualizer and the polling runnable are switched on first; start() is
     * called only when a player exists and is prepared, and otherwise the attempt is just logged.
     */
    private fun playAudio() {
        binding.ivPlayPause.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_pause
            )
        )
        binding.ivNotplay.visibility = View.GONE
        binding.visualizer.visibility = View.VISIBLE
        handler.post(updateSeekBarRunnable)
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer?.start()
        } else {
            Log.e("PlayerActivity", "MediaPlayer is not prepared. Cannot play audio.")
        }
    }

    /**
     * The play icon is restored and polling stops unconditionally, while pause() is called only if
     * the player is playing, so this also serves after completion, when playback has already
     * ended.
     */
    fun pauseAudio() {
        binding.ivNotplay.visibility = View.VISIBLE
        binding.visualizer.visibility = View.GONE
        binding.ivPlayPause.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_play
            )
        )
        handler.removeCallbacks(updateSeekBarRunnable)
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        } else {
            Log.e("PlayerActivity", "MediaPlayer is not playing. Cannot pause audio.")
        }
    }

    /**
     * A jump that would pass the end is ignored: at 58,000 ms of a 60,000 ms file, 63,000 is
     * rejected, while at 50,000 ms the player seeks to 55,000.
     */
    private fun forwardAudio(milliseconds: Int) {
        val newPosition = mediaPlayer?.currentPosition!! + milliseconds
        if (newPosition <= mediaPlayer?.duration!!) {
            mediaPlayer?.seekTo(newPosition)
            binding.sbPlayer.progress = newPosition  // Update seek bar position
            try {
                updateCurrentTimeLabel()
            } catch (e: Exception) {
                // A failure while refreshing the time label is reported as an analytics event with
                // the step size and the exception message, and it does not crash.
                FirebaseEventLogger(this).logSplashEvent(
                    "player_activity",
                    mapOf(
                        "forwardAudio" to milliseconds,
                        "NullPointerException" to e.message.toString()
                    )
                )
            }
        }
    }

    /**
     * A jump below zero is ignored rather than clamped: at 3,000 ms, a 5,000 ms rewind gives
     * -2,000 and nothing happens, while at 12,000 ms it seeks to 7,000.
     */
    private fun rewindAudio(milliseconds: Int) {
        val newPosition = mediaPlayer?.currentPosition!! - milliseconds
        if (newPosition >= 0) {
            mediaPlayer?.seekTo(newPosition)
            binding.sbPlayer.progress = newPosition  // Update seek bar position
            updateCurrentTimeLabel()
        }
    }

    /**
     * Runs on the Main dispatcher; it binds the visualizer to the player's audio session and sets
     * its density and color. Any exception hides the visualizer and shows the static image
     * instead.
     */
    private fun setupVisualizer() {

        CoroutineScope(Dispatchers.Main).launch {

            try {
                mediaPlayer?.let {
                    val sessionId = it.audioSessionId
                    binding.visualizer.setPlayer(sessionId)
                }
                binding.visualizer.setDensity(80f)
                binding.visualizer.setColor(resources.getColor(R.color.blue))
            } catch (e: Exception) {
                binding.ivNotplay.visibility = View.VISIBLE
                binding.visualizer.visibility = View.GONE
                Log.e("PlayerActivity", "Error setting up Visualizer: ${e.message}")
            }
        }
    }

    /**
     * The label shows 00:00 when there is no player; the last line writes the same value again
     * through an elvis default.
     */
    private fun updateCurrentTimeLabel() {
        mediaPlayer?.currentPosition?.let {
            binding.tvMinDuration.text = formatTime(it)
        } ?: run {
            binding.tvMinDuration.text = formatTime(0)
        }
        binding.tvMinDuration.text = formatTime(mediaPlayer?.currentPosition ?: 0)
    }

    /**
     * Minutes are not capped at 60 and seconds are taken modulo 60, with truncation: 125,400 ms
     * gives 2 and 5, shown as "02:05", and 3,725,000 ms gives "62:05".
     */
    private fun formatTime(milliseconds: Int): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds.toLong())
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds.toLong()) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Polling is stopped before the player is released, since the runnable reads
        // currentPosition with !! and would fail once mediaPlayer is null.
        handler.removeCallbacks(updateSeekBarRunnable)
        try {
            releaseMediaPlayer()
            binding.visualizer.release()
        } catch (e: Exception) {
            Log.e("PlayerActivity", "Error releasing resources: ${e.message}")
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Used by onDestroy and by retryPlayback before a new player is built; afterwards mediaPlayer
     * is null and isPrepared is false, so playAudio will not call start() until a new player is
     * prepared.
     */
    private fun releaseMediaPlayer() {
        mediaPlayer?.apply {
            try {
                // Any exception from stop is logged, and the player is released either way;
                // mediaPlayer is cleared below, so later null checks see no player.
                stop()
            } catch (e: Exception) {
                Log.e("PlayerActivity", "Error releasing MediaPlayer: ${e.message}")
            } finally {
                release()
            }
        }
        mediaPlayer = null
        isPrepared = false
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused only when the user last chose play; isPause stays 2, so onResume
        // knows to resume.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying && isPause == 2) {
            pauseAudio()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the user last chose play, so a fresh screen (isPause 0) or a paused or
        // finished track (1) does not start on its own; with no player, playAudio only logs.
        if ((mediaPlayer == null || !mediaPlayer!!.isPlaying) && isPause == 2) {
            playAudio()
        }
    }

    /**
     * Registered as a field initializer so that it is registered before the activity starts, as
     * the Activity Result API requires. On return, setRingtone is retried whatever the result, so
     * a still-missing permission shows the dialog again.
     */
    private val writeOpenSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {ok ->
            setRingtone(this, playerData!!.filePath)
        }

    /**
     * Needs the write-settings permission. With it, the method inserts a MediaStore audio row
     * flagged only as a ringtone, copies the file's bytes into it, and makes that row the default
     * phone ringtone. Without it, the method asks the user to grant the permission.
     */
    fun setRingtone(activity: Activity, mp3FilePath: String) {
        if (Settings.System.canWrite(this)) {
            // Constants.isSplashScreen is set to false here and to true just before the settings
            // screen is launched below.
            Constants.isSplashScreen = false
            try {
                val mp3File = File(mp3FilePath)
                if (!mp3File.exists()) {
                    Toast.makeText(
                        this,
                        getString(R.string.toast_msg_mp3_file_does_not_exist),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, mp3File.name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
                    put(MediaStore.Audio.Media.IS_RINGTONE, true)
                    put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
                    put(MediaStore.Audio.Media.IS_ALARM, false)
                    put(MediaStore.Audio.Media.IS_MUSIC, false)
                }

                // From API 29, the row goes into the shared external audio collection; below that,
                // the collection URI is derived from the file's own path.
                val newUri = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                    }

                    else -> {
                        val contentUri =
                            MediaStore.Audio.Media.getContentUriForPath(mp3File.absolutePath)
                        contentResolver.insert(
                            contentUri!!,
                            values
                        )
                    }
                }

                // A null URI means the insert failed; the method stops before writing any bytes or
                // changing the ringtone.
                if (newUri == null) {
                    Toast.makeText(
                        this,
                        getString(R.string.toast_msg_failed_to_insert_media_file),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // The file is streamed into the new MediaStore entry, and use closes both streams;
                // if no output stream is returned, the copy is skipped but the ringtone is still
                // set below.
                contentResolver.openOutputStream(newUri)?.use { outputStream ->
                    mp3File.inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }

                RingtoneManager.setActualDefaultRingtoneUri(
                    this,
                    RingtoneManager.TYPE_RINGTONE,
                    newUri
                )
                Toast.makeText(
                    this,
                    getString(R.string.toast_msg_ringtone_set_successfully),
                    Toast.LENGTH_SHORT
                ).show()

            } catch (e: Exception) {
                Log.d("akslogerror", e.message.toString())
                e.printStackTrace()
                Toast.makeText(
                    this,
                    getString(R.string.toast_msg_failed_to_set_ringtone_error) + e.message,
                    Toast.LENGTH_SHORT
                ).show()
            }

        } else {
            val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog)
            builder.setTitle(getString(R.string.write_required_title))
            builder.setMessage(getString(R.string.please_grant_write_permission_in_the_app_settings))
            builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
                dialog.cancel()
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.setData(Uri.parse("package:" + packageName))
                // The settings screen is opened through writeOpenSettingLauncher, so setRingtone
                // runs again when the user comes back.
                writeOpenSettingLauncher.launch(intent)
                Constants.isSplashScreen = true
                // An app-ops watcher is installed only when Utils.getSystemProperty returns an
                // empty value for this property.
                if(TextUtils.isEmpty(Utils.getSystemProperty("ro.miui.ui.version.name"))){
                    val manager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val listener: AppOpsManager.OnOpChangedListener = object : AppOpsManager.OnOpChangedListener {
                        override fun onOpChanged(op: String, packageName: String){
                            // Changes are ignored until write_settings is allowed for this app,
                            // and then the listener unregisters itself, so it handles at most one
                            // granted change.
                            val mode = manager.checkOpNoThrow(
                                "android:write_settings",
                                Process.myUid(),
                                activity.packageName
                            )
                            if (mode != AppOpsManager.MODE_ALLOWED) {
                                return
                            }
                            manager.stopWatchingMode(this)
                            manager.checkOpNoThrow("android:system_alert_window", Process.myUid(), packageName)
                        }
                    }
                    replaceOpWatcher(listener)
                    manager.startWatchingMode("android:write_settings", activity.packageName, listener)
                }
            }
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, id ->
                dialog.cancel()
            }
            builder.show()
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN. It repeats the onCreate ad decision
     * through App.googleMobileAdsConsentManager each time connectivity changes, and it hides the
     * ads when the connection drops or a subscription is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStatusChanged(event: NetworkStatusEvent) {
        Log.d("aksinternetconnection 2 player", event.isConnected.toString())
        if (event.isConnected && !PreferenceUtil.inAppIsSubscribe) {
            if (checkCountry()) {
                try {
                    App.googleMobileAdsConsentManager!!.CheckRequestConsentInfoUpdate(
                        this,
                        object : GoogleMobileAdsConsentManager.ConsentManagerRequestAd {
                            override fun onSuccess() {
                                bannerAds()
                            }

                            override fun onFailed() {
                                Log.d("#####S", "adserror")
                            }
                        })
                } catch (e: Exception) {
                    bannerAds()
                }
            } else {
                bannerAds()
            }
        } else {
            showNavigation()
            binding.llAds.visibility = View.GONE
        }
    }

    /**
     * Uses shared ADS state: adview_Recording caches one loaded banner across screens,
     * BannerAds_Recording_Load marks it ready, and AdsRecordingRequestLoad keeps to a single
     * request in flight.
     */
    fun bannerAds() {
        if (ADS.isNetworkAvailable(this) && !PreferenceUtil.inAppIsSubscribe) {
            binding.llAds.visibility = View.VISIBLE
            hideNavigation()
            if (ADS.BannerAds_Recording_Load) {
                binding.getNativeId.visibility = View.GONE
                binding.txtLoadingAd.visibility = View.VISIBLE
                // A view can have only one parent, so the cached banner is detached from any
                // earlier container before it is added here.
                if (ADS.adview_Recording!!.parent != null) {
                    (ADS.adview_Recording!!.parent!! as ViewGroup).removeView(ADS.adview_Recording)
                }
                binding.getNativeId.removeAllViews()
                binding.getNativeId.addView(ADS.adview_Recording)
                binding.getNativeId.visibility = View.VISIBLE
                binding.txtLoadingAd.visibility = View.GONE
            } else {
                Log.i(
                    "bannerAdsHome",
                    "bannerAds: home else " + ADS.AdsRecordingRequestLoad
                )
                binding.getNativeId.visibility = View.GONE
                binding.txtLoadingAd.visibility = View.VISIBLE
                // While a request is in flight, further calls only show the loading text and do
                // not start a second request.
                if (!ADS.AdsRecordingRequestLoad) {
                    ADS.AdsRecordingRequestLoad = true
                    ADS.getInstance()!!.LoadRecordingBannerAds(
                        this,
                        binding.getNativeId,
                        object : AdEventListener {
                            override fun onAdLoaded(ad: Any) {
                                Log.i("bannerAdsHome", "bannerAds: onAdLoaded ")
                                // The loaded banner is cached in ADS for reuse, and the in-flight
                                // flag is cleared.
                                ADS.adview_Recording = ad as AdView
                                ADS.BannerAds_Recording_Load = true
                                binding.getNativeId.visibility = View.VISIBLE
                                binding.txtLoadingAd.visibility = View.GONE
                                ADS.AdsRecordingRequestLoad = false
                            }

                            override fun onAdClicked() {
                                TODO("Not yet implemented")
                            }

                            override fun onAdClosed() {
                                Log.i("bannerAdsHome", "bannerAds: onAdClosed ")
                            }

                            override fun onLoadError(errorCode: String) {
                                Log.i(
                                    "bannerAdsHome",
                                    "bannerAds: onLoadError $errorCode"
                                )
                                // On a load error, the ad area is hidden and the cache and both
                                // flags are cleared, so the next bannerAds call starts a new
                                // request.
                                showNavigation()
                                binding.llAds.visibility = View.GONE
                                ADS.adview_Recording = null
                                ADS.BannerAds_Recording_Load = false
                                ADS.AdsRecordingRequestLoad = false
                            }

                            override fun onAdImpression() {
                                Log.i("bannerAdsHome", "bannerAds: onAdImpression ")
                            }
                        }
                    )
                }
            }
        } else {
            showNavigation()
            binding.llAds.visibility = View.GONE
        }
    }

}
