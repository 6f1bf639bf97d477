package com.example.mylibrary.calling.Util;

import android.content.Context;

/**
 * The one ad handler of the process: App creates it, PhoneStateReceiver1 takes the same one.
 */
public class AdvertiseHandler {

    private static AdvertiseHandler instance;

    private AdvertiseHandler() {
    }

    public static synchronized AdvertiseHandler getInstance() {
        if (instance == null) {
            instance = new AdvertiseHandler();
        }
        return instance;
    }

    public static AdvertiseHandler getInstance(Context context) {
        return getInstance();
    }
}
