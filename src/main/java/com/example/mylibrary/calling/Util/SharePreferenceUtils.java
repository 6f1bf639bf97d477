package com.example.mylibrary.calling.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.mylibrary.calling.Common.AppUtils;
import com.example.mylibrary.calling.Common.PreferencesManager;

/**
 * Settings of the after-call screen. The two CDO banner ids are the ones PreferencesManager keeps
 * as CDO_BANNER_ID and CDO_BANNER_ID_1.
 */
public class SharePreferenceUtils {

    private static final String START_TIME = "START_TIME";
    private static final String CALLER_SCREEN = "CALLER_SCREEN";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(AppUtils.mypreference, Context.MODE_PRIVATE);
    }

    /**
     * When the current call was first seen, in milliseconds; 0 between calls.
     */
    public static long getStartTime(Context context) {
        return getPreferences(context).getLong(START_TIME, 0);
    }

    public static void setStartTime(long startTime, Context context) {
        getPreferences(context).edit().putLong(START_TIME, startTime).apply();
    }

    /**
     * Whether the after-call screen opens when a call ends; on until the user turns it off, like
     * the call-type switches of PreferencesManager.
     */
    public static boolean getCallerScreen(Context context) {
        return getPreferences(context).getBoolean(CALLER_SCREEN, true);
    }

    public static void setCallerScreen(boolean callerScreen, Context context) {
        getPreferences(context).edit().putBoolean(CALLER_SCREEN, callerScreen).apply();
    }

    public static String getFullScreenBanner(Context context) {
        return PreferencesManager.getInstance(context).getCdoBannerAds(context);
    }

    public static void setFullScreenBanner(String adUnitId, Context context) {
        PreferencesManager.getInstance(context).setCdoBannerAds(context, adUnitId);
    }

    public static String getSecondBanner(Context context) {
        return PreferencesManager.getInstance(context).getCdoBannerAds1(context);
    }

    public static void setSecondBanner(String adUnitId, Context context) {
        PreferencesManager.getInstance(context).setCdoBannerAds1(context, adUnitId);
    }
}
