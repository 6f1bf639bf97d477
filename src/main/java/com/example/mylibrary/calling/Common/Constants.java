package com.example.mylibrary.calling.Common;

public class Constants {

    /**
     * The notification channel of the calling notification (AppUtils.showCallingNotification).
     */
    public static final String CHANNEL_ID = "pnotify_001";

    /**
     * Cleared by PhoneStateReceiver1 whenever a call rings or goes off-hook.
     */
    public static boolean isActivityShow = false;
}
