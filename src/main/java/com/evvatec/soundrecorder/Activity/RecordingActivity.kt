/*
 * Runs the recording screen by sending intents to AudioService (pause, resume, stop, state query,
 * stop service) and mirroring the service's state from EventBus events that arrive on the main
 * thread. onCreate wires the buttons, then startRecording either asks a running service for its
 * state or creates a new output file and starts the service. The timer, waveform, pause/resume
 * layout and output path are updated by the @Subscribe methods. Saving renames the file to the
 * chosen title, inserts a Recording row on the IO dispatcher, stops the service and then leaves
 * the screen. Location is fetched on request through permission and GPS checks, and a banner ad is
 * shown or hidden depending on network, subscription and keyboard state.
 */
package com.evvatec.soundrecorder.Activity

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope

import com.example.mylibrary.calling.TaskInfoHelper
import com.google.android.gms.ads.AdView
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evvatec.soundrecorder.App
import com.evvatec.soundrecorder.Helper.FileRenameDialog
import com.evvatec.soundrecorder.Interface.FileRenameCallback
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Receiver.Events
import com.evvatec.soundrecorder.Receiver.NetworkStatusEvent
import com.evvatec.soundrecorder.Receiver.PhoneStateReceiver
import com.evvatec.soundrecorder.Service.AudioService
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.TimeUtilsData
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.Utils.Utils.Companion.setSafeOnClickListener
import com.evvatec.soundrecorder.ads.ADS
import com.evvatec.soundrecorder.ads.AdEventListener
import com.evvatec.soundrecorder.ads.GoogleMobileAdsConsentManager
import com.evvatec.soundrecorder.databinding.ActivityRecordingBinding
import com.evvatec.soundrecorder.db.Recording
import com.evvatec.soundrecorder.db.RecordingDatabase
import com.jalrovia.checklist.todolist.notepad.utils.Constants

import java.io.File
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy. While registered, its title
 * and location fields are copied into AudioService's static title, location and latlong so that
 * the service and the screen agree.
 */
class RecordingActivity : BaseActivity(){

    /**
     * Set by pauseRecording and resumeRecording and overwritten by onRecordingState, so they
     * follow the service rather than the button taps.
     */
    private var isRecording = false
    private var isPaused = false
    private var isSaved = false
    /**
     * Read from the CUSTOM_CDO_RECORDING extra. When true, saving or discarding opens MainActivity
     * instead of returning a result to the caller.
     */
    var isfromcdo=false
    lateinit var binding:ActivityRecordingBinding
    /**
     * These four location fields are assigned near the end of onCreate, so they stay uninitialized
     * when onCreate returns early to redirect for permissions.
     */
    private lateinit var locationManager   : LocationManager
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationSettingsRequest: LocationSettingsRequest

    /**
     * Path of the audio file for this session. startRecording sets it for a new service,
     * onRecordingState replaces it with the service's path, and getoutputFile replaces it after a
     * rename. It is empty until one of these runs.
     */
    var outputFile =""
    /**
     * Milliseconds recorded so far, taken from the service's amplitude and state events.
     * saveRecording stores it as the duration.
     */
    private var elapsedTime = 0L
    private lateinit var phoneStateReceiver:PhoneStateReceiver
    /**
     * Runs when the user returns from the app details settings screen. The result code is ignored
     * and the permission is checked again, because the user may have granted it there.
     */
    private val locationSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { isGranted ->
            checkLocationPermission()
        }



    /**
     * Remembers the last keyboard state, so the layout listener only reacts when the keyboard
     * opens or closes.
     */
    private var isKeyboardOpen = false
    private var renameDialog:AlertDialog?=null
    /**
     * Estimates keyboard height as the decor view height minus the bottom of the visible frame.
     * For example, a height of 2400 with a visible bottom of 1500 gives 900, which counts as open.
     * A visible bottom of 2330 gives 70, which counts as closed, so a navigation bar alone does
     * not count as a keyboard.
     */
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = window.decorView.height

        val keypadHeight = screenHeight - rect.bottom

        if (keypadHeight > 100) {
            // Keypad is visible
            if (!isKeyboardOpen) {
                isKeyboardOpen = true
                // Hides the ad row while typing: it becomes INVISIBLE, keeping its space, if it
                // was showing, and GONE otherwise.
                binding.llAds.visibility= if (binding.llAds.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }
        } else {
            // Keypad is hidden
            if (isKeyboardOpen) {
                // bannerAds checks network and subscription again, so the ad only comes back when
                // those still allow it.
                bannerAds()
                isKeyboardOpen = false
            }
        }
    }




    /**
     * Called from every onResume with the intent the activity currently holds.
     * OPEN_FROM_NOTIFICATION sets skipNextAppOpenAd from the isAppInRecentTasks extra: 1 sets it
     * true, 2 sets it false, and any other value, including the missing default 0, leaves it
     * unchanged.
     */
    fun handleIntentAction(intents: Intent?) {
        when (intents?.action) {
            "OPEN_FROM_NOTIFICATION" -> {
             val isAppInRecentTasks = intents.getIntExtra("isAppInRecentTasks", 0)
                when(isAppInRecentTasks){
                    1-> Constants.skipNextAppOpenAd =true
                    2-> Constants.skipNextAppOpenAd =false

                }
            }
            "SAVE_RECORDING" -> {
                // Forwards a save request from the notification to the service under its own
                // action name.
                val intent = Intent(this@RecordingActivity, AudioService::class.java).apply {
                    action = "NOTIFICATION_SAVE_RECORDING"
                }
                startService(intent)


            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityRecordingBinding.inflate(layoutInflater)
        Utils.setDirection(binding.root)
        setContentView(binding.root)
        TaskInfoHelper.getTaskInfo(this,"RecordingActivity")

        Log.d("akslogoutputpath","onCreate")
        // Registration happens before the early return and before startRecording sends GET_STATE,
        // so a state event posted in reply can reach this screen, and onDestroy always has a
        // matching registration to undo.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
         isfromcdo = intent.getBooleanExtra("CUSTOM_CDO_RECORDING", false)

        // When launched with the extra but the media or record permissions are missing, this hands
        // off to MainActivity with the same flag. It returns before any receiver, listener or
        // recording is set up, and this activity is not finished here.
        if (isfromcdo && !Utils.arePermissionsGrantedMediaReadRecord(this@RecordingActivity)) {
            startActivity(Intent(this, MainActivity::class.java).putExtra("CUSTOM_CDO_RECORDING", isfromcdo))
            return
        }
        // Every call to onBackPressedDispatcher.onBackPressed() in this class reaches this enabled
        // callback. Those calls therefore finish with RESULT_OK instead of opening the stop dialog
        // from the overridden onBackPressed.
        onBackPressedDispatcher.addCallback {
            val intent =Intent()
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

        // Unregistered in onDestroy only if it was initialized, because the early return above
        // skips this registration.
        phoneStateReceiver=PhoneStateReceiver()
        val intentFilter= IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        registerReceiver(phoneStateReceiver,intentFilter)
        binding.audioRecordView.apply {
            recreate()
            requestFocus()
        }
        binding.tvDelete.setSafeOnClickListener {
            hideKeyboard()

            // The callback receives false when the user cancels, and then nothing happens. On
            // confirm, the service is told to stop recording before the file is deleted and the
            // service is stopped.
            Utils.showDeleteDialog(this) {
                if (!it) return@showDeleteDialog
                stopRecording()
                File(outputFile).delete()
                val intent = Intent(this@RecordingActivity, AudioService::class.java)
                intent.action = "STOP_SERVICE"
                stopService(intent)
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
        binding.ivRecordPause.setSafeOnClickListener {
            hideKeyboard()

            // Only sends the request. The layout switches when the service answers with
            // PauseResumeUiUpdatescreen.
            val intent = Intent(this@RecordingActivity, AudioService::class.java)
            intent.action = "PAUSE_RECORDING"
            startService(intent)

        }
        binding.tvResume.setSafeOnClickListener {
            hideKeyboard()

            val intent=Intent(this@RecordingActivity, AudioService::class.java).apply {
                action="RESUME_RECORDING"
            }
            startService(intent)

        }
        // Chooses the proposed name in order: the typed title, then AudioService.title, then the
        // time title. For example, an empty field with a service title of Meeting proposes
        // Meeting.
        binding.tvSave.setSafeOnClickListener {

            val TitleFilename = when {
                binding.etAddTitle.text.isNotEmpty() -> {
                    binding.etAddTitle.text.toString()
                }
                AudioService.title.isNotEmpty() -> {
                    AudioService.title.toString()
                }
                else -> {
                    binding.tvTimeTitle.text.toString()
                }
            }
            // Kept in renameDialog so that onDestroy can dismiss it if it is still showing.
            renameDialog=FileRenameDialog(this@RecordingActivity,TitleFilename,object : FileRenameCallback {
                // The chosen name is put into etAddTitle first, because saveRecording reads the
                // file name from that field. Recording is stopped before the file is renamed and
                // the row is saved.
                override fun onFileNameSaved(newName: String) {
                    binding.etAddTitle.setText(newName)
                    stopRecording()
                    outputFile = getoutputFile(newName)
                    saveRecording()
                }
            }).createShow()
            renameDialog!!.show()

        }

        binding.tvLocation.setSafeOnClickListener {
            hideKeyboard()
            // Starts the chain of permission check, GPS check, then location fetch.
            checkLocationPermission()



        }

        // ivBack is visible only while paused. Setting isKeyboardOpen makes the next layout pass
        // with the keyboard hidden call bannerAds again.
        binding.ivBack.setSafeOnClickListener {
            hideKeyboard()
            isKeyboardOpen=true
            val intent= Intent()
            setResult(Activity.RESULT_OK,intent)
            // Goes to the overridden onBackPressed, which shows the stop dialog rather than the
            // dispatcher callback.
            onBackPressed()


        }

        // Starts from the recording layout. startRecording then switches to the paused layout if
        // the service is paused.
        binding.ivBack.visibility= View.GONE
        binding.tvTimeTitle.visibility= View.VISIBLE
        binding.llLocationData.visibility= View.INVISIBLE

        // When the service is already running, this screen is being reopened. The time title is
        // left blank for onRecordingState to fill, and the title and location are restored from
        // the service.
        val serviceRunning = this@RecordingActivity.isServiceRunning(AudioService::class.java)




        binding.tvTimeTitle.text = if (serviceRunning) "" else TimeUtilsData.getCurrentWeekdayAndTime()
        if (serviceRunning) {
            if (AudioService.location.isNotEmpty()) {
                binding.tvLocation.text = AudioService.location
                binding.ivLocation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_location))
            }
        }
        if (serviceRunning) {
            if (AudioService.title.isNotEmpty()) {
                binding.etAddTitle.setText(AudioService.title)

            }
        }

        startRecording()
        binding.etAddTitle.addTextChangedListener { }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // High-accuracy updates requested every 1000 ms. getLastLocation keeps only the first
        // result it receives.
        locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000).build()
        locationSettingsRequest =
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        // Removed again in onDestroy.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Shows the stop dialog. Recording is stopped for both answers. true saves, and saveRecording
     * leaves the screen itself. false deletes the file, stops the service, and then opens
     * MainActivity or goes through the dispatcher callback, which finishes with RESULT_OK.
     */
    override fun onBackPressed() {

        Utils.showStopBackDialog(this) { result->
            showNavigation()
            stopRecording()
            if (result) {
                hideNavigation()

                saveRecording()
            } else {
                hideNavigation()

                File(outputFile).delete()
                val intent = Intent(
                    this@RecordingActivity, AudioService::class.java)
                intent.action="STOP_SERVICE"
                stopService(intent)
                if (isfromcdo) {
                    startActivity(Intent(this@RecordingActivity, MainActivity::class.java))
                    finish()
                }
                else
                {
                    onBackPressedDispatcher.onBackPressed()
                }
            }

        }

    }
    /**
     * With a running service it sends GET_STATE and, for now, picks the layout from
     * AudioService.isPaused; the state event posted later can correct it. Otherwise it creates a
     * new file and starts the service with the time title and an initial Recording.
     */
    private fun startRecording() {

        if (this@RecordingActivity.isServiceRunning(AudioService::class.java)) {
            val intents = Intent(this@RecordingActivity, AudioService::class.java)

            intents.action="GET_STATE"
            startService(intents)

            if (AudioService.isPaused) {
                pauseRecording()

            } else {
                resumeRecording()
            }

            Log.d("akslog", "startRecording=Service is Runing GET_STATE true")

        } else {
            // outputFile must be set before calculateSaveRecord runs in the arguments below, so
            // the Recording handed to the service carries the new path.
            outputFile = Utils.createRecordingFile(this)
            Log.d("akslogoutputpath","AudioFileHelper $outputFile")




           AudioService.start(
                this@RecordingActivity,
                binding.tvTimeTitle.text.toString(),

             calculateSaveRecord(),
            outputFile)
            resumeRecording()

        }
    }

    /**
     * Changes only views and flags, without contacting the service. The back arrow and the
     * location row are shown only in this paused layout.
     */
    private fun pauseRecording() {

        binding.llRecording.visibility= View.GONE
        binding.llPaused.visibility= View.VISIBLE
        binding.ivBack.visibility= View.VISIBLE
        binding.tvTimeTitle.visibility= View.INVISIBLE
        binding.llLocationData.visibility= View.VISIBLE
        isPaused = true
        binding.llResume.visibility= View.VISIBLE
        binding.ivRecordPause.visibility= View.GONE
        isRecording = false
    }
    /**
     * Reverses pauseRecording: the back arrow is hidden and the location row is made invisible
     * while recording.
     */
    private fun resumeRecording() {
        binding.llRecording.visibility= View.VISIBLE
        binding.llPaused.visibility= View.GONE
        binding.ivBack.visibility= View.GONE
        binding.tvTimeTitle.visibility= View.VISIBLE
        binding.llLocationData.visibility= View.INVISIBLE
        isRecording = true
        isPaused = false
        binding.ivRecordPause.visibility= View.VISIBLE
        binding.llResume.visibility= View.GONE
    }
    /**
     * Formats milliseconds as minutes:seconds.hundredths, with hours added when there is at least
     * one. For example, 3,723,456 gives 01:02:03.45 and 65,432 gives 01:05.43. The inner val
     * shadows the parameter and holds the hundredths.
     */
    private fun formatTime(milliseconds: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
        val milliseconds = (milliseconds % 1000 / 10).toInt() % 100
        return if (hours > 0) {
            String.format("%02d:%02d:%02d.%s", hours, minutes, seconds, String.format("%02d", milliseconds))
        } else {
            String.format("%02d:%02d.%s", minutes, seconds, String.format("%02d", milliseconds))
        }
    }

    /**
     * Only asks the service to stop capturing; the service itself keeps running until STOP_SERVICE
     * is sent. The timer text is reset locally.
     */
    fun stopRecording() {
        val intent = Intent(this@RecordingActivity, AudioService::class.java)
        intent.action = "STOP_RECORDING"
        startService(intent)

        isRecording = false
        binding.tvTimer.text = "00:00:00"
        binding.audioRecordView.clearFocus()
    }



    override fun onResume() {
        super.onResume()
        // Ads are requested only with a network and no subscription. When checkCountry is true,
        // the banner loads only after the consent check succeeds or throws; onFailed leaves the ad
        // row as it is.
        if (Utils.isNetworkAvailable(this) && !PreferenceUtil.inAppIsSubscribe){
            if (Utils.checkCountry()) {
                try {
                    App.adsConsent.CheckRequestConsentInfoUpdate(this,

                        object : GoogleMobileAdsConsentManager.ConsentManagerRequestAd
                        {
                            override fun onSuccess() {
                                bannerAds()
                            }

                            override fun onFailed() {
                            }
                        })
                } catch (e: Exception) {
                    bannerAds()
                }
            } else {
                bannerAds()
            }
        }else{
            showNavigation()
            binding.llAds.visibility= View.GONE
        }
        handleIntentAction(intent)

    }

    /**
     * Dismissing a dialog that is still showing keeps it from outliving its window.
     * activeLocationCallback is null unless getLastLocation ran, so fusedLocationClient is only
     * used once it has been initialized.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if(renameDialog!=null){
            if(renameDialog!!.isShowing){
                renameDialog?.dismiss()
            }
        }

         window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener) // Remove listener

        if (::phoneStateReceiver.isInitialized){
            unregisterReceiver(phoneStateReceiver)
        }
        activeLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    }





    /**
     * Renames the current file to name.mp3 in the same directory and returns the new path, or the
     * unchanged outputFile if the rename fails. For example, /dir/rec1.mp3 with the name Talk
     * becomes /dir/Talk.mp3. The existence checks only write log entries.
     */
    private fun getoutputFile(filename:String):String{
        val parentDir = File(outputFile).parent
        val oldFile = File(outputFile)
        val newFile = File(parentDir, "$filename.mp3")
        if (!oldFile.exists()) {
            Log.d("akslogrename","oldFile not exist")
        }

        if (!newFile.exists()) {
            Log.d("akslogrename","newFile not exist")
        }

        return if (oldFile.renameTo(newFile)) {
            Log.d("akslogrename",newFile.absolutePath)

            newFile.absolutePath
        } else {
            Log.d("akslogrename2",newFile.absolutePath)

            outputFile
        }

    }

    /**
     * Used only when a new service is started. It captures the title, path, duration and any
     * location fetched so far at that moment. The day, month and year come from LocalDate.now(),
     * separately from the stored localDateTime.
     */
    private fun calculateSaveRecord():Recording{
        val elapsedTime = elapsedTime
        val TitleFilename = when {
            binding.etAddTitle.text.isNotEmpty() -> {
                binding.etAddTitle.text.toString()
            }
            else -> {
                binding.tvTimeTitle.text.toString()
            }
        }
        Log.d("akslogrename3", TitleFilename.toString())

        val date = LocalDate.now()
        val day = date.dayOfMonth
        val month = date.monthValue
        val year = date.year


        return Recording(
            fileName = TitleFilename,
            filePath = outputFile,
            duration = elapsedTime,
            localDateTime = TimeUtilsData.getCurrentDateTimeInUTC(),
            day = day, month = month, year = year,
            latlong = if (latlong.isEmpty()) "" else latlong,
            location = if (strLocation.isEmpty()) "" else strLocation,
            isStereo = PreferenceUtil.isStereo



        )

    }

    /**
     * Builds the row on the IO dispatcher from the current field values: the renamed outputFile
     * and the latest elapsedTime. Only after the insert is the service stopped and the screen
     * left. Any exception is logged and the screen stays open. The coroutine belongs to
     * lifecycleScope, so it is cancelled if the activity is destroyed first.
     */
    fun saveRecording() {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {


                    val elapsedTime = elapsedTime
                    val TitleFilename = when {
                        binding.etAddTitle.text.isNotEmpty() -> {
                            binding.etAddTitle.text.toString()
                        }
                        else -> {
                            binding.tvTimeTitle.text.toString()
                        }
                    }



                    val date = LocalDate.now()
                    val day = date.dayOfMonth
                    val month = date.monthValue
                    val year = date.year


                    val recording = Recording(
                        fileName = TitleFilename,
                        filePath = outputFile,
                        duration = elapsedTime,
                        localDateTime = TimeUtilsData.getCurrentDateTimeInUTC(),
                        day = day, month = month, year = year,
                        latlong = if (latlong.isEmpty()) "" else latlong,
                        location = if (strLocation.isEmpty()) "" else strLocation,
                        isStereo = PreferenceUtil.isStereo



                    )



                    // Each save inserts a new row. The shown code does not look for an existing
                    // row with the same path.
                    RecordingDatabase.getDatabase(this@RecordingActivity).recordingDao().insert(recording)
                }


                withContext(Dispatchers.IO) {
                    val intent = Intent(this@RecordingActivity, AudioService::class.java)
                    intent.action="STOP_SERVICE"
                    stopService(intent)

                }

                // When the screen was opened with the CUSTOM_CDO_RECORDING extra, MainActivity is
                // opened instead of returning a result. The other branch goes through the
                // dispatcher callback, which sets RESULT_OK and finishes.
                if (isfromcdo) {
                    withContext(Dispatchers.Main) {
                        val intent = Intent(this@RecordingActivity, MainActivity::class.java)


                        startActivity(intent)
                        finish()
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        onBackPressedDispatcher.onBackPressed()
                    }
                }





            } catch (e: Exception) {
                Log.e("SaveRecording", "Error saving recording: ${e.message}")
            }
        }
    }
    /**
     * Each amplitude event carries the service's total elapsed time, which drives both the timer
     * and the duration that is later saved. The amplitude is added to the waveform in blue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioAmplitudeEvent(event: Events.AudioAmplitudeEvent) {

        elapsedTime=event.totalElapsedTime

        val t=formatTime(event.totalElapsedTime)
        binding.tvTimer.text=t
        Log.d("akstimer",t.toString())

        binding.audioRecordView.update(event.amplitude, resources.getColor(R.color.blue))

    }
    /**
     * On resume, the typed title and fetched location are pushed into the service's statics. Only
     * non-empty values are copied, so values the service already holds are not cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun PauseResumeUiUpdatescreen(event: Events.PauseResumeUiUpdatescreen) {


        if(event.isPaused){
            pauseRecording()
        }
        else{


            if (binding.etAddTitle.text.isNotEmpty()) {
                AudioService.title = binding.etAddTitle.text.toString()
            }

            if (latlong.isNotEmpty()) {
                AudioService.latlong = latlong
            }

            if (strLocation.isNotEmpty()) {
                AudioService.location = strLocation
            }

            resumeRecording()
        }




    }

    /**
     * The service's full state, received in reply to GET_STATE. Taking outputFile from the service
     * makes a reopened screen save or delete the file the service is actually writing. If the
     * state is neither paused nor recording, the layout is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordingState(event: Events.RecordingStates) {
        isRecording = event.recordingStatus.isRecording
        isPaused = event.recordingStatus.isPaused
        elapsedTime=event.recordingStatus.elapsedTime
        outputFile = event.recordingStatus.filePath
        Log.d("akslogoutputpath2",""+outputFile)
        binding.tvTimeTitle.text=event.recordingStatus.filename
        binding.tvTimer.text=formatTime(event.recordingStatus.elapsedTime)


        if (isPaused) {

            binding.llRecording.visibility= View.GONE
            binding.llPaused.visibility= View.VISIBLE
            binding.ivRecordPause.visibility= View.GONE
            binding.llResume.visibility= View.VISIBLE
        }
        else if (isRecording) {
            binding.llRecording.visibility= View.VISIBLE
            binding.llPaused.visibility= View.GONE
            binding.ivRecordPause.visibility= View.VISIBLE
            binding.llResume.visibility= View.GONE

        }



    }

    /**
     * Not sticky: only a screen registered when the service posts onBack acts on it, so a later
     * screen is not sent back by an old event. True opens MainActivity. False returns RESULT_OK
     * through the dispatcher callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBack(data: Events.onBack) {
        Utils.logApplicationStack(this@RecordingActivity)

        if (data.onBack) {
            startActivity(Intent(this@RecordingActivity, MainActivity::class.java))
            finish()
        } else {
            setResult(RESULT_OK,Intent())
            onBackPressedDispatcher.onBackPressed()
        }

    }

    /**
     * Matches by class name. Since Android O, getRunningServices returns the caller's own
     * services, which covers AudioService because it belongs to this app.
     */
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }



    /**
     * Entry point for the location chain, and also the step it returns to after a grant or after
     * the settings screen. A granted permission moves on to the GPS check.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            checkGPSEnabled()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationPermissionRationale()

        } else {
            locationSettingPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Allow requests the permission again; Deny only closes the dialog.
     */
    private fun showLocationPermissionRationale() {
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog)
            .setTitle(getString(R.string.write_required_title))
            .setMessage(getString(R.string.rationalidalog))
            .setPositiveButton(getString(R.string.allow)) { dialog, id ->
                dialog.cancel()
                locationSettingPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            .setNegativeButton(getString(R.string.deny)) { dialog, id ->
                // User cancelled the dialog
                dialog.cancel()

            }
            .show()
    }
    /**
     * A denial with no rationale is treated as permanent and leads to the settings dialog. A
     * denial that still has a rationale shows it again. A grant re-enters checkLocationPermission
     * to continue to the GPS check.
     */
    private val locationSettingPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            // Permission denied
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // User has denied permission permanently, direct them to settings
                showSettingsDialog()
            } else {
                // User may deny in future, show rationale
                showLocationPermissionRationale()
            }
        } else {
            // Permission granted


            checkLocationPermission()


        }
    }
    /**
     * Opens this app's details screen through locationSettingLauncher, so the permission is
     * checked again when the user comes back.
     */
    private fun showSettingsDialog() {
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog)
            .setTitle(getString(R.string.write_required_title))
            .setMessage(getString(R.string.settingdialog))
            .setPositiveButton(getString(R.string.go_to_settings)) { dialog, id ->
                dialog.cancel()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                locationSettingLauncher.launch(intent)

            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, id ->
                // User cancelled the dialog
                dialog.cancel()

            }
            .show()
    }
    companion object {
        /**
         * Request code for the GPS resolution dialog, matched in onActivityResult.
         */
        const val REQUEST_CHECK_SETTINGS = 1001
    }

    var isCalled=false

     // Function to check if GPS is enabled
    private fun checkGPSEnabled() {

        if (Utils.isNetworkAvailable(this)) {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                promptUserToEnableGPS()
            } else {
                getLastLocation()
            }
        } else {
           isCalled=true
            Toast.makeText(this, "No Internet.", Toast.LENGTH_SHORT).show()

        }
    }

    // Function to check and prompt the user to enable GPS if it is not already enabled
    private fun promptUserToEnableGPS() {
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()

        val settingsClient = LocationServices.getSettingsClient(this)
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)

        task.addOnSuccessListener {
            getLastLocation()
        }

        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {

                try {
                    exception.startResolutionForResult(
                        this@RecordingActivity,
                        REQUEST_CHECK_SETTINGS
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    Toast.makeText(this@RecordingActivity, sendEx.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Function to handle result of GPS enablement request
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                getLastLocation()
            }
        }
    }

    /**
     * Filled from the cached preference values or from the location callback. They are copied into
     * each Recording and into the service.
     */
    var strLocation = ""
    var latlong = ""


    var iswait = true
    var isCalledFirst = true

    /**
     * The one location request of this screen; a new tap replaces it, and it stops with the
     * screen.
     */
    private var activeLocationCallback: LocationCallback? = null

    // Function to get the last known location
    private fun getLastLocation() {


        if (PreferenceUtil.locationfetched.length>0) {
            strLocation = PreferenceUtil.locationfetched
            latlong = PreferenceUtil.locationfetchedlatlong
            binding.tvLocation.text = PreferenceUtil.locationfetched
            binding.ivLocation.setImageDrawable(
                ContextCompat.getDrawable(
                    this@RecordingActivity,
                    R.drawable.ic_location
                )
            )
            if (PreferenceUtil.locationfetchedlatlong?.isNotEmpty() == true) {
                AudioService.latlong = latlong
            }

            if (PreferenceUtil.locationfetched?.isNotEmpty() == true) {
                AudioService.location = strLocation
            }


        }
        else{
            binding.tvLocation.text=getString(R.string.fetching)
        }

        Log.e("akdlohgps",
                "" + PreferenceUtil.locationfetched
        )

        // Clears iswait three seconds later while isCalledFirst is still true. GlobalScope means
        // this delay is not tied to the activity's lifecycle.
        GlobalScope.launch {
            delay(3000)
            Log.e("asdsasdaasd",
                "" + isCalledFirst
            )
            if (isCalledFirst) {
                iswait = false
            }


        }
        // Only the first non-null location is used. It is turned into a place name, saved to the
        // fields and preferences, and then the callback unregisters itself and returns.
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                for (location in locationResult.locations) {
                    location?.let {
                        strLocation = getCompleteAddressString(it.latitude, it.longitude)
                        latlong = it.latitude.toString() + "," + it.longitude.toString()
                        val latitude = it.latitude.toString()
                        val longitude = it.longitude.toString()


                        binding.tvLocation.text = strLocation
                        PreferenceUtil.locationfetchedlatlong = latitude + "," + longitude
                        PreferenceUtil.locationfetched = strLocation
                        binding.ivLocation.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@RecordingActivity,
                                R.drawable.ic_location
                            )
                        )
                        AudioService.location=strLocation

                        Log.e("asdsasdaasd2",
                            "isCalledFirst=$isCalledFirst iswait=$iswait $strLocation")
                        fusedLocationClient.removeLocationUpdates(this)
                        return

                    }
                }
            }
        }

        // If neither fine nor coarse location is granted, no updates are requested and whatever
        // label was set above stays.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        activeLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        activeLocationCallback = locationCallback
        // Delivered on the main looper, so the callback can update views directly.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
                locationCallback,
                mainLooper
            )
        }

    // Function to get a complete address string from latitude and longitude
    private fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double): String {
        var strAdd = ""
        val geocoder = Geocoder(this, Locale.getDefault())

        try {
            val addresses: List<Address>? = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
            if (addresses != null) {
                val returnedAddressByPager = addresses[0]
                val strAddressByPager = StringBuilder("")
                for (i in 0..returnedAddressByPager.maxAddressLineIndex) {

                    strAddressByPager.append(returnedAddressByPager.subLocality)
                        .append(", ").append(returnedAddressByPager.locality)
                        .append(", ").append(returnedAddressByPager.adminArea)
                        .append(", ").append(returnedAddressByPager.countryName)
                }
                strAdd = returnedAddressByPager.locality
                Log.w("My Current loction address", strAddressByPager.toString())
            } else {
                Log.w("My Current loction address", "No Address returned!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("My Current loction address", "Canont get Address!")
        }
        return strAdd
    }

    /**
     * Mirrors the ad logic in onResume whenever the network status changes. A null
     * googleMobileAdsConsentManager throws at the !! and is caught, which loads the banner without
     * the consent check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStatusChanged(event: NetworkStatusEvent) {
        val isConnected = event.isConnected
        Log.d("aksinternetconnection 2 Record", isConnected.toString())

        if (isConnected && !PreferenceUtil.inAppIsSubscribe) {
            if (Utils.checkCountry()) {

                try {
                    App.googleMobileAdsConsentManager!!.CheckRequestConsentInfoUpdate(this,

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


    // Function to handle banner ads
    fun bannerAds() {
        if (ADS.isNetworkAvailable(this) && !PreferenceUtil.inAppIsSubscribe){
            binding.llAds.visibility= View.VISIBLE
            hideNavigation()
            if (ADS.BannerAds_Recording_Load) {
                binding.getNativeId.visibility = View.GONE
                binding.txtLoadingAd.visibility = View.VISIBLE

                // A view can have only one parent, so the shared AdView is detached from the
                // screen that held it before it is added here.
                if (ADS.adview_Recording!!.parent != null) {
                    (ADS.adview_Recording!!.parent as ViewGroup).removeView(ADS.adview_Recording)
                }
                binding.getNativeId.removeAllViews()
                binding.getNativeId.addView(ADS.adview_Recording)
                binding.getNativeId.visibility = View.VISIBLE

                binding.txtLoadingAd.visibility = View.GONE


            } else {
                Log.i("bannerAdsHome", "bannerAds: home else " + ADS.AdsRecordingRequestLoad)
                binding.getNativeId.visibility = View.GONE
                binding.txtLoadingAd.visibility = View.VISIBLE


                if (!ADS.AdsRecordingRequestLoad) {
                    ADS.AdsRecordingRequestLoad = true

                    ADS.getInstance().LoadRecordingBannerAds(
                        this,
                        binding.getNativeId,
                        object : AdEventListener {
                            override fun onAdClicked() {
                                TODO("Not yet implemented")
                            }

                            override fun onAdLoaded(ad: Any) {
                                Log.i("bannerAdsHome", "bannerAds: onAdLoaded ")
                                ADS.adview_Recording = ad as AdView
                                ADS.BannerAds_Recording_Load = true


                                binding.getNativeId.visibility = View.VISIBLE
                                binding.txtLoadingAd.visibility = View.GONE


                                ADS.AdsRecordingRequestLoad = false
                            }

                            override fun onAdClosed() {
                                Log.i("bannerAdsHome", "bannerAds: onAdClosed ")
                            }

                            // A failed load hides the ad row and clears the shared state, so the
                            // next bannerAds call starts a fresh load.
                            override fun onLoadError(errorCode: String) {
                                Log.i("bannerAdsHome", "bannerAds: onLoadError $errorCode")
                                binding.llAds.visibility= View.GONE
                                showNavigation()
                                ADS.adview_Recording = null
                                ADS.BannerAds_Recording_Load = false
                                ADS.AdsRecordingRequestLoad = false

                            }

                            override fun onAdImpression() {
                                Log.i("bannerAdsHome", "bannerAds: onAdImpression ")
                            }
                        })


                }


            }

        }else{
            showNavigation()
            binding.llAds.visibility= View.GONE
        }
    }



/**
 * Also clears focus from the title field, so it does not keep the keyboard target after the
 * buttons are tapped.
 */
fun hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(binding.etAddTitle.windowToken, 0)
    binding.etAddTitle.clearFocus()
}











}
