/*
 * Walks the user through granting the phone, call-log and contacts runtime permissions, then the
 * draw-over-other-apps permission, and sends them on to the language screen or the main screen.
 * Three views trigger checkPermission, which requests the whole permission set under code 100.
 * onRequestPermissionsResult then moves on to overlaycheck, or on a denial shows a toast or a
 * bottom sheet that leads to the app's settings page. overlaycheck opens the system overlay
 * settings, shows PopUpActivity over them after half a second, and waits for the grant through
 * both an activity-result callback and an app-op watcher, either of which can call GotoNext.
 */
package com.evvatec.soundrecorder.Activity

import android.Manifest
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.Utils.Utils.Companion.setSafeOnClickListener
import com.evvatec.soundrecorder.databinding.ActivityCallerPermissionBinding
import com.evvatec.soundrecorder.databinding.DlgGotoSettingBinding

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class CallerPermissionActivity : BaseActivity() {
    lateinit var binding: ActivityCallerPermissionBinding
    var TAG: String = "CallerActivityConsent"
    /**
     * The entries are declared nullable, but every use unwraps them with !!, so none may be null.
     * The whole array is requested at once, so the order of entries doesn't matter.
     */
    private val REQUIRED_PERMISSIONS: Array<String?> = arrayOf<String?>(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.ANSWER_PHONE_CALLS,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.READ_CONTACTS,
    )
    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires. The result is ignored: checkPermission re-reads the permission state after the
     * user comes back from the settings page.
     */
    var resultLauncherpermission: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult? -> this.checkPermission() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCallerPermissionBinding.inflate(layoutInflater)
        Utils.setDirection(binding.getRoot())
        setContentView(binding.getRoot())
        hideNavigation()


        // The continue button, the overlay row and the top banner all start the same
        // checkPermission chain.
        binding.tvContinue.setSafeOnClickListener {
            checkPermission()
        }

        setPrivacyText()
        binding.llOverlay.setSafeOnClickListener {
            checkPermission()
        }
        binding.llTopBanner.setSafeOnClickListener {
            checkPermission()
        }
        // Opens AfterCallActivity directly without checking any permission. The request-code-200
        // path in onRequestPermissionsResult reaches it by clicking this view.
        binding.tvAftercall.setSafeOnClickListener {
            startActivity(Intent(this@CallerPermissionActivity, AfterCallActivity::class.java))
        }
    }

    /**
     * Back is routed to Utils.showSplashDialog instead of the default handling, so it does not
     * finish this activity here.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        Utils.showSplashDialog(this)
    }

    private fun setPrivacyText() {

        val firstText = getString(R.string.read_our)
        val clickableText = getString(R.string.policy_pravicy)
        // The two strings are joined by a single space, so the clickable part starts one character
        // after firstText. With an 8-character firstText and a 14-character clickableText, the
        // spans cover indices 9 to 23 and leave the space unstyled.
        val fullText = SpannableString("$firstText $clickableText")

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Define your URL
                val url =
                    "https://privacy.example/policy"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Check if there's an app to handle this intent
                if (intent.resolveActivity(widget.context.packageManager) != null) {
                    // Try Chrome specifically
                    intent.setPackage("com.android.chrome")
                    // The availability check above runs before the package is pinned, so a device
                    // without Chrome still passes it and lands in the catch. The catch clears the
                    // package and lets any browser handle the link.
                    try {
                        widget.context.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        // Chrome is not installed, try other browsers
                        intent.setPackage(null)
                        try {
                            widget.context.startActivity(intent)
                        } catch (ex2: ActivityNotFoundException) {
                            // No other browser found, show a message or fallback
                            Toast.makeText(
                                widget.context,
                                getString(R.string.no_web_browser_found_to_open_the_link),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    // Handle the case where no browser is found
                    Toast.makeText(
                        widget.context,
                        getString(R.string.no_application_found_to_open_the_link),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at its edges.
        // The bold span below uses the same range, so the style and the tap area match.
        fullText.setSpan(
            clickableSpan,
            firstText.length + 1,
            firstText.length + clickableText.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Make the clickable text bold
        fullText.setSpan(
            StyleSpan(Typeface.BOLD),
            firstText.length + 1,
            firstText.length + clickableText.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.txtPravicy.text = fullText
        binding.txtPravicy.setLinkTextColor(resources.getColor(R.color.black80))
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // the policy link would not respond.
        binding.txtPravicy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Chooses the next screen from PreferenceUtil.language_check: false sends the user to
     * LanguageActivity with is_first set to "1", and true sends them to MainActivity. NEW_TASK
     * with CLEAR_TASK makes the new screen the root of a fresh task, so back cannot return here.
     * finish() then ends this instance as well.
     */
    internal fun GotoNext() {

        if (!PreferenceUtil.language_check) {
            val intent: Intent = Intent(
                this@CallerPermissionActivity,
                LanguageActivity::class.java
            ).putExtra("is_first", "1")
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            startActivity(intent)
        } else {
            val intent =
                Intent(this@CallerPermissionActivity, MainActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

        }
        finish()
    }

    /**
     * Stops at the first missing permission and asks for the whole array under request code 100,
     * not just the missing one. Only when every entry is granted does it move on to the overlay
     * step.
     */
    private fun checkPermission() {
        for (array in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    array!!
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 100)
                return
            }
        }
        overlaycheck()
    }

    private fun overlaycheck() {


        // When overlays are already allowed, it skips straight to GotoNext.
        if (!Settings.canDrawOverlays(this)) {
            // The watcher starts before the settings screen opens, so a toggle made there is
            // caught while this activity sits in the background.
            overlayPermissionWatcher()

            val intent1 = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + this.packageName)
            )
            resultLauncherAppOVerlay.launch(intent1)
            // Half a second after the settings screen launches, PopUpActivity is started over it.
            // If the current thread has no looper, the method returns and no popup is shown.
            Handler(Looper.myLooper() ?: return).postDelayed({
                val intent = Intent(
                    applicationContext,
                    PopUpActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }, 500)
        } else {
            GotoNext()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grantResults, as when the request is cancelled, is a cancellation: nothing runs.
        if (grantResults.isEmpty()) return
        if (requestCode == 100) {
            // Stops at the first denied result and returns, so overlaycheck runs only when every
            // result is granted.
            for (i in grantResults) {
                if (i == PackageManager.PERMISSION_GRANTED) {
                    continue
                }

                // Becomes true when the system would show a rationale for any permission in the
                // full list, not only the denied one; in that case only a toast is shown. When no
                // permission allows a rationale, the settings sheet is offered instead.
                var neverAskPermissionPermanent = false
                for (permission in REQUIRED_PERMISSIONS) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this@CallerPermissionActivity,
                            permission!!
                        )
                    ) {
                        neverAskPermissionPermanent = true
                    }
                }
                if (neverAskPermissionPermanent) {
                    Toast.makeText(
                        this,
                        getString(R.string.call_permission_required),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // No rationale can be shown, so point the user to the app settings
                    showSettingsDialog(100)
                }
                return
            }
            overlaycheck()
        } else if (requestCode == 200) {
            // Same denial handling as code 100. When every result is granted, it clicks
            // tvAftercall, which opens AfterCallActivity.
            for (i in grantResults) {
                if (i == PackageManager.PERMISSION_GRANTED) {
                    continue
                }

                var neverAskPermissionPermanent = false
                for (permission in REQUIRED_PERMISSIONS) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this@CallerPermissionActivity,
                            permission!!
                        )
                    ) {
                        neverAskPermissionPermanent = true
                    }
                }
                if (neverAskPermissionPermanent) {
                    Toast.makeText(
                        this,
                        getString(R.string.call_permission_required),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // No rationale can be shown, so point the user to the app settings
                    showSettingsDialog(200)
                }
                return
            }
            binding.tvAftercall.performClick()
        }


    }

    private fun showSettingsDialog(requestCode: Int) {
        // A sheet cannot be shown on a finishing or destroyed activity, so the call does nothing
        // then.
        if (isFinishing || isDestroyed) {
            return
        }

        val dlgGotoSettingBinding: DlgGotoSettingBinding =
            DlgGotoSettingBinding.inflate(LayoutInflater.from(this@CallerPermissionActivity))
        val sheetDialog = BottomSheetDialog(
            this@CallerPermissionActivity,
            R.style.MaterialBottomSheetDialog
        )
        sheetDialog.setContentView(dlgGotoSettingBinding.getRoot())
        val text_phone_call = getString(R.string.phone_call)

        val text_allow = getString(R.string.allow)


        val text3 = getString(R.string.find_phone_call, text_phone_call)
        val textSpan3 = SpannableString(text3)

        // Colours and bolds the inserted phone-call word inside the formatted sentence. If text3
        // were "Find Phone" with text_phone_call "Phone", startIndex is 5 and endIndex is 10. The
        // same is done for the allow word below.
        val startIndex = text3.indexOf(text_phone_call)
        val endIndex = startIndex + text_phone_call.length
        textSpan3.setSpan(
            ForegroundColorSpan(
                this@CallerPermissionActivity.resources.getColor(
                    R.color.dlg_text_color,
                    theme
                )
            ),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textSpan3.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        dlgGotoSettingBinding.tv2.text = textSpan3

        val text4 = getString(R.string.choose_allow, text_allow)
        val textSpan4 = SpannableString(text4)

        val startIndex2 = text4.indexOf(text_allow)
        val endIndex2 = startIndex2 + text_allow.length
        textSpan4.setSpan(
            ForegroundColorSpan(
                this@CallerPermissionActivity.resources.getColor(
                    R.color.dlg_text_color,
                    theme
                )
            ),
            startIndex2,
            endIndex2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textSpan4.setSpan(StyleSpan(Typeface.BOLD), startIndex2,endIndex2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        dlgGotoSettingBinding.tv3.text = textSpan4
        dlgGotoSettingBinding.tvContinue.setSafeOnClickListener {
            sheetDialog.cancel()
            // For code 200 the settings page is started without a result callback. For any other
            // code, openAppSettings uses resultLauncherpermission, so returning from settings
            // re-runs checkPermission.
            if (requestCode == 200) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", this@CallerPermissionActivity.packageName, null)
                intent.setData(uri)
                this@CallerPermissionActivity.startActivity(intent)
            } else {
                openAppSettings()
            }

        }

        sheetDialog.show()
        return
    }


    internal fun openAppSettings() {
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.setData(uri)
        resultLauncherpermission.launch(intent)
    }

    /**
     * Declared after its use in overlaycheck but still created during construction, like every
     * property initializer. When the user returns from the overlay settings, it moves on only if
     * overlays are now allowed; otherwise the user stays on this screen.
     */
    var resultLauncherAppOVerlay = registerForActivityResult(StartActivityForResult()) {

        if (Settings.canDrawOverlays(this)) {
            GotoNext()
        }
    }


    private fun overlayPermissionWatcher() {
        Log.e("sdfsdf", "overlayPermissionWatcher")
        // as? yields null when the service is missing or has another type, and the method then
        // returns without watching.
        val appOpsManager = getSystemService(APP_OPS_SERVICE) as? AppOpsManager

            ?: return  //App op service is not available

        // The result of this first check is discarded; only the listener below acts on the mode.
        appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            android.os.Process.myUid(),
            packageName
        )

        //Start watching for changes in the app op with given package name
        appOpsManager.startWatchingMode(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            applicationContext.packageName
        ,
            object : AppOpsManager.OnOpChangedListener {
                // The packageName here is the callback's parameter, which shadows the activity's
                // property in the check below. While the mode is anything but MODE_ALLOWED, the
                // listener keeps watching. Once it is allowed, the listener unregisters itself,
                // finishes the activity unless isMiUi() is true, and calls GotoNext. The listener
                // object is also passed to replaceOpWatcher.
                override fun onOpChanged(op: String, packageName: String) {
                    Log.e("sdfsdf", "onOpChanged")

                    if (appOpsManager.checkOpNoThrow(
                            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                            android.os.Process.myUid(),
                            packageName
                        ) != AppOpsManager.MODE_ALLOWED
                    ) {
                        //Return here permission was not granted.
                        return
                    }
                    //Remove watching for ops changed, do the work here with permission.
                    appOpsManager.stopWatchingMode(this)
                    if (this@CallerPermissionActivity.isMiUi()) {
                        Log.e("sdfsdf", "isMiUi")
                    } else {
                        Log.e("sdfsdf", "finish")
                        finish()
                    }

                    GotoNext()

                }
            }.also { replaceOpWatcher(it) })
    }

    /**
     * Returns true when the getprop lookup yields a non-empty value. A null from a failed read and
     * an empty line both give false.
     */
    fun isMiUi(): Boolean {
        var rom: String? = getSystemProperty("ro.miui.ui.version.name")
        if (TextUtils.isEmpty(rom)) return false
        return true
    }

    fun getSystemProperty(propName: String): String? {
        val line: String
        var input: BufferedReader? = null
        try {
            // Runs the shell getprop command and reads only the first line of its output through a
            // 1024-character buffer. An IOException from exec or reading returns null. The finally
            // block closes the reader on every path, even after the close on the success path, and
            // prints the stack trace of any error from that close.
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(
                InputStreamReader(p.inputStream),
                1024
            )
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
