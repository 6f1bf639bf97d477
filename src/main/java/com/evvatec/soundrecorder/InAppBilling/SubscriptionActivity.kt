/*
 * Shows the yearly ad-free subscription screen. It fills the price once InAppPurchaseManager
 * returns it, and wires the buttons to purchase, restore, leave, or open the policy pages.
 * Subscription state comes in through an observer: a true value is saved to PreferencesManager and
 * closes the screen. onCreate hides the system bars several times over, through legacy
 * systemUiVisibility flags, hideNavigation and an insets listener, so bars come back only on a
 * swipe. The price and restore callbacks go through runOnUiThread before they touch views or show
 * toasts.
 */
package com.evvatec.soundrecorder.InAppBilling

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.example.mylibrary.calling.Common.PreferencesManager
import com.evvatec.soundrecorder.Helper.SpannableStringHelper
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Utils.Utils.Companion.openLink
import com.evvatec.soundrecorder.Utils.Utils.Companion.setSafeOnClickListener
import com.evvatec.soundrecorder.databinding.ActivitySubscriptionBinding

class SubscriptionActivity : AppCompatActivity() {

    lateinit var binding: ActivitySubscriptionBinding
    /**
     * Log tag used only when a restore result arrives.
     */
    val TAG = "akssubs"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                )
        binding = ActivitySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, because initialization writes to binding views.
        initialization()

        // Observe subscription state changes
        InAppPurchaseManager.subscriptionState.observe(this,{
            // Only a true state acts; false leaves the screen open.
            updateSubscriptionStatus(it)
        })

        // Fetch product price
        InAppPurchaseManager.getProductPrice(this, "yearlyadsfree") { price ->
            runOnUiThread {
                // A null price falls back to "0", so the label still renders with "0" in place of
                // the price.
                val year = price ?: "0"
                binding.tvYearlyPrice.text = getString(R.string.year_auto_renews_cancel_anytime, year)
            }
        }

        binding.llContinueContainer.setOnClickListener {
           // The product id must match the one whose price is fetched above, or the label and the
           // purchase would differ.
           subscribeTo("yearlyadsfree")
        }

        binding.tvRestore.setOnClickListener {
            restorePurchases()
        }

        binding.tvTryLimitedVersion.setSafeOnClickListener {
            // Leaves without buying, through the same back path used after a successful
            // subscription.
            onBackPressedDispatcher.onBackPressed()

        }


        binding.tvSbsPrivacyPolicy.setSafeOnClickListener {
            openLink( "https://policies.example/privacy",this)
        }
        binding.tvSbsTermCondition.setSafeOnClickListener {
            openLink( "https://policies.example/terms",this)

        }

        // Runs after setContentView, because hideNavigation attaches a listener to binding.root.
        hideNavigation(this)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hides the bars again on every insets pass, so bars shown by a swipe are hidden at the
        // next dispatch; the insets are then handed on for default handling.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
            ViewCompat.onApplyWindowInsets(v, insets)
        }
        // Assignment replaces the whole flag set on that view instead of adding to it.
        window.decorView.rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }
    fun hideNavigation(activity: Activity) {
        val window: Window = activity.window
        val decorView: View = window.decorView

        // API 30 and up use WindowInsetsController; older versions fall back to systemUiVisibility
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API level 30) and above
            val insetsController = decorView.windowInsetsController
            insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

            val insetsControllerCompat: WindowInsetsControllerCompat =
                WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            // The mask isolates the night bits of uiMode, so other mode bits don't affect the
            // test.
            val isDarkMode =
                (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            if (isDarkMode) {
                // A value of 0 with the light-status mask clears only that bit, giving light icons
                // on a dark bar.
                activity.window.decorView.windowInsetsController!!.setSystemBarsAppearance(
                    0, // Clear light appearance
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                insetsControllerCompat.isAppearanceLightStatusBars = false
                insetsControllerCompat.isAppearanceLightNavigationBars = false
            } else {
                // Passing the same flag as value and mask sets just that appearance bit, giving
                // dark icons for a light theme.
                activity.window.decorView.windowInsetsController!!.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                insetsControllerCompat.isAppearanceLightStatusBars = true
                insetsControllerCompat.isAppearanceLightNavigationBars = true
            }
            // Resets the root padding to zero on each insets pass, so the content draws under the
            // hidden bars.
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.root
            ) { v: View, insets: WindowInsetsCompat ->
                val systemBars =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(0, 0, 0, 0)
                insets
            }
        } else {
            // For Android versions below 11
            val currentNightMode =
                activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // First sets light status icons with immersive hide-navigation; the branch below then
            // adjusts the light bit.
            activity.window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                // Dark mode: clear the light status bar icons flag
                val flags = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                // Light mode: keep only the light status bar icons flag
                val flags = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
    }

    private fun initialization() {

        val forThreeDays = resources.getString(R.string._for_3_days)

        val headOfTitle = listOf(
            resources.getString(R.string.free_vip)
        )
        // The text is the first list entry plus a space and the three-day string; that entry is
        // passed to applyStyles with the blue color.
        binding.tvFreeVPI.text =SpannableStringHelper.applyStyles(this, headOfTitle.get(0)+" "+forThreeDays, headOfTitle, ContextCompat.getColor(
            this,
            R.color.blue
        ), null,false,false)

    }


    /**
     * Update subscription status based on the purchase result.
     */
    private fun updateSubscriptionStatus(isSubscribed: Boolean) {
        if (isSubscribed) {
            // Saved before closing, so screens resumed after this one can read the subscribed
            // flag.
            PreferencesManager.getInstance(this).setInAppIsSubscribeCall(isSubscribed)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Launch the purchase flow for a specific subscription product.
     */
    private fun subscribeTo(productId: String) {
        // The outcome arrives later through the subscriptionState observer, not through a return
        // value.
        InAppPurchaseManager.launchPurchaseFlow(this, productId)
    }

    /**
     * Restore purchases and show the result.
     */
    private fun restorePurchases() {
        InAppPurchaseManager.restorePurchases { success ->
            runOnUiThread {
                Log.d(TAG, success.toString())
                // The toast text depends only on the boolean returned by
                // InAppPurchaseManager.restorePurchases.
                if (success) {
                    Toast.makeText(this, getString(R.string.purchases_restored_successfully), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, getString(R.string.no_purchases_found_to_restore), Toast.LENGTH_SHORT).show()

                }
            }
        }
    }
}
