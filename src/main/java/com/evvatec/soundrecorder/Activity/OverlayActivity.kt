/*
 * Shows a screen asking for the draw-over-other-apps permission and moves to MainActivity once the
 * permission is held. Tapping the overlay text or banner calls checkOverLay. It either goes
 * straight to GotoNext or starts overlayPermissionWatcher and then opens the system overlay
 * settings through resultLauncherAppOVerlay. The settings result callback and the app-op listener
 * can each reach GotoNext. Constants.isSplashScreen is set true before settings opens and false
 * when the result comes back. The after-call option skips the permission and opens
 * AfterCallActivity instead.
 */
package com.evvatec.soundrecorder.Activity

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.Utils.Utils.Companion.setSafeOnClickListener
import com.evvatec.soundrecorder.databinding.ActivityOverlayBinding
import com.jalrovia.checklist.todolist.notepad.utils.Constants
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class OverlayActivity : BaseActivity() {
    lateinit var binding: ActivityOverlayBinding
    var resultLauncherAppOVerlay: ActivityResultLauncher<Intent>

    init {
        // Result launchers must be registered before the activity is started, and registering in
        // init meets that. The callback ignores the result code and rechecks
        // Settings.canDrawOverlays directly.
        resultLauncherAppOVerlay =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (Settings.canDrawOverlays(this)) {
                    GotoNext();
                }
                // Runs whether or not the permission was granted, which undoes the true set in
                // checkOverLay.
                Constants.isSplashScreen = false;
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOverlayBinding.inflate(layoutInflater)
        Utils.setDirection(binding.root)

        setContentView(binding.root)

        binding.tvOverlay.setSafeOnClickListener { checkOverLay() }
        binding.ivOverlayBanner.setSafeOnClickListener { checkOverLay() }
        // Leaves for AfterCallActivity without asking for the overlay permission.
        binding.tvAftercall.setSafeOnClickListener {
            val intent = Intent(this, AfterCallActivity::class.java)
            startActivity(intent)
            // Closing this screen keeps Back from returning to it.
            finish()
        }
    }

    private fun checkOverLay() {
        if (!Settings.canDrawOverlays(this)) {
            // Set before leaving for the settings screen and cleared again in the result callback.
            Constants.isSplashScreen = true;
            // Started before the launch so that a grant made while settings is open is seen by the
            // listener.
            overlayPermissionWatcher()
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName)
            )
            resultLauncherAppOVerlay.launch(intent)
        } else {
            GotoNext();
        }
    }

    internal fun GotoNext() {
            val intent = Intent(this@OverlayActivity, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the current task, so MainActivity becomes
            // its only activity and Back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()

    }

    fun ifPermissionGrantThenInitCDO() {
    }

    fun checkCallerSDkPermission() {
    }

    private fun onBoardingSuccess() {
        afterCalldoradoStart()
    }

    private fun afterCalldoradoStart() {

    }

    // Watches the overlay app-op so the flow can continue as soon as the user grants it.
    private fun overlayPermissionWatcher() {
        Log.e("sdfsdf", "overlayPermissionWatcher")
        // If the service is unavailable, this returns without a watcher, and only the result
        // callback can continue the flow.
        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            ?: return
        var grantedStatus = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            Process.myUid(),
            packageName
        )
        // The permission may already be allowed before any change is reported, so it is checked
        // once up front.
        if (grantedStatus == AppOpsManager.MODE_ALLOWED) {
            checkCallerSDkPermission()
        }
        appOpsManager.startWatchingMode(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            applicationContext.packageName,
            object : AppOpsManager.OnOpChangedListener {
                override fun onOpChanged(op: String, packageName: String) {
                    Log.e("sdfsdf", "onOpChanged")
                    // The packageName here is the callback parameter, which hides the activity
                    // property, so the check uses the package the change was reported for.
                    grantedStatus = appOpsManager.checkOpNoThrow(
                        AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                        Process.myUid(),
                        packageName
                    )
                    // Changes that do not leave the op allowed are ignored and watching continues.
                    if (grantedStatus != AppOpsManager.MODE_ALLOWED) return
                    // Stops after the first grant so that this listener reaches GotoNext only
                    // once.
                    appOpsManager.stopWatchingMode(this)
                    ifPermissionGrantThenInitCDO()

                    // When the property is present, the activity is not finished here, and
                    // GotoNext finishes it right after.
                    if (isMiUi()) {
                        Log.e("sdfsdf", "isMiUi")

                    } else {
                        Log.e("sdfsdf", "finish")
                        finish()
                    }
                    GotoNext()
                }
            }.also { replaceOpWatcher(it) })
    }

    fun isMiUi(): Boolean {
        // TextUtils.isEmpty treats both null and "" as empty, so a failed read or an unset
        // property gives false.
        return !TextUtils.isEmpty(
            getSystemProperty("ro.miui.ui.version.name")
        )
    }

    // Reads a system property through the getprop shell command.
    fun getSystemProperty(propName: String): String? {
        var line: String? = null
        var input: BufferedReader? = null
        try {
            val p =
                Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(
                InputStreamReader(p.inputStream),
                1024
            )
            // Only the first output line is read; at end of stream readLine returns null.
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            // An IOException from exec or from reading gives null, and the finally block still
            // runs first.
            return null
        } finally {
            // This covers failures that happen before the close above; closing a BufferedReader a
            // second time has no effect.
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return line
    }
}
