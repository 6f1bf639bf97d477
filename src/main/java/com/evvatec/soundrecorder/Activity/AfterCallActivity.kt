/*
 * Walks the user through granting the call-related runtime permissions, then the
 * draw-over-other-apps permission, and then moves on to MainActivity or LanguageActivity. A tap on
 * tvOverlayAfterCall starts checkPermission. Once every runtime permission is held, it calls
 * checkOverLay, which either continues at once through GotoNext or sends the user to the overlay
 * settings screen. Return from that screen is caught by resultLauncherAppOVerlay, and a change of
 * the app-op is caught by the watcher from overlayPermissionWatcher, so both can lead to GotoNext.
 * Denials end in a toast or in a bottom sheet that opens the app details settings, and returning
 * from there runs checkPermission again.
 */
package com.evvatec.soundrecorder.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.Utils.Utils.Companion.setSafeOnClickListener
import com.evvatec.soundrecorder.databinding.ActivityAfterCallBinding
import com.evvatec.soundrecorder.databinding.DlgGotoSettingBinding
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class AfterCallActivity : BaseActivity() {
    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires. The callback ignores whatever the settings screen returns and runs checkPermission
     * again to read the real permission state.
     */
    var resultLauncherpermission =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            checkPermission()
        }
    lateinit var binding: ActivityAfterCallBinding


    /**
     * These are requested together under request code 100, which onRequestPermissionsResult
     * checks, so the code and this list must change together.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.ANSWER_PHONE_CALLS,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.READ_CONTACTS
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAfterCallBinding.inflate(layoutInflater)
        Utils.setDirection(binding.root)
        setContentView(binding.root)
        // Runs after BaseActivity.onCreate, so this screen hides the navigation bar whatever that
        // method chose from the network state.
        hideNavigation()
        binding.tvOverlayAfterCall.setSafeOnClickListener {
            checkPermission()
        }
    }


    /**
     * Stops at the first permission not yet granted and requests them all at once, so
     * checkOverLay runs only when every permission in REQUIRED_PERMISSIONS is already held.
     */
    private fun checkPermission() {
        for (permission in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    this@AfterCallActivity, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@AfterCallActivity, REQUIRED_PERMISSIONS, 100
                )
                return
            }
        }
        checkOverLay()
    }

    /**
     * The overlay settings screen gives no useful result code, so the callback reads the real
     * state from Settings.canDrawOverlays. It moves on only when drawing is now allowed; otherwise
     * the user stays on this screen.
     */
    var resultLauncherAppOVerlay =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // Handle the Intent
            if (Settings.canDrawOverlays(this)) {
                GotoNext()
            }
        }

    private fun checkOverLay() {
        if (!Settings.canDrawOverlays(this)) {
            // The watcher starts before the settings screen opens, so a change made there is seen
            // even before the user comes back.
            overlayPermissionWatcher()
            val myIntent =
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + this.packageName)
                )
            resultLauncherAppOVerlay.launch(myIntent)
            Looper.myLooper()?.let {
                // After 500 ms, PopUpActivity is started with FLAG_ACTIVITY_SINGLE_TOP, so it
                // lands above the settings screen that was just opened. It is posted on the
                // current thread's looper.
                Handler(it).postDelayed({
                    val i = Intent(applicationContext, PopUpActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(i)
                }, 500)
            }
        } else {
            GotoNext()
        }
    }


    @SuppressLint("InlinedApi")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 100, the one checkPermission uses, is handled. An empty grantResults, which a
        // cancelled request gives, does nothing here, so the user has to tap again.
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, continue
                } else {
                    // At the first denial, the flag becomes true if any required permission still
                    // allows a rationale; granted permissions report false, so they never count.
                    // For example, a first plain denial of READ_CALL_LOG gives the toast. A denial
                    // the system will no longer ask about leaves every rationale false and opens
                    // the settings sheet instead.
                    var permissionDenied = false
                    for (permission in REQUIRED_PERMISSIONS) {
                        val showRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                        if (showRationale) {
                            permissionDenied = true
                        }
                    }
                    if (permissionDenied) {
                        Toast.makeText(
                            this,
                            getString(R.string.call_permission_required),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        showSettingsDialog()
                    }
                    // Returning at the first denial keeps checkOverLay from running while any
                    // permission is missing.
                    return
                }
            }
            // Reached only when no result was a denial; an empty grantResults array, a cancelled
            // request, does not get here.
            checkOverLay()
        }
    }

    /**
     * When PreferenceUtil.language_check is true, it opens MainActivity; otherwise it opens
     * LanguageActivity with is_first "1". The flags clear the existing task so Back cannot return
     * here.
     */
    internal fun GotoNext() {
        if (PreferenceUtil.language_check) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        } else {
            val i = Intent(this, LanguageActivity::class.java).putExtra("is_first", "1")
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
        }
        finish()
    }

    private fun onBoardingSuccess() {
        afterCalldoradoStart()
    }

    private fun afterCalldoradoStart() {
    }

    fun checkCallerSDkPermission() {
    }

    fun ifPermissionGrantThenInitCDO() {
    }

    private fun showSettingsDialog() {
        // A dialog from an activity that is finishing or destroyed has no live window to attach
        // to, so the sheet is not shown then.
        if (isFinishing || isDestroyed)
            return

        val binding: DlgGotoSettingBinding =
            DlgGotoSettingBinding.inflate(LayoutInflater.from(this))
        val bottomSheetDialog = BottomSheetDialog(this, R.style.MaterialBottomSheetDialog)
        bottomSheetDialog.setContentView(binding.root)


        val phonecall = getString(R.string.phone_call)
        val allow = getString(R.string.allow)

        // Get the string to set in the TextViews
        val stringToSet2 = getString(R.string.find_phone_call, phonecall)
        val spannableString2 = SpannableString(stringToSet2)
        // The inserted word is searched for again in the formatted text to find its span. For
        // example, a 5-character word found at index 9 is colored and bolded over 9 to 14, end
        // excluded. The translated text must contain the word, since indexOf gives -1 otherwise
        // and setSpan rejects that range.
        val startIndex2 = stringToSet2.indexOf(phonecall)
        val endIndex2 = startIndex2 + phonecall.length
        spannableString2.setSpan(
            ForegroundColorSpan(getColor(R.color.dlg_text_color)),
            startIndex2,
            endIndex2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString2.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex2,
            endIndex2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tv2.text = spannableString2

        // Same method for the allow word, with the same need for choose_allow to contain it.
        val stringToSet3 = getString(R.string.choose_allow, allow)
        val spannableString3 = SpannableString(stringToSet3)
        val startIndex3 = stringToSet3.indexOf(allow)
        val endIndex3 = startIndex3 + allow.length
        spannableString3.setSpan(
            ForegroundColorSpan(getColor(R.color.dlg_text_color)),
            startIndex3,
            endIndex3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString3.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex3,
            endIndex3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tv3.text = spannableString3

        // The sheet is cancelled before leaving, so it is not still open when the user comes back.
        binding.tvContinue.setSafeOnClickListener {
            bottomSheetDialog.cancel()
            openAppSettings()
        }
        bottomSheetDialog.show()
    }

    // navigating user to app settings
    internal fun openAppSettings() {

        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", this.packageName, null)
        intent.data = uri
        // Launched through resultLauncherpermission so that coming back from the details screen
        // re-runs the whole permission chain.
        resultLauncherpermission.launch(intent)
    }

    private fun overlayPermissionWatcher() {
        Log.e("sdfsdf", "overlayPermissionWatcher")
        // With as?, a missing service gives null, and then no watcher is set up at all.
        val manager: AppOpsManager? = this.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
        if (manager == null)
            return
        // An already allowed mode is checked once here, because the watcher below only reacts to
        // later changes.
        var mode = manager.checkOpNoThrow(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            android.os.Process.myUid(), this.packageName
        )
        if (AppOpsManager.MODE_ALLOWED == mode) {
            checkCallerSDkPermission()
        }
        // The listener goes to replaceOpWatcher inside also, before startWatchingMode receives it.
        // Any earlier watcher is therefore stopped first, and BaseActivity can stop this one in
        // onDestroy.
        manager.startWatchingMode(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            applicationContext.getPackageName(),
            object : AppOpsManager.OnOpChangedListener {
                // The packageName here is the callback's parameter, which hides the activity's own
                // property, so the mode is read for the package the system reports. Nothing
                // happens until the mode is MODE_ALLOWED. Then the listener stops watching,
                // finishes this screen unless isMiUi is true, and calls GotoNext.
                override fun onOpChanged(op: String, packageName: String) {
                    Log.e("sdfsdf", "onOpChanged")
                    mode = manager.checkOpNoThrow(
                        AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                        android.os.Process.myUid(),
                        packageName
                    )
                    if (AppOpsManager.MODE_ALLOWED != mode) {
                        return
                    }
                    manager.stopWatchingMode(this)
                    ifPermissionGrantThenInitCDO()
                    if (isMiUi()) {

                        Log.e("sdfsdf", "isMiUi")
                    } else {
                        Log.e("sdfsdf", "finish")
                        finish()
                    }
                    GotoNext()
                }
            }.also { replaceOpWatcher(it) }
        )
    }

    /**
     * True only when getprop prints a non-empty value for the property. A null from
     * getSystemProperty counts as empty, so it gives false.
     */
    fun isMiUi(): Boolean {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
    }

    /**
     * Runs getprop in a child process and returns only the first line it prints. An IOException
     * while starting it or reading gives null, and the finally block closes the reader on every
     * path where it was opened.
     */
    fun getSystemProperty(propName: String): String? {
        val line: String
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            return null
        } finally {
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
