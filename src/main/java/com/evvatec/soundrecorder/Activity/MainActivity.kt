/*
 * Runs the home screen: it shows the stored recordings grouped by month and lets the user open one
 * in the player, select several for deletion, or start a new recording once the microphone
 * permissions pass. Every permission answer comes back through onRequestPermissionsResult, which
 * separates three request codes and asks for notifications before the recording screen opens. The
 * adapter reports selection changes, and showSelectionLayout and hideSelectionLayout switch the
 * toolbar; pausing or pressing back leaves selection mode. Shared ad flags in ADS, AdsInterstitial
 * and PreferenceUtil decide whether the banner area or the navigation is shown and when an
 * interstitial runs. Network changes arrive over EventBus between onCreate and onDestroy.
 */
package com.evvatec.soundrecorder.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.example.mylibrary.calling.Common.PreferencesManager
import com.example.mylibrary.calling.TaskInfoHelper
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.FormError
import com.evvatec.soundrecorder.Adapter.RecordingAdapter
import com.evvatec.soundrecorder.Adapter.groupRecordingsByMonth
import com.evvatec.soundrecorder.App
import com.evvatec.soundrecorder.Helper.AppUpdateManagerHelper
import com.evvatec.soundrecorder.Helper.OkMessageDialog
import com.evvatec.soundrecorder.Helper.RateDialogHelper
import com.evvatec.soundrecorder.InAppBilling.SubscriptionActivity
import com.evvatec.soundrecorder.Interface.ItemClickRecording
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Receiver.NetworkStatusEvent
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.Utils.Utils.Companion.setSafeOnClickListener
import com.evvatec.soundrecorder.ads.ADS
import com.evvatec.soundrecorder.ads.AdEventListener
import com.evvatec.soundrecorder.ads.AdsInterstitial
import com.evvatec.soundrecorder.ads.GoogleMobileAdsConsentManager
import com.evvatec.soundrecorder.databinding.ActivityMainBinding
import com.evvatec.soundrecorder.databinding.DlgGotoSettingMicroAudioBinding
import com.evvatec.soundrecorder.db.Recording
import com.evvatec.soundrecorder.db.RecordingDatabase
import com.evvatec.soundrecorder.db.RecordingRepository
import com.evvatec.soundrecorder.db.RecordingViewModel
import com.evvatec.soundrecorder.db.RecordingViewModelFactory
import com.jalrovia.checklist.todolist.notepad.utils.Constants
import com.simplealarm.worldclock.ads.FullScreenAdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {
    var TAG = "MainActivity_log"
    lateinit var binding: ActivityMainBinding
    /**
     * Request code for the notification prompt asked at startup; its answer, granted or denied,
     * leads only to the consent check.
     */
    val NotificationRequestCode = 101
    /**
     * Request code for the notification prompt asked after the microphone set is granted; its
     * answer, granted or denied, opens the recording screen.
     */
    val NotificationRequestCodeSecondTime = 102
    /**
     * Count of items returned by groupRecordingsByMonth for the last list, or 0 when the list is
     * empty; bannerAds shows the banner area only when it is nonzero.
     */
    var intListSize: Int = 0
    var isFirstTime = true
    companion object {
        /**
         * Request code for the microphone set in REQUIRED_PERMISSIONS, used both in
         * checkAndRequestPermissions and in the result handler.
         */
        private const val PERMISSION_REQUEST_CODE = 100
    }
    /**
     * The single loading dialog shown while an interstitial is prepared; each showDialogLoading
     * call replaces this reference, and dismissDialogLoading closes whichever dialog it holds.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Polling timer used only when an interstitial is already loading; it is kept in a field so
     * its own callbacks can cancel it.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Rebuilt on every non-empty list emission and null until the first one, which is why the
     * other methods reach it through ?.
     */
    var adapter: RecordingAdapter? = null
    lateinit var viewModel: RecordingViewModel
    private lateinit var appUpdateManagerHelper: AppUpdateManagerHelper
    lateinit var rateDialogHelper: RateDialogHelper


    /**
     * Returns from the settings screen. Only an OK result that carries isFromSetting=true rebuilds
     * this screen; any other result leaves it as it is.
     */
    private val settingActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null && data.getBooleanExtra("isFromSetting", false)) {
                // The launch extra is cleared before recreate, so the recreated screen holds no
                // leftover request to start recording on its own.
                intent.putExtra("CUSTOM_CDO_RECORDING", false)
                recreate()
            }
        }
    }

    /**
     * Shared by the player and the recording screen. An OK result from either one shows an
     * interstitial for non-subscribers, but only when one is already loaded; no load is started
     * here.
     */
    private val recordingActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && !PreferenceUtil.inAppIsSubscribe) {
                // calladsInterstrial still requires isInterShow to be 0 and a network connection;
                // otherwise it runs the remote config setup instead of showing the ad.
                if (AdsInterstitial.getInstance()?.isInterstitialAvailable!!) {
                    calladsInterstrial()
                }
            }
        }


    //    For Microphone permission
    private val REQUIRED_PERMISSIONS: Array<String> = when {
        // Fixed once, when the activity is constructed, from SDK_INT. For example, API 34 gives
        // RECORD_AUDIO plus FOREGROUND_SERVICE_MICROPHONE, API 30 gives RECORD_AUDIO alone, and
        // API 28 gives RECORD_AUDIO plus WRITE_EXTERNAL_STORAGE.
        Build.VERSION.SDK_INT >= 33 -> {
            if (Build.VERSION.SDK_INT >= 34) {
                // Android 14 and above (API 34+)
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.FOREGROUND_SERVICE_MICROPHONE
                )
            } else {
                // Android 13 (API 33)
                arrayOf(
                    Manifest.permission.RECORD_AUDIO
                )
            }
        }

        Build.VERSION.SDK_INT >= 29 -> {
            // API 29 to API 32
            arrayOf(
                Manifest.permission.RECORD_AUDIO
            )
        }

        else -> {
            // Android 9 (API 28) and below
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Returns from the app details settings page opened by openAppSettings. Whatever the result, a
     * live screen checks the permissions again: it opens the recording screen if they are now
     * granted, or asks for the missing ones again.
     */
    var resultLauncherpermission: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (!isFinishing && !isDestroyed) {
            checkAndRequestPermissions()
        }
        // Undoes the true value that openAppSettings set before leaving for settings.
        Constants.isSplashScreen = false
    }



    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content before any later step touches its
        // views.
        binding = ActivityMainBinding.inflate(layoutInflater)
        Utils.setDirection(binding.getRoot())
        setContentView(binding.root)
        TaskInfoHelper.getTaskInfo(this, "MainActivity")
        // Register EventBus
        EventBus.getDefault().register(this)

        Log.d("aks getOpenadsNotshowwhenmetrue", "MainActivity " + Constants.skipNextAppOpenAd)

        // Set the flag after a delay
        Handler(Looper.getMainLooper()).postDelayed({
            // The flag becomes true two seconds after each creation, on the main thread, even if
            // the screen has been left by then.
            Constants.skipNextAppOpenAd = true
        }, 2000)


        // Launching with this extra starts the microphone permission flow, and the recording
        // screen when it is granted, without a tap; a recreated screen does not start it again.
        if (savedInstanceState == null && intent.getBooleanExtra("CUSTOM_CDO_RECORDING", false)) {
            checkAndRequestPermissions()
        }



        // ViewModelProvider keeps the same RecordingViewModel across recreation, so the repository
        // passed to the factory is used only when the view model is first created.
        val database = RecordingDatabase.getDatabase(this)
        val repository = RecordingRepository(database.recordingDao())
        viewModel = ViewModelProvider(
            this,
            RecordingViewModelFactory(repository)
        )[RecordingViewModel::class.java]

        // Observe recordings
        viewModel.recordings.observe(this) { groupedRecordings ->
            if (!groupedRecordings.isNullOrEmpty()) {
                // intListSize stores the number of grouped items, not the number of recordings;
                // only whether it is zero matters to bannerAds.
                val groups =
                    groupRecordingsByMonth(groupedRecordings) // Convert List<Recording> to list items grouped by month
                intListSize = groups.size
                binding.tvNoRecord.visibility = View.GONE
                binding.rvRecordingList.visibility = View.VISIBLE

                // The tapped recording goes to the player as a Parcelable under "playerData". The
                // player is opened through recordingActivityLauncher, so an OK result on return
                // may show an interstitial.
                val itemClickListener = ItemClickRecording { selectedRecording ->
                    val bundle = Bundle()
                    bundle.putParcelable("playerData", selectedRecording)

                    recordingActivityLauncher.launch(
                        Intent(
                            this@MainActivity,
                            PlayerActivity::class.java
                        ).putExtras(bundle)
                    )
                }

                // A new adapter and listener are created for each emission, so the previous
                // adapter and any selection it held are replaced whenever the stored list changes.
                adapter = RecordingAdapter(this, groups, itemClickListener)

                // Set up the selection listener
                adapter!!.setSelectionListener(object : RecordingAdapter.SelectionListener {
                    override fun onSelectionChanged(selectedCount: Int) {
                        if (selectedCount > 0) {
                            showSelectionLayout()
                        } else {
                            hideSelectionLayout()
                        }
                    }
                })

                binding.rvRecordingList.adapter = adapter
                binding.rvRecordingList.hasFixedSize()

                // Delete all selected items
                binding.btnDeleteSelected.setSafeOnClickListener {
                    Utils.showAllDeleteConfirmationDialog(this) { confirmed, action ->
                        if (confirmed) {
                            if (action == "delete") {
                                val selectedItems = adapter!!.getSelectedItems()
                                if (selectedItems.isNotEmpty()) {
                                    val deletedRecordings = mutableListOf<Recording>()
                                    selectedItems.forEach { recording ->
                                        val file = File(recording.filePath)
                                        // A recording counts as deleted when its file was removed
                                        // or was already missing. Example: three selected, one
                                        // file missing and one delete fails, so two rows are
                                        // removed and the failed one stays listed.
                                        if ((file.exists() && file.delete()) || !file.exists()) {
                                            deletedRecordings.add(recording) // Mark as successfully deleted
                                        }
                                    }
                                    // When no file could be removed, the selection and the
                                    // selection bar both stay on screen.
                                    if (deletedRecordings.isNotEmpty()) {
                                        viewModel.deleteRecordings(deletedRecordings)
                                        adapter?.clearSelection()
                                        hideSelectionLayout()
                                    }
                                }
                            }
                        } else {
                            // Cancelled: clear the selection
                            adapter?.clearSelection()
                            hideSelectionLayout()
                        }
                    }
                }

                // Ads apply only when online and not subscribed. With checkCountry true, the
                // banner waits for a successful consent info update and falls back to loading
                // directly if that call throws. In any other country the banner loads at once.
                if (Utils.isNetworkAvailable(this@MainActivity) && !PreferenceUtil.inAppIsSubscribe) {
                    if (Utils.checkCountry()) {
                        try {
                            App.adsConsent.CheckRequestConsentInfoUpdate(
                                this,
                                object : GoogleMobileAdsConsentManager.ConsentManagerRequestAd {
                                    override fun onSuccess() {
                                        Log.d("akslogbanner", "1")
                                        bannerAds()
                                    }

                                    // A failed consent update leaves the ad area and navigation as
                                    // they were.
                                    override fun onFailed() {
                                    }
                                })
                        } catch (e: Exception) {
                            Log.d("akslogbanner", "2")
                            bannerAds()
                        }
                    } else {
                        Log.d("akslogbanner", "3")
                        bannerAds()
                    }
                } else {
                    // Offline or subscribed: the navigation is shown in place of the ad area.
                    showNavigation()
                    Log.i("bannerAdsHome", "showNavigation: 1 ")

                    binding.llAds.visibility = View.GONE
                }

            } else {
                // With intListSize at 0, any later bannerAds call hides the ad area. The old
                // adapter stays attached but its list is hidden.
                intListSize = 0
                // Show "No Recordings Found" message when the list is empty
                binding.tvNoRecord.visibility = View.VISIBLE
                binding.rvRecordingList.visibility = View.GONE
            }

            // Utils.isCheckFilesRunning is shared across the process. It is set before the scan
            // starts, so emissions that arrive while it is still true do not launch a second scan
            // of the recordings folder.
            if (!Utils.isCheckFilesRunning) {
                Utils.isCheckFilesRunning = true
                viewModel.checkAndUpdateFiles(Utils.getFolderPath(this).absolutePath)
            }

        }


        // Tapping record runs the same permission flow as the launch extra, and that flow ends in
        // startRecordingActivity once everything is granted.
        binding.ivRecord.setSafeOnClickListener {
            checkAndRequestPermissions()
        }

        binding.ivFavorite.setSafeOnClickListener {
            startActivity(Intent(this, FavoriteActivity::class.java))
        }

        // Settings opens through its launcher so that a flagged OK result can rebuild this screen.
        binding.ivSetting.setSafeOnClickListener {
            settingActivityLauncher.launch(
                Intent(this, SettingActivity::class.java)
            )
        }

        binding.llSubScription.setSafeOnClickListener {
            startActivity(Intent(this, SubscriptionActivity::class.java))
        }


        // ivBack is visible only in selection mode, and onBackPressed first leaves that mode.
        binding.ivBack.setSafeOnClickListener {
            onBackPressed()
        }

        PreferenceUtil.isFirstTime = false
        val isFromSplash = intent.getBooleanExtra("isFromSplash", false)
        appUpdateManagerHelper = AppUpdateManagerHelper(this)

        // Runs only for launches from the splash screen. The daily open count goes up when
        // openTimeInLong falls on today; otherwise the time is reset and the count restarts at 1.
        // Example: the third launch today stores 3, and the first launch tomorrow stores 1.
        if (isFromSplash) {
            isFirstTime = PreferenceUtil.isFirstTime
            if (Utils.isSameDay(PreferenceUtil.openTimeInLong)) {
                PreferenceUtil.todayOpenCount = PreferenceUtil.todayOpenCount + 1
            } else {
                PreferenceUtil.openTimeInLong = System.currentTimeMillis()
                PreferenceUtil.todayOpenCount = 1
            }

            calladsInterstrial()
        }

        // The installation date is saved only while the stored value is 0L. The open count rises
        // on every creation, including recreations after settings.
        rateDialogHelper = RateDialogHelper(this)
        // Check if installation date is already saved
        if (rateDialogHelper.getInstallationDate() == 0L) {
            rateDialogHelper.saveInstallationDate()
        }
        rateDialogHelper.incrementAppOpenCount()

        // The notification prompt, and through it the consent check, starts half a second after
        // each creation.
        Handler(Looper.getMainLooper()).postDelayed({
            checkAndAskNotificationPermission()
        }, 500)
    }

    private fun checkAndAskNotificationPermission() {
        // On API 33 and above, the consent check runs from onRequestPermissionsResult after this
        // request. If the permission is already granted, the consent check runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = android.Manifest.permission.POST_NOTIFICATIONS
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Request permission
                ActivityCompat.requestPermissions(this, arrayOf(permission), NotificationRequestCode)
            } else {
                consentCheckWitheuropCountry()
            }
        } else {
            // For older APIs, just continue the logic
            consentCheckWitheuropCountry()
        }
    }

    /**
     * Subscribers skip this entirely, and nothing happens once ads may already be requested.
     * Otherwise consent is gathered; for checkCountry countries a wait dialog covers the wait.
     */
    private fun consentCheckWitheuropCountry(){
        if (!PreferenceUtil.inAppIsSubscribe) {
            if (App.adsConsent.canRequestAds()) {
                // Consent already obtained
                Log.d(TAG, "2 " + App.adsConsent.canRequestAds())
            } else {
                if (Utils.checkCountry()){
                    Utils.showDialog(this@MainActivity, getString(R.string.please_wait))
                    Log.d(TAG, "1 " + getString(R.string.please_wait))
                }
                // Initiate the consent gathering process.
                Log.d(TAG, "3 else ")
                App.adsConsent.gatherConsent(
                    this,
                    object :
                        GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
                        override fun consentGatheringComplete(error: FormError?) {
                            // dismissDialog runs in both country branches, so it is also called
                            // when no wait dialog was shown. Errors are only logged.
                            Utils.dismissDialog()
                            if (error != null || !App.adsConsent.canRequestAds()) {
                                Log.d(TAG, "5 " + error?.message)
                            }else{
                                Log.d(TAG, "4 consentGatheringComplete ")

                            }
                        }
                    })
            }
        }
    }

    /**
     * A visible ivBack marks selection mode here, so leaving the screen always drops any
     * selection.
     */
    override fun onPause() {
        super.onPause()

        // Safety check: If user backgrounded the app during selection, clear it
        if (binding.ivBack.visibility == View.VISIBLE) {
            adapter?.clearSelection()
            hideSelectionLayout()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * When storage is full, an OK dialog with an empty callback is shown and the recording screen
     * does not open.
     */
    private fun startRecordingActivity() {
        if (Utils.isStorageFull()) {
            val okMessageDialog = OkMessageDialog(this)
            val cantRecord = getString(R.string.not_enough_space_to_continue)
            val notEnoughSpace = getString(R.string.storage)
            okMessageDialog.show(cantRecord, notEnoughSpace) {

            }
        } else {
            recordingActivityLauncher.launch(Intent(this, RecordingActivity::class.java))
        }

    }


    /**
     * Only the ungranted members of REQUIRED_PERMISSIONS are requested. When none are missing, the
     * recording screen opens at once, without the notification prompt that the result path adds.
     */
    private fun checkAndRequestPermissions() {
        val permissionsToRequest = REQUIRED_PERMISSIONS.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isEmpty()) {
            // All permissions are already granted
            startRecordingActivity()
        } else {
            ActivityCompat.requestPermissions(
                this,
                permissionsToRequest.toTypedArray(),
                PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Separates three flows by request code: the microphone set, the startup notification prompt,
     * and the notification prompt chained after the microphone set.
     */
    @SuppressLint("InlinedApi")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An interrupted request delivers empty results: it is a cancellation, and nothing runs.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            // Names and results are paired by index.
            val deniedPermissions = permissions.zip(grantResults.toTypedArray())
                .filter { it.second != PackageManager.PERMISSION_GRANTED }
                .map { it.first }

            if (deniedPermissions.isEmpty()) {
                //check notification permssion
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            android.Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(
                                android.Manifest.permission.POST_NOTIFICATIONS
                            ), NotificationRequestCodeSecondTime
                        )
                    } else {
                        // All permissions granted
                        startRecordingActivity()
                    }
                } else {
                    // Logic for Android 12 or lower, already granted
                    startRecordingActivity()
                }

            } else {
                // Check if permission denial is permanent or temporary
                val isPermanentlyDenied = deniedPermissions.none { permission ->
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                }

                // After a denial, no rationale for any denied permission counts as permanent.
                // Example: RECORD_AUDIO denied with "don't ask again" returns false for it, so the
                // settings sheet opens; a first plain denial returns true and only the toast
                // shows.
                if (isPermanentlyDenied) {
                    // User selected "Never ask again" or permission is restricted
                    showSettingsDialog() // Redirect to settings
                } else {
                    // Permission denied once, tell the user it is required
                    Toast.makeText(
                        this,
                        getString(R.string.mircro_audio_permission_required),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else if (NotificationRequestCode == requestCode) {
            // The startup notification prompt leads to the consent check whether it was granted or
            // not.
            consentCheckWitheuropCountry()
        } else if (NotificationRequestCodeSecondTime == requestCode) {
            // A denied notification permission does not block recording.
            startRecordingActivity()
        }
    }

    /**
     * The denied set is rebuilt from REQUIRED_PERMISSIONS at display time, not from the result
     * arrays, so the heading reflects what is still missing at that moment.
     */
    private fun showSettingsDialog() {
        if (!isFinishing && !isDestroyed) {
            val context = this@MainActivity
            val binding = DlgGotoSettingMicroAudioBinding.inflate(LayoutInflater.from(context))
            val dialog = BottomSheetDialog(context, R.style.MaterialBottomSheetDialog)
            dialog.setContentView(binding.root)

            // Define permission labels
            val micro = getString(R.string.microphone)
            val audio = getString(R.string.audio_files)
            val notification = getString(R.string.notifications)

            // Check which permissions are missing
            val deniedPermissions = REQUIRED_PERMISSIONS.filter {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }

            val headingText = when {
                // getAudioPermission gives READ_MEDIA_AUDIO on API 33+, which REQUIRED_PERMISSIONS
                // never holds, so this branch can match only where it gives WRITE_EXTERNAL_STORAGE
                // and that permission is in the set, that is, on API 28 and below.
                deniedPermissions.contains(Manifest.permission.RECORD_AUDIO) &&
                        deniedPermissions.contains(getAudioPermission()) ->
                    getString(R.string._3_find_microphone_and_audio_files, micro, audio)

                deniedPermissions.contains(Manifest.permission.RECORD_AUDIO) -> {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        // Android 9 and below
                        if (deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            getString(R.string._3_find_microphone_and_audio_files, micro, audio)
                        } else {
                            getString(R.string._3_find_microphone, micro)
                        }
                    } else {
                        // Android 10+: no WRITE_EXTERNAL_STORAGE involved
                        getString(R.string._3_find_microphone, micro)
                    }
                }

                else -> getString(R.string._3_find_audio_files, audio)
            }

            // Every label that appears inside the chosen heading is highlighted; a label that the
            // heading does not contain is skipped.
            binding.tv3.text = createSpannable(
                headingText,
                listOf(micro, audio, notification)
            )

            binding.tv4.text = createSpannable(
                getString(R.string.choose_allow_main, getString(R.string.allow)),
                listOf(getString(R.string.allow))
            )

            // Settings opens through resultLauncherpermission, so returning to this screen runs
            // the permission check again.
            binding.tvContinue.setSafeOnClickListener {
                dialog.dismiss()
                openAppSettings()
            }

            dialog.show()
        }
    }


    /**
     * indexOf finds only the first, case-sensitive occurrence of each part, and parts that are
     * absent are skipped. Example: "Find Microphone" with highlight "Microphone" gives start 5 and
     * end 15, and that range gets both the dialog text color and bold.
     */
    private fun createSpannable(text: String, highlights: List<String>): SpannableString {
        val span = SpannableString(text)
        highlights.forEach { part ->
            val start = text.indexOf(part)
            if (start >= 0) {
                val end = start + part.length
                span.setSpan(
                    ForegroundColorSpan(
                        resources.getColor(
                            R.color.dlg_text_color,
                            theme
                        )
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return span
    }


    /**
     * Opens this package's details page through a "package" URI. The result goes to
     * resultLauncherpermission, which sets isSplashScreen back to false after this method set it
     * to true.
     */
    fun openAppSettings() {
        if (!isFinishing && !isDestroyed) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", packageName, null)
            }
            resultLauncherpermission.launch(intent)
            Constants.isSplashScreen = true
        }
    }

    private fun getNotificationPermission(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.POST_NOTIFICATIONS
        } else {
            ""
        }
    }

    /**
     * Read only by the heading choice in showSettingsDialog.
     */
    private fun getAudioPermission(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
    }



    @SuppressLint("SetTextI18n")
    fun showSelectionLayout() {
        binding.ivBack.visibility = View.VISIBLE
        binding.btnDeleteSelected.visibility = View.VISIBLE
        binding.ivFavorite.visibility = View.GONE
        binding.ivSetting.visibility = View.GONE
        binding.ivRecord.visibility = View.GONE
        binding.tvHomeTitle.text =
            resources.getString(R.string.itemSelected, adapter?.getSelectedItems()?.size.toString())
                .toString()
        hideNavigation()
        Log.i("bannerAdsHome", "hideNavigation: 1 ")

        if (binding.llAds.visibility == View.VISIBLE) {
            binding.llAds.visibility = View.GONE
        }

    }

    /**
     * Restores the normal toolbar and then hands control to bannerAds, which decides whether the
     * ad area or the navigation comes back.
     */
    fun hideSelectionLayout() {
        binding.ivBack.visibility = View.GONE
        binding.btnDeleteSelected.visibility = View.GONE
        binding.ivFavorite.visibility = View.VISIBLE
        binding.ivSetting.visibility = View.VISIBLE
        binding.ivRecord.visibility = View.VISIBLE
        binding.tvHomeTitle.text = resources.getString(R.string.app_name).toString()
        Log.d("akslogbanner", "4")
        bannerAds()

    }


    /**
     * Leaving selection mode takes priority over every other back action. With ratingShow set, all
     * activities finish and the process exits. Otherwise, online users get the rate dialog and
     * this screen stays open. Offline users get the open count decremented on IO and then the
     * activities finish.
     */
    override fun onBackPressed() {
        if (clearSelectionIfNeeded()) {
            return
        }
        if (PreferenceUtil.ratingShow) {
            finishAffinity()
            exitProcess(0)
        } else {

            CoroutineScope(Dispatchers.Main).launch {
                if (Utils.isNetworkAvailable(this@MainActivity)) {
                    rateDialogHelper.showRateDialogIfNeeded()
                } else {
                    withContext(Dispatchers.IO) {
                        rateDialogHelper.decrementAppOpenCount()
                    }
                    finishAffinity()
                }
            }

        }

    }

    /** Returns true if user was in selection mode and we exited it. */
    private fun clearSelectionIfNeeded(): Boolean {
        // Selection mode is judged from the adapter's selected items. A null adapter or an empty
        // selection counts as not selecting, and back goes on to its normal path.
        val inSelection = !adapter?.getSelectedItems().isNullOrEmpty()
        return if (inSelection) {
            adapter?.clearSelection()
            hideSelectionLayout()
            true
        } else false
    }


    override fun onDestroy() {
        super.onDestroy()
        // The update listener is unregistered only for the "flexible" update type, while destroy
        // runs for every type.
        if (appUpdateManagerHelper.updateType == "flexible") {
            appUpdateManagerHelper.unregisterListener()
        }
        appUpdateManagerHelper.destroy()
        // Unregister EventBus
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread. When online and not subscribed, the banner is refreshed only
     * while the recording list is visible, with the same consent branches as the observer. When
     * offline or subscribed, the ad area is hidden and the navigation shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStatusChanged(event: NetworkStatusEvent) {
        val isConnected = event.isConnected
        Log.d("aksinternetconnection 2 Main", isConnected.toString())
        if (isConnected && !PreferenceUtil.inAppIsSubscribe) {
            // If this second network check fails, or the list is hidden, nothing on screen
            // changes.
            if (ADS.isNetworkAvailable(this@MainActivity)) {
                if (binding.rvRecordingList.visibility == View.VISIBLE) {
                    if (Utils.checkCountry()){
                        try {
                            App.googleMobileAdsConsentManager!!.CheckRequestConsentInfoUpdate(
                                this@MainActivity,
                                object : GoogleMobileAdsConsentManager.ConsentManagerRequestAd {
                                    override fun onSuccess() {
                                        Log.d("akslogbanner", "5")
                                        Log.d("aksinternetconnection 3", "onSuccess")
                                        bannerAds()
                                    }

                                    override fun onFailed() {
                                        Log.d("aksinternetconnection 4", "onFailed")
                                        Log.d("#####S", "adserror")
                                    }
                                })
                        } catch (e: Exception) {
                            Log.d("aksinternetconnection 5","Exception="+ e.message)
                            Log.d("akslogbanner", "6")
                            bannerAds()
                        }
                    }else{
                        Log.d("aksinternetconnection 6", "else")
                        Log.d("akslogbanner", "7")
                        bannerAds()

                    }

                }
            }
        } else {
            binding.llAds.visibility = View.GONE
            showNavigation()
            Log.d("aksinternetconnection 7", "else gone")
            Log.i("bannerAdsHome", "showNavigation: 2 ")

        }
    }


    /**
     * isInterShow is 0 until an interstitial is dismissed, which sets it to 1, so later calls go
     * straight to the remote config setup. When no ad is ready and none is loading, a load is only
     * requested and nothing is shown in this call.
     */
    private fun calladsInterstrial() {
        if (AdsInterstitial.isInterShow == 0 && ADS.isNetworkAvailable(this@MainActivity) && !PreferenceUtil.inAppIsSubscribe) {
            if (AdsInterstitial.getInstance()?.isInterstitialAvailable!!) {
                showInterstitialADS()
            } else {
                if (!AdsInterstitial.interAdsInLoad) {
                    // The ad unit id is read from PreferencesManager at call time.
                    AdsInterstitial.getInstance()?.requestInterstitial(
                        this@MainActivity,
                        PreferencesManager.getInstance(this@MainActivity).getMainInterAds()
                            .toString() + ""
                    )
                } else {
                    // Ticks every 500 ms for up to 3 s. A tick that finds the ad ready calls
                    // onFinish directly, and onFinish cancels the timer so the real finish cannot
                    // show the ad a second time. Example: ready at the 1 s tick, shown then. If
                    // the ad is still not ready at 3 s, nothing is shown.
                    cTimer = object : CountDownTimer(3000, 500) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Check if ad is loaded
                            if (AdsInterstitial.getInstance()?.isInterstitialAvailable!!
                            ) {
                                cTimer?.onFinish()
                            }
                        }

                        override fun onFinish() {
                            if (AdsInterstitial.getInstance()?.isInterstitialAvailable!!) {
                                cTimer?.cancel()
                                showInterstitialADS()
                            }
                        }
                    }.start()
                }
            }
        } else {
            appUpdateManagerHelper.setUpRemoteConfig()
        }
    }

    fun bannerAds() {
        // The banner needs a network, a non-empty list and no subscription; otherwise the ad area
        // gives way to the navigation.
        if (ADS.isNetworkAvailable(this@MainActivity) && intListSize != 0 && !PreferenceUtil.inAppIsSubscribe) {

            Log.i("bannerAdsHome", "bannerAds: 1 " + ADS.BannerAds_Main_Load)
            hideNavigation()
            Log.i("bannerAdsHome", "hideNavigation: 2 ")
            binding.llAds.visibility = View.VISIBLE
            // A banner loaded before is kept in ADS.adview_Main and reused, so returning to this
            // screen reattaches it rather than loading again.
            if (ADS.BannerAds_Main_Load) {
                binding.getNativeId.visibility = View.GONE
                binding.txtLoadingAd.visibility = View.VISIBLE
                // A View can have only one parent, and addView throws when the child is still
                // attached elsewhere, so the shared banner is first taken out of its previous
                // container.
                if (ADS.adview_Main!!.parent != null) {
                    Log.i("bannerAdsHome", "tempVg.removeView")
                    val tempVg = ADS.adview_Main!!.parent as ViewGroup
                    tempVg.removeView(ADS.adview_Main)
                }
                Log.i("bannerAdsHome", "removeAllViews")
                binding.getNativeId.removeAllViews()
                binding.getNativeId.addView(ADS.adview_Main)
                binding.getNativeId.visibility = View.VISIBLE
                binding.txtLoadingAd.visibility = View.GONE
            } else {
                Log.i("bannerAdsHome", "bannerAds: home else " + ADS.AdsMainRequestLoad)
                binding.getNativeId.visibility = View.GONE
                binding.txtLoadingAd.visibility = View.VISIBLE
                // AdsMainRequestLoad stays true until the load succeeds or fails, so repeated
                // bannerAds calls in the meantime start no second request.
                if (!ADS.AdsMainRequestLoad) {
                    ADS.AdsMainRequestLoad = true
                    ADS.getInstance().LoadMainBannerAds(
                        this,
                        binding.getNativeId,
                        object : AdEventListener {
                            override fun onAdLoaded(adObject: Any) {
                                Log.i("bannerAdsHome", "bannerAds: onAdLoaded ")
                                // Storing the view and setting BannerAds_Main_Load sends later
                                // bannerAds calls into the reuse branch.
                                ADS.adview_Main = adObject as AdView
                                ADS.BannerAds_Main_Load = true
                                binding.getNativeId.visibility = View.VISIBLE
                                binding.txtLoadingAd.visibility = View.GONE
                                ADS.AdsMainRequestLoad = false
                            }

                            override fun onAdClosed() {
                                Log.i("bannerAdsHome", "bannerAds: onAdClosed ")
                            }

                            // A failed load clears all three shared flags, so the next bannerAds
                            // call requests a fresh banner.
                            override fun onLoadError(error: String) {
                                Log.i("bannerAdsHome", "bannerAds: onLoadError $error")
                                binding.llAds.visibility = View.GONE
                                ADS.adview_Main = null
                                ADS.BannerAds_Main_Load = false
                                ADS.AdsMainRequestLoad = false
                                Log.i("bannerAdsHome", "showNavigation: 3")

                                showNavigation()
                            }

                            override fun onAdImpression() {
                                Log.i("bannerAdsHome", "bannerAds: onAdImpression ")
                            }

                            override fun onAdClicked() {
                                TODO("Not yet implemented")
                            }
                        })
                }
            }
        } else {
            binding.llAds.visibility = View.GONE
            showNavigation()
            Log.i("bannerAdsHome", "showNavigation: 4")
        }
    }


    /**
     * The loading dialog and isSplashScreen are set first and the listener is attached before the
     * show, so every callback from this show reaches it. A failed show sets isInterShow back to 0,
     * while a dismissal sets it to 1. Remote config setup follows only for launches from the
     * splash screen.
     */
    private fun showInterstitialADS() {
        Log.i("InterstitialAd", "showInterstitialADS: ")
        showDialogLoading(this, resources.getString(R.string.loading_ad))
        Constants.isSplashScreen = true
        AdsInterstitial.getInstance()!!.setShowInterstitialAdListener(object : FullScreenAdListener {
            override fun onAdFailedToShow() {
                Log.i("InterstitialAd", "onAdFailedToShow: inter ")
                dismissDialogLoading(this@MainActivity)
                AdsInterstitial.isInterShow = 0
                Constants.isSplashScreen = false
                if (getIntent().getBooleanExtra("isFromSplash", false)) {
                    appUpdateManagerHelper.setUpRemoteConfig()
                }

            }

            override fun onAdShowedFullScreenContent() {
                dismissDialogLoading(this@MainActivity)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.i("InterstitialAd", "onAdFailedToLoad: inter ")
                AdsInterstitial.isInterShow = 0
                Constants.isSplashScreen = false
            }

            override fun onAdDismiss(context: Context?) {
                Log.i("InterstitialAd", "onAdDismiss: inter ")
                dismissDialogLoading(this@MainActivity)
                AdsInterstitial.isInterShow = 1
                Constants.isSplashScreen = false
                if (getIntent().getBooleanExtra("isFromSplash", false)) {
                    appUpdateManagerHelper.setUpRemoteConfig()
                }
            }

            override fun onAdLoad() {
            }
        })

        // The show is delayed 1200 ms after the loading dialog appears.
        Handler(Looper.getMainLooper()).postDelayed({
            AdsInterstitial.getInstance()!!.showInterstitial(this@MainActivity)
        }, 1200)
    }

    /**
     * A new non-cancelable dialog is built on each call and replaces the previous reference. It is
     * shown only while the activity is alive, so back cannot close it and only
     * dismissDialogLoading can.
     */
    fun showDialogLoading(activity: Activity, adLoading: String) {
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.progress_dialog, null)

        val textView = dialogView.findViewById<TextView>(R.id.tvText)
        textView.text = adLoading

        progressDialog = MaterialAlertDialogBuilder(activity)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        if (!activity.isFinishing && !activity.isDestroyed) {
            progressDialog?.show()
        }
    }

    /**
     * Dismisses only a dialog that is still showing on a live activity. An
     * IllegalArgumentException from dismiss is caught and printed, not thrown.
     */
    fun dismissDialogLoading(activity: Activity) {
        try {
            // Check if the activity is still valid
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Check if progressDialog is initialized and showing
                if (progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                }
            }
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
    }




}
