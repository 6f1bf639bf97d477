package com.jalrovia.checklist.todolist.notepad.utils

class Constants {

    companion object {

        /**
         * These flags live in the companion object, so one copy is shared by the whole process,
         * and each starts false again whenever the process restarts.
         */
        var isPurchase = false
        var isAppInBackground = false
        var isSplashScreen = false
        var skipNextAppOpenAd = false
        var isUpdateDialogVisible = false

        //splash
        @JvmField
        val SPLASH_NUSER_EVE = "view_splash_new_user"
        val SPLASH_OUSER_EVE = "view_splash_old_user"

        //policy
        val POLICY_EVE = "view_policy_accepted"

        //call permission
        val CALL_PERA_EVE = "dialog_call_permission_allow"
        val CALL_PERD_EVE = "dialog_call_permission_deny"

        //location permission
        val LOC_PERA_EVE = "dialog_location_permission_allow"
        val LOC_PERD_EVE = "dialog_location_permission_deny"

        //overlay permission
        val OVERLAYD_EVE = "view_enable_overlay_disable"
        val OVERLAYE_EVE = "view_enable_overlay_enable"

        //lang
        val LANG_EVE = "view_language_ok"
        val LANG_EVE_ADS = "view_language_ok_ads_click"

        //default message permission
        val DEFAULT_CLICK_EVE = "view_set_default_message_click"
        val DEFAULTA_EVE = "view_set_default_message_allow"
        val DEFAULTD_EVE = "view_set_default_message_deny"

        val MAIN_EVE = "view_main_activity"

        //MAIN INTER AD ID
        val MAIN_INTER_ID = "MAIN_INTER_ID"

        //MAIN BANNER AD ID
        val MAIN_BAN_ID = "MAIN_BAN_ID"

        //LANG BANNER AD ID
        val LANG_BAN_ID = "LANG_BAN_ID"

        //NOTES BANNER AD ID
        val NOTES_BAN_ID = "NOTES_BAN_ID"

        //CHECKLIST BANNER AD ID
        val CHECKLIST_BAN_ID = "CHECKLIST_BAN_ID"

        //MAIN APP OPEN AD ID
        val APP_OPEN_ID = "MAIN_APP_OPEN"

        //App name
        var appName = "appModule"
    }

}
