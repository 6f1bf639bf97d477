/*
 * Settings screen that shows the stored audio track, theme, language, caller-screen switch and app
 * version, and wires each row to a dialog, a share or store action, ad consent, or a purchase
 * flow. The theme and language dialogs call recreate(), which keeps the same Intent, so an extra
 * put on it before recreating is still there afterwards. onBackPressed reads that extra to report
 * a language change back to the caller. The subscription launcher re-checks purchases whenever the
 * store page closes.
 */
package com.evvatec.soundrecorder.Activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.ump.FormError
import com.evvatec.soundrecorder.App
import com.evvatec.soundrecorder.InAppBilling.InAppPurchaseManager
import com.evvatec.soundrecorder.InAppBilling.SubscriptionActivity
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.View.Theme
import com.evvatec.soundrecorder.ads.ADS
import com.evvatec.soundrecorder.ads.GoogleMobileAdsConsentManager
import com.evvatec.soundrecorder.databinding.ActivitySettingBinding
import com.example.mylibrary.calling.Util.SharePreferenceUtils

class SettingActivity : BaseActivity() {

    lateinit var binding: ActivitySettingBinding

    /**
     * Registered as a field initializer so it exists before the activity is started, as the result
     * API requires. The result code is only logged; checkExistingSubscriptions runs on both
     * branches, because the user may have changed a subscription either way.
     */
    private val subscriptionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.d("SubscriptionActivity", "Returned from subscription management page")
            } else {
                Log.d("SubscriptionActivity", "Subscription management page exited without action")
            }
            InAppPurchaseManager.checkExistingSubscriptions()
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingBinding.inflate(layoutInflater)
        Utils.setDirection(binding.root)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The label comes from the stored stereo flag; the dialog callback below then replaces it
        // with the text of the chosen track.
        binding.tvTrack.text = if (PreferenceUtil.isStereo) resources.getString(R.string.stereo) else resources.getString(R.string.mono)

        binding.tvLanguageName.text = PreferenceUtil.languageName.toString()

        binding.llAudioTrack.setOnClickListener {
            Utils.showAudioTrackDialog(this) { aTrack: String ->
                binding.tvTrack.text = aTrack
            }
        }

        // Used as an expression, so this when must cover every Theme value; adding a value without
        // a branch here will not compile.
        binding.tvTheme.text = when (PreferenceUtil.theme) {
            Theme.SYSTEM -> resources.getString(R.string.system_default)
            Theme.LIGHT -> resources.getString(R.string.light)
            Theme.DARK -> resources.getString(R.string.dark)
        }

        binding.llTheme.setOnClickListener {
            Utils.showThemeDialog(this) { themename: String ->
                binding.tvTheme.text = themename
                // Recreating makes this screen apply the newly chosen theme at once instead of on
                // its next launch.
                recreate()
            }
        }

        binding.llShare.setOnClickListener {
            Utils.shareApp(this)
        }

        binding.llRateUs.setOnClickListener {
            Utils.openPlayStore(this)
        }

        binding.llPrivacyPolicy.setOnClickListener {
            Utils.openLink(
                "https://www.privacypolicycenter.com/view_custom.php?v=YkRraWoyVVFIWDhQTnJ5SXFvR3c2QT09&n=Voice-Recorder",
                this
            )
        }

        binding.llLanguages.setOnClickListener {
            Utils.showLanguageChangeDialog(this) { isChanged: Boolean, languageCode: String ->
                // Mark the recreated screen so going back reports the change to the caller
                if (isChanged){
                    // recreate() reuses this Intent, so the flag set here is still present for
                    // onBackPressed on the rebuilt screen.
                    intent.putExtra("isFromSetting",true)
                    recreate()
                }
            }
        }

        binding.llFeedback.setOnClickListener {
            Utils.feedback(this)
        }

        binding.tvVersion.text = "V." + Utils.getVersionName(this)

        binding.rlyAdsConsent.setOnClickListener {
            checkAdsCons()
        }

        binding.llSubScription.setOnClickListener {
            startActivity(Intent(this, SubscriptionActivity::class.java))
        }

        binding.llRestore.setOnClickListener {
            // The Toast is posted through runOnUiThread so that it is shown on the main thread,
            // whichever thread the restore callback runs on.
            InAppPurchaseManager.restorePurchases { success ->
                runOnUiThread {
                    Toast.makeText(this, getString(if (success) R.string.purchases_restored_successfully else R.string.no_purchases_found_to_restore), Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.llManageSbs.setOnClickListener {
            // Opens the store's subscription page filtered to this package; going through the
            // launcher rather than startActivity is what triggers the purchase re-check on return.
            subscriptionLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")))
        }

        // The after-call screen switch: PhoneStateReceiver1 opens the screen only while it is on.
        binding.stcCallOnOff.isChecked = SharePreferenceUtils.getCallerScreen(this)
        // Each change is saved immediately. The row click below only toggles the switch, which
        // fires this listener, so tapping either the row or the switch saves the setting.
        binding.stcCallOnOff.setOnCheckedChangeListener { _, isChecked -> SharePreferenceUtils.setCallerScreen(isChecked, this) }
        binding.llCallSetting.setOnClickListener { binding.stcCallOnOff.toggle() }

        // The consent row is shown only when privacy options are required and the network is up.
        // If the manager is null, the row keeps its layout visibility.
        val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = App.googleMobileAdsConsentManager

        if (googleMobileAdsConsentManager != null) {
            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired && ADS.isNetworkAvailable(this)) {
                binding.rlyAdsConsent.visibility = View.VISIBLE
            } else {
                binding.rlyAdsConsent.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        // Only set after a language change. The screen then finishes with RESULT_OK and the same
        // extra so the caller can react; otherwise back behaves normally.
        if (intent.getBooleanExtra("isFromSetting", false)){
            setResult(Activity.RESULT_OK, Intent(this, MainActivity::class.java).putExtra("isFromSetting", true))
            finish()
            return
        }
        super.onBackPressed()
    }

    private fun checkAdsCons() {
        if (Utils.isNetworkAvailable(this)) {
            Utils.showDialog(this@SettingActivity, getString(R.string.please_wait))
            // Resetting clears the stored consent so that gatherConsent presents the form again.
            // The wait dialog is dismissed in the completion callback whether or not an error is
            // passed.
            App.googleMobileAdsConsentManager!!.consentInformation.reset()
            App.googleMobileAdsConsentManager!!.gatherConsent(
                this@SettingActivity,
                object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
                    override fun consentGatheringComplete(error: FormError?) {
                        Utils.dismissDialog()
                    }
                })
        } else {
            Toast.makeText(this, getString(R.string.internet_conn), Toast.LENGTH_SHORT).show()
        }
    }
}
