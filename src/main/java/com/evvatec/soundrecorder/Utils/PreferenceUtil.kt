/*
 * Keeps the app's settings and flags in one private SharedPreferences file, exposing each as a
 * property whose getter reads a fixed key with a default and whose setter writes it back with
 * apply(). A few functions instead open their own separate preference files through a passed-in
 * Context. The shared file is opened from App.getContext() when this object is first touched, so
 * that context must already be available before any property is read or written.
 */
package com.evvatec.soundrecorder.Utils

import android.content.Context
import android.content.SharedPreferences
import com.evvatec.soundrecorder.App
import com.evvatec.soundrecorder.View.Theme

object PreferenceUtil {
       /**
        * Stores the enum's name as text and rebuilds it with valueOf, which falls back to SYSTEM
        * when the key is absent but throws if the stored text matches no Theme constant.
        */
       var theme: Theme
        get() = Theme.valueOf(sharedPreferences.getString("theme", Theme.SYSTEM.name)!!)
        set(theme) {
            sharedPreferences.edit().putString("theme", theme.name).apply()
        }



    /**
     * The key strings, spelled exactly as they are, identify values already saved on devices;
     * changing one makes its getter return the default and silently drop the old value.
     */
    var overlayTwoTimeDone: Int
        get() = sharedPreferences.getInt("OverLayTowTimeDone", 0)
        set(value) {
            sharedPreferences.edit().putInt("OverLayTowTimeDone", value).apply()
        }
    var agreements_check: Boolean
        get() = sharedPreferences.getBoolean("agreements_check",false)
        set(value) {
            sharedPreferences.edit().putBoolean("agreements_check",value).apply()
        }




    var isRecordingRunning: Boolean
        get() = sharedPreferences.getBoolean("isRecordingRuning",false)
        set(value) {
            sharedPreferences.edit().putBoolean("isRecordingRuning",value).apply()
        }

    /**
     * Defaults to true, so it reads true until something writes false.
     */
    var isFirstTime: Boolean
        get() = sharedPreferences.getBoolean("IsFirstTime",true)
        set(value) {
            sharedPreferences.edit().putBoolean("IsFirstTime",value).apply()
        }


    var ppAccepted: Boolean
        get() = sharedPreferences.getBoolean("ppAccepted",false)
        set(value) {
            sharedPreferences.edit().putBoolean("ppAccepted",value).apply()
        }
    /**
     * Unlike most flags here this one also defaults to true when never written.
     */
    var isFromSetting: Boolean
        get() = sharedPreferences.getBoolean("isFromSetting", true)
        set(value) {
            sharedPreferences.edit().putBoolean("isFromSetting", value).apply()
        }

    /**
     * Saved under the key "AudioTrack"; a missing key reads as false.
     */
    var isStereo: Boolean
        get() = sharedPreferences.getBoolean("AudioTrack", false)
        set(stereo) {
            sharedPreferences.edit().putBoolean("AudioTrack", stereo).apply()
        }

    /**
     * The string template always yields a non-null String; a missing key yields "en".
     */
    var languageCode: String
        get() = "${sharedPreferences.getString("code", "en")}"
        set(code) {
            sharedPreferences.edit().putString("code", code).apply()
        }

    /**
     * The elvis fallback keeps the property non-null even if getString returns null.
     */
    var languageName: String
        get() = sharedPreferences.getString("language_name","English") ?: "English"
        set(language_name) {
            sharedPreferences.edit().putString("language_name", language_name).apply()
        }

    var language_check: Boolean
        get() = sharedPreferences.getBoolean("labguage_check",false)
        set(value) {
            sharedPreferences.edit().putBoolean("labguage_check", value).apply()
        }


    /**
     * Uses a separate preference file and key both named "is_rate", holding a string that reads
     * "0" until written.
     */
    fun getrateus(context: Context): String? {
        val settings = context.getSharedPreferences("is_rate", Context.MODE_PRIVATE)
        return settings.getString("is_rate", "0")
    }

    /**
     * Uses commit(), which writes synchronously and blocks the caller, unlike the apply() used by
     * the properties above.
     */
    fun putrateus(context: Context, flag: String?) {
        val settings =
            context.getSharedPreferences("is_rate", Context.MODE_PRIVATE)
        with(settings.edit()) {
            putString("is_rate", flag)
            commit()
        }
    }


    /**
     * Reads a boolean from its own "Permission" file, false until SetPermission stores a value.
     */
    fun GetPermission(context: Context): Boolean {
        val settings = context.getSharedPreferences("Permission", Context.MODE_PRIVATE)
        return settings.getBoolean("Flag",false)
    }

    fun SetPermission(context: Context,Flag: Boolean) {
        val settings = context.getSharedPreferences("Permission", Context.MODE_PRIVATE)
        settings.edit().putBoolean("Flag", Flag).apply()
    }



    var ratingShow: Boolean
        get() = sharedPreferences.getBoolean("Rateing",false)
        set(isRatingBox) {
            sharedPreferences.edit().putBoolean("Rateing",isRatingBox).apply()
        }

    /**
     * Both this count and openTimeInLong read 0 when never written.
     */
    var todayOpenCount: Int
        get() = sharedPreferences.getInt("TodayOpanTime",0)
        set(timeInt) {
            sharedPreferences.edit().putInt("TodayOpanTime",timeInt).apply()
        }
    var openTimeInLong: Long
        get() = sharedPreferences.getLong("OpanTime",0)
        set(timeLong) {
            sharedPreferences.edit().putLong("OpanTime",timeLong).apply()
        }

    var inAppIsSubscribe: Boolean
        get() = sharedPreferences.getBoolean("InAppIsSubscribe",false)
        set(isSubscribe) {
            sharedPreferences.edit().putBoolean("InAppIsSubscribe",isSubscribe).apply()
        }

    /**
     * Both location strings read as empty text when never stored.
     */
    var locationfetched: String
        get() = "${sharedPreferences.getString("locationfetched","")}"
        set(value) {
            sharedPreferences.edit().putString("locationfetched", value).apply()
        }

    var locationfetchedlatlong: String
        get() = "${sharedPreferences.getString("locationfetchedlatlogn","")}"
        set(value) {
            sharedPreferences.edit().putString("locationfetchedlatlogn", value).apply()
        }

    /**
     * Initialised once, at object creation; every property above reads and writes through this
     * instance.
     */
    val sharedPreferences: SharedPreferences = App.getContext().getSharedPreferences("MyPrefsVoiceRecorder", Context.MODE_PRIVATE)


}
