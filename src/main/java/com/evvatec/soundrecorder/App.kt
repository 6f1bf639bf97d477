/*
 * Sets up the app once per process start. onCreate first checks that it runs in the main process,
 * meaning the process name equals the package name, and only then calls initializeApp.
 * initializeApp sets up Firebase, push messaging, analytics, the ad and consent helpers, and two
 * broadcast receivers. The instance is kept in the companion object so getContext can hand out the
 * application context from anywhere, and adsConsent exposes the consent manager created during
 * initialization. Secondary processes skip all of this setup, so code running there cannot rely on
 * those objects.
 */
package com.evvatec.soundrecorder

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import com.example.mylibrary.calling.Common.PreferencesManager
import com.example.mylibrary.calling.Util.AdvertiseHandler
import com.example.mylibrary.calling.ads.setUpAdsIdConfig
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.evvatec.soundrecorder.Receiver.ConnectivityReceiver
import com.evvatec.soundrecorder.Receiver.PhoneUnlockedReceiver
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.ads.AppOpenManagerNew
import com.evvatec.soundrecorder.ads.GoogleMobileAdsConsentManager
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class App : Application() {

    /**
     * Kept as a field so that onTerminate can unregister the same object that initializeApp
     * registers.
     */
    private val connectivityReceiver = ConnectivityReceiver()

    init {
        // Set in the constructor, before onCreate, so getContext works even in non-main processes
        // where initializeApp never runs.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("akstag 1", "Skipping initialization in non-main process")
        // Each process of the app creates its own Application, so returning here keeps the SDKs
        // and receivers from being set up in every process.
        if (!isMainProcess()) {
            Log.d("akstag 2", "Skipping initialization in non-main process")
            return
        } else {
            Log.d("akstag 3", "Skipping initialization in non-main process")
            initializeApp()

        }
    }

    private fun isMainProcess(): Boolean {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Use the Application.getProcessName() method directly for API 28 and above
            Application.getProcessName()
        } else {
            // Use the alternative method for earlier API versions
            getProcessNameForOldVersions()
        }
        // For package com.evvatec.soundrecorder, a process named com.evvatec.soundrecorder:remote
        // does not match and counts as non-main. A null name from the fallback also gives false.
        return processName == packageName
    }

    /**
     * Looks this process's pid up in the ActivityManager list first, and reads /proc only when
     * that list is null.
     */
    private fun getProcessNameForOldVersions(): String? {
        val pid = android.os.Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses

        if (runningAppProcesses != null) {
            runningAppProcesses.forEach { processInfo ->
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
            // If the list exists but has no entry for this pid, the result is null and /proc is
            // not tried.
            return null
        }

        // If ActivityManager fails, try reading from /proc/<pid>/cmdline
        return try {
            // cmdline ends in NUL characters, which trim { it <= ' ' } removes with the blanks.
            File("/proc/$pid/cmdline").bufferedReader().use { it.readLine() }
                ?.trim { it <= ' ' }
        } catch (e: Exception) {
            // Any read failure yields null, which isMainProcess treats as not the main process.
            null
        }
    }

    private fun initializeApp(){
        instance = this

        // Ensure setupFirebase is called first
        setupFirebase()
        // Initialize OneSignal
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        // Yandex Metrica setup
        // placeholder key, in the UUID form the SDK checks
        val config = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()
        YandexMetrica.activate(this, config)
        YandexMetrica.enableActivityAutoTracking(this)
        setUpAdsIdConfig(this)
        // Initialize AdvertiseHandler
        AdvertiseHandler.getInstance(this)

        // Subscribers get no app-open ads. Everyone else gets a manager built with the app-open ad
        // unit id stored in preferences.
        if (!PreferenceUtil.inAppIsSubscribe) {
            AppOpenManagerNew.getInstance().init(this,PreferencesManager.getInstance(context= this).getMainAppOpenAds().toString())
        }

        // Initialize ConnectivityReceiver
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

       //ConsentModule initialized _____________________________________
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)

//        Ads initialized_______________________________________________
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on an IO coroutine so that ad SDK startup does not hold up onCreate. The scope
            // is not kept anywhere, so nothing cancels this job.
            MobileAds.initialize(this@App) {}
        }

        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        val receiver = PhoneUnlockedReceiver()
        // Delivers both unlock and screen-off broadcasts to the same receiver instance.
        registerReceiver(receiver, intentFilter)

        //Clarity SDK __________________

        val clarityConfig = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, clarityConfig)

    }


    private fun setupFirebase() {
        FirebaseApp.initializeApp(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        Log.d("akslogapp","onTerminate")
        // Set before unregistering so that code reading the flag sees the exit state.
        isAppExiting= true
        unregisterReceiver(connectivityReceiver)
    }


    companion object {
        private var instance: App? = null

        var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null

        val adsConsent: GoogleMobileAdsConsentManager
            get() = googleMobileAdsConsentManager!!


        const val project1 = "Project1"
        const val project2 = "Project2"

        // Global static variable to track app exiting state
        var isAppExiting: Boolean = false

        fun getContext(): Context {
            // Non-null once the constructor has run, because init assigns it.
            return instance!!
        }
    }

}
