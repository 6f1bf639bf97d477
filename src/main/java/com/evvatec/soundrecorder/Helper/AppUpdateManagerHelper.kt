/*
 * Drives Play in-app updates from Firebase Remote Config. setUpRemoteConfig fetches and activates
 * config, reads UPDATE_REQUIRED and UPDATE_TYPE, and when an update is required starts either the
 * flexible or the immediate flow. The flexible path registers an install-state listener that
 * completes the update once the download finishes; the immediate path registers none. The owner
 * calls destroy or unregisterListener when done so the listener is removed from the update
 * manager.
 */
package com.evvatec.soundrecorder.Helper

import android.app.Activity
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig

class AppUpdateManagerHelper(private val activity: Activity) {

    /**
     * Set only from the remote UPDATE_REQUIRED flag and stays false until a fetch succeeds.
     */
    private var updateRequired = false
    /**
     * Created on first use; calling unregisterListener also creates it if no update check has run.
     */
    private val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }
    private var firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Starts as "flexible" but is overwritten by the remote UPDATE_TYPE string after each
     * successful fetch; any value other than "flexible" or "immediate" starts no flow.
     */
    var updateType: String = "flexible"

    /**
     * Registered only on the flexible path. DOWNLOADED triggers completeUpdate, which installs the
     * downloaded update and restarts the app; DOWNLOADING only logs progress, and other statuses
     * are ignored.
     */
    private val listener = InstallStateUpdatedListener { installState ->
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                Log.e("UpdateDialog", "DOWNLOADED")
                appUpdateManager.completeUpdate()
            }

            InstallStatus.DOWNLOADING -> {
                Log.e(
                    "UpdateDialog",
                    "DOWNLOADING: " + installState.bytesDownloaded() + " / " + installState.totalBytesToDownload()
                )
            }
        }
    }

    fun setUpRemoteConfig() {
        // A zero minimum fetch interval makes every call fetch fresh values from the server
        // instead of reusing cached ones.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0).build()

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // Passing the activity scopes the completion listener to it, so the callback is dropped if
        // the activity stops before the fetch finishes.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) {
                Log.d("UpdateDialog", "Config params updated: " + task.result)
                updateRequired = firebaseRemoteConfig.getBoolean("UPDATE_REQUIRED")
                updateType = firebaseRemoteConfig.getString("UPDATE_TYPE")
                Log.d("akslogfibase", firebaseRemoteConfig.getString("test"))
                Log.d("UpdateDialog=updateType", updateType)
                Log.d("UpdateDialog=updateRequired", updateRequired.toString())

                // Example: UPDATE_REQUIRED true with UPDATE_TYPE "immediate" goes to
                // checkForImmediateAppUpdate, while UPDATE_REQUIRED false skips both checks
                // whatever the type.
                if (updateRequired) {
                    if (updateType == "flexible") {
                        checkForFlexibleInappUpdate()
                    } else if (updateType == "immediate") {
                        checkForImmediateAppUpdate()
                    }
                }

            } else {
                Log.d("UpdateDialog", "Config params update failed")
            }

        }
    }

    private fun checkForFlexibleInappUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // The flow starts only when Play reports an available update that allows the flexible
        // type; a failed info request has no listener here, so nothing happens.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // Check if an update is available and allowed
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                Log.e("UpdateDialog", "checkForFlexibleInappUpdate: ")
                // Register the listener before starting the update process
                appUpdateManager.registerListener(listener)

                // Start the update flow
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 1001
                )
            }
        }
    }

    private fun checkForImmediateAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // Check if an update is available and allowed
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                Log.e("UpdateDialog", "checkForImmediateAppUpdate: ")
                // 1001 is the request code returned to the activity's result callback for this
                // flow.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 1001
                )
            }
        }

    }

    fun unregisterListener() {
        appUpdateManager.unregisterListener(listener)
    }

    /**
     * Only removes the install-state listener.
     */
    fun destroy() {
        unregisterListener()
    }
}
