/*
 * Wraps the "smart_messages" SharedPreferences file in one lazily created instance per process,
 * holding ad unit IDs, call-type toggles, app name and icon, language, theme and mute settings.
 * Each reader returns a fixed default when its key is absent. Each writer puts one key and calls
 * apply(), which updates memory at once and writes to disk in the background. The ad-ID setters
 * reuse the editor made at construction, while the context-taking methods reopen the same file and
 * replace the shared sharedPreferences and myEdit fields first.
 */
package com.example.mylibrary.calling.Common

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Singleton

/**
 * The constructor is private, so instances come only from getInstance.
 */
class PreferencesManager @Singleton private constructor(context: Context) {

    /**
     * Every reader uses this field. The context-taking methods reassign it, but always to the same
     * file name, so reads keep seeing the same data.
     */
    private var sharedPreferences: SharedPreferences
    /**
     * Created in init. The ad-ID setters queue their put on whichever editor this currently holds,
     * then apply it.
     */
    private var myEdit: SharedPreferences.Editor
    companion object {
        @Volatile
        private var sInstance: PreferencesManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreferencesManager {
            // Returns the cached instance when one is set; otherwise it builds one while holding
            // the companion lock, unless another thread built it first.
            return sInstance ?: synchronized(this) {
                // Only the context passed on the very first call is used to open the file;
                // contexts passed on later calls are ignored.
                sInstance ?: PreferencesManager(context).also { sInstance = it }
            }
        }
    }
    init {
        sharedPreferences= context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.apply()
    }

    /**
     * These strings are the stored key names. Changing one leaves values already saved under the
     * old key unreachable by its getter.
     */
    val MAIN_BAN_ID="MAIN_BAN_ID_PRF"
    val RECORDING_BAN_ID="RECORDING_BAN_ID_PRF"
    val MAIN_INTER_ID="MAIN_INTER_ID_PRF"
    val SPLASH_INTER_KEY="SPLASH_INTER_ID"
    val MAIN_NATIVE_ID="MAIN_NATIVE_ID_PRF"
    val APP_OPEN="APP_OPEN_PRF"
    val InApp_IsSubscribe_CallIs="InApp_IsSubscribe_CallIs"

    /**
     * The three call-type toggles default to true, so each counts as on until its setter stores
     * false.
     */
    val missedCall: Boolean
        get() = sharedPreferences.getBoolean("MISSEDCALL",true)
    val incoming: Boolean
        get() = sharedPreferences.getBoolean("INCOMING",true)

    val outgoing: Boolean
        get() = sharedPreferences.getBoolean("OUTGOING",true)

    /**
     * The app name and icon default to an empty string, and the language defaults to "en".
     */
    val appName: String?
        get() = sharedPreferences.getString("APP_NAME","")
    val appIcon: String?
        get() = sharedPreferences.getString("APP_ICON","")
    val language: String?
        get() = sharedPreferences.getString("LANGUAGE","en")

    fun setAppIcon(context: Context, appIcon: Int){

    }


    /**
     * Unset mute values come back as -1, 0 and false. The properties are declared nullable, but
     * the primitive getters always return a value.
     */
    val muteNotification: Int?
        get() = sharedPreferences.getInt("MUTE_NOTIFICATION", -1)

    val muteNotificationTime: Long?
        get() = sharedPreferences.getLong("NOTIFICATION_TIME", 0)

    val muteNotificationAlways: Boolean?
        get() = sharedPreferences.getBoolean("NOTIFICATION_ALWAYS", false)

    val appUpdateDate: Long?
        get() = sharedPreferences.getLong("app_update_date", 0)

    // App Open Ads
    fun getMainAppOpenAds(): String? {
        // The placeholder is returned only while the key is absent.
        return sharedPreferences.getString(APP_OPEN, "YOUR_APP_OPEN_AD_UNIT_ID")
    }

    fun setMainAppOpenAds(mainAppOpenAds: String?) {
            // Under the SharedPreferences contract, passing null removes the key, so the getter
            // returns the placeholder again.
            myEdit.putString(APP_OPEN, mainAppOpenAds).apply()
    }

    // Banner Ads IDS
    fun getMainBannerAds(): String? {
        // Same pattern as the app-open ID: if MAIN_BAN_ID was never stored, the banner placeholder
        // is returned.
        return sharedPreferences.getString(MAIN_BAN_ID, "YOUR_MAIN_BANNER_AD_UNIT_ID")
    }

    fun setMainBannerAds(mainBannerAds: String?) {
            myEdit.putString(MAIN_BAN_ID, mainBannerAds).apply()
    }
    fun getRecodingBannerAds(): String? {
        return sharedPreferences.getString(RECORDING_BAN_ID, "YOUR_RECORDING_BANNER_AD_UNIT_ID")
    }

    fun setRecodingBannerAds(recordingBannerAds: String?) {
        myEdit.putString(RECORDING_BAN_ID, recordingBannerAds).apply()
    }

    // Inter Ads IDS
    fun getMainInterAds(): String? {
        return sharedPreferences.getString(MAIN_INTER_ID, "YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID")
    }

    fun setMainInterAds(mainInterAds: String?) {
            myEdit.putString(MAIN_INTER_ID, mainInterAds).apply()
    }

    fun getSplashInterAds(): String? {
        return sharedPreferences.getString(SPLASH_INTER_KEY, "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID")
    }

    fun setSplashInterAds(splashInterAds: String?) {
        myEdit.putString(SPLASH_INTER_KEY, splashInterAds).apply()

    }

    // Native Ads IDS
    fun getMainNativeAds(): String? {
        return sharedPreferences.getString(MAIN_NATIVE_ID, "YOUR_MAIN_NATIVE_AD_UNIT_ID")
    }

    fun setMainNativeAds(mainNativeAds: String?) {
            myEdit.putString(MAIN_NATIVE_ID, mainNativeAds).apply()
    }

    // In App History
    fun getInAppIsSubscribeCall(): Boolean {
        // The subscription flag reads as false until it is set.
        return sharedPreferences.getBoolean(InApp_IsSubscribe_CallIs, false)
    }
    fun setInAppIsSubscribeCall(value: Boolean) {
        // Builds a fresh editor instead of using myEdit, but the result is the same single-key
        // apply.
        sharedPreferences.edit().putBoolean(InApp_IsSubscribe_CallIs, value).apply()
    }


    fun setMissedCall(context: Context, isCall: Boolean){
        // Reopens the file by name and makes a new editor, and both replace the shared fields.
        // Later ad-ID setters then queue their puts on this newer editor.
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putBoolean("MISSEDCALL",isCall)
        myEdit.apply()
    }
    
    fun setInComing(context: Context, isCall: Boolean){
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putBoolean("INCOMING",isCall)
        myEdit.apply()
    }    

    fun setOutgoing(context: Context, isCall: Boolean){
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putBoolean("OUTGOING",isCall)
        myEdit.apply()
    }    

    fun setAppName(context: Context, appName: String){
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putString("APP_NAME",appName)
        myEdit.apply()
    }

    fun setAppIcon(context: Context, appIcon: String){
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putString("APP_ICON",appIcon)
        myEdit.apply()
    }    
    
    
    fun setLanguage(context: Context, lang: String){
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putString("LANGUAGE",lang)
        myEdit.apply()
    }

    /**
     * The theme code is 0 when none has been stored. This getter also reassigns the shared
     * sharedPreferences field.
     */
    fun getThemeCode(context: Context): Int {
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        return sharedPreferences.getInt("THEME", 0)

    }

    fun setThemeCode(context: Context,themeCode:Int){
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putInt("THEME",themeCode)
        myEdit.apply()
    }
    
    fun setMuteNotification(context: Context, noti: Int){
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putInt("MUTE_NOTIFICATION",noti)
        myEdit.apply()
    }    

    /**
     * The mute time is stored as a raw Long under NOTIFICATION_TIME, separately from the mute code
     * and the always flag.
     */
    fun setMuteNotificationTime(context: Context, noti_ti: Long){
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putLong("NOTIFICATION_TIME",noti_ti)
        myEdit.apply()
    }    

    fun setMuteNotificationAlways(context: Context, noti_al: Boolean){
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putBoolean("NOTIFICATION_ALWAYS",noti_al)
        myEdit.apply()
    }
    
    
    /**
     * The two banner IDs are kept under CDO_BANNER_ID and CDO_BANNER_ID_1, each with its own
     * getter default.
     */
    fun setCdoBannerAds(context: Context, adUnitId: String){
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putString("CDO_BANNER_ID",adUnitId)
        myEdit.apply()
    }    
        
    fun setCdoBannerAds1(context: Context, adUnitId: String){
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putString("CDO_BANNER_ID_1",adUnitId)
        myEdit.apply()
    }    

    fun getCdoBannerAds(context: Context): String? {
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        // The built-in ID is returned only when CDO_BANNER_ID has never been stored.
        return sharedPreferences.getString("CDO_BANNER_ID", "ca-app-pub-3940256099942544/6300978111")

    }

    fun getCdoBannerAds1(context: Context): String? {
        sharedPreferences =  context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE)
        // Same rule for CDO_BANNER_ID_1, which has its own built-in default.
        return sharedPreferences.getString("CDO_BANNER_ID_1", "ca-app-pub-3940256099942544/9214589741")

    }


}
