/*
 * Shared base for the app's screens: it applies the saved language before any resources load and
 * the saved light or dark theme on creation. attachBaseContext wraps the incoming context in one
 * whose configuration carries the chosen locale. onCreate sets the night mode and hides or shows
 * the navigation bar depending on the network state. The Activity extensions hideNavigation and
 * showNavigation set bar visibility and status bar icon color, with one path for API 30 and up and
 * one using the older systemUiVisibility flags. Each screen holds at most one app-op watcher,
 * replaced through replaceOpWatcher and stopped in onDestroy.
 */
package com.evvatec.soundrecorder.Activity

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.Utils.Companion.isNetworkAvailable
import com.evvatec.soundrecorder.View.Theme
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    /**
     * Runs before onCreate, so every resource lookup of the activity uses the locale picked here.
     * A null or empty languageCode falls back to whatever Locale.getDefault returns at that
     * moment.
     */
    override fun attachBaseContext(context: Context) {

        val languageCode = getLanguage(context)

        val locale = if (languageCode != null && languageCode.isNotEmpty()) {
            Locale(languageCode) // Use the provided language code if available
        } else {
            Locale.getDefault() // Fallback to the device's default language
        }
        super.attachBaseContext(updateLocale(context, locale))
    }

    fun getLanguage(context: Context): String? {
        return PreferenceUtil.languageCode

    }

    /**
     * Locale.setDefault changes the process-wide default as a side effect, so after one call a
     * later fallback to Locale.getDefault gets the last locale set here. The returned wrapper
     * holds a context built from the configuration that carries this locale.
     */
    companion object { fun updateLocale(context: Context, locale: Locale): ContextWrapper {
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)

        return ContextWrapper(context.createConfigurationContext(config))
    } }

    /**
     * The one app-op watcher of this screen; a new one replaces it, and it stops with the screen.
     */
    private var opWatcher: AppOpsManager.OnOpChangedListener? = null

    /**
     * The previous listener, if there is one, is stopped before the field is overwritten, so it is
     * not left registered after its reference is gone.
     */
    protected fun replaceOpWatcher(listener: AppOpsManager.OnOpChangedListener) {
        opWatcher?.let { (getSystemService(APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(it) }
        opWatcher = listener
    }

    /**
     * Stops the last watcher handed to replaceOpWatcher before the activity is torn down.
     */
    override fun onDestroy() {
        opWatcher?.let { (getSystemService(APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(it) }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the app-wide night mode for the three Theme values. AppCompat recreates started
        // activities when the mode actually changes.
        when (PreferenceUtil.theme) {
            Theme.SYSTEM -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

            Theme.LIGHT -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            Theme.DARK -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }

        // Bars are hidden when a network is available and shown when it is not. A subclass may
        // call hideNavigation again afterward, as AfterCallActivity does.
        if (isNetworkAvailable(this@BaseActivity)) {
            hideNavigation()
        } else {
            showNavigation()
        }
    }

    override fun setTheme(resid: Resources.Theme?) {
        super.setTheme(resid)
    }

    /**
     * Declared as a member extension, so it can be called on any Activity, but only from code
     * inside BaseActivity or its subclasses.
     */
    fun Activity.hideNavigation() {
         val contentView: View = (this@hideNavigation).window.decorView
        var windowInsetsController: WindowInsetsController?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 30
            windowInsetsController = contentView.windowInsetsController
            if (windowInsetsController != null) {
                // Navigation bars stay hidden and come back only for a moment after a swipe from
                // the edge.
                windowInsetsController.hide(WindowInsets.Type.navigationBars())
                windowInsetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

            var icControl: WindowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.decorView)

            // setSystemBarsAppearance takes a value and a mask. A value of 0 with the light-status
            // mask clears that bit, giving light icons on the dark night background. Passing the
            // mask as the value sets it, giving dark icons by day. The compat controller is set to
            // match, including the navigation bar.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    window.decorView.windowInsetsController!!
                        .setSystemBarsAppearance(
                            0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    icControl.isAppearanceLightStatusBars = false
                    icControl.isAppearanceLightNavigationBars = false
                }

                else -> {

                    window.decorView.windowInsetsController!!
                        .setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    icControl.isAppearanceLightStatusBars = true
                    icControl.isAppearanceLightNavigationBars = true
                }
            }
        } else {
            val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            @Suppress("DEPRECATION")
             val window = (this@hideNavigation).window
            @Suppress("DEPRECATION")
             val decorView = window.decorView
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            when (nightModeFlags) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    @Suppress("DEPRECATION")
                    decorView.systemUiVisibility = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()) or (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                }

                else -> {
                    @Suppress("DEPRECATION")
                    decorView.systemUiVisibility = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                }
            }
        }
    }

    /**
     * Reverses the hide and the swipe behavior of hideNavigation; the API 30 appearance logic
     * below matches it exactly.
     */
    fun Activity.showNavigation() {
         val contentView: View = (this@showNavigation).window.decorView
        var windowInsetsController: WindowInsetsController?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 30
            windowInsetsController = contentView.windowInsetsController
            if (windowInsetsController != null) {
                windowInsetsController.show(WindowInsets.Type.navigationBars())
                @Suppress("DEPRECATION")
                windowInsetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
            }

            var icControl: WindowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.decorView)

            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    window.decorView.windowInsetsController!!
                        .setSystemBarsAppearance(
                            0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    icControl.isAppearanceLightStatusBars = false
                    icControl.isAppearanceLightNavigationBars = false
                }

                else -> {

                    window.decorView.windowInsetsController!!
                        .setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    icControl.isAppearanceLightStatusBars = true
                    icControl.isAppearanceLightNavigationBars = true
                }
            }
        } else {

            val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            @Suppress("DEPRECATION")
             val window = (this@showNavigation).window
            @Suppress("DEPRECATION")
             val decorView = window.decorView
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            // Below API 30, the night branch resets every flag to 0, so both bars show with light
            // icons. The day branch keeps the light status bit and adds the light navigation bit,
            // giving dark icons on both bars.
            when (nightModeFlags) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    @Suppress("DEPRECATION")
                    decorView.systemUiVisibility

                    @Suppress("DEPRECATION")
                    decorView.systemUiVisibility = 0
                }

                else -> {
                    @Suppress("DEPRECATION")
                    decorView.systemUiVisibility = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                }
            }
        }
    }

}
