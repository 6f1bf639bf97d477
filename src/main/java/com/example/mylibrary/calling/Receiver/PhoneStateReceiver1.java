/*
 * Tracks phone call state across PHONE_STATE broadcasts and, when a call ends, opens the caller
 * screen with the number, start and end times, a formatted duration and whether the call was
 * incoming, outgoing or missed. Call progress lives in static flags: RINGING and OFFHOOK set them,
 * and IDLE reads them, picks the call type and clears them. The call start time is kept in shared
 * preferences and printDifference measures from it, so openNewActivity must run before IDLE resets
 * that time to zero. For subscribed users the handler stores the start time and then returns
 * without tracking anything.
 */
package com.example.mylibrary.calling.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.example.mylibrary.calling.Activity.MainCallActivity;
import com.example.mylibrary.calling.Common.AdsUtilsKt;
import com.example.mylibrary.calling.Common.AppUtils;
import com.example.mylibrary.calling.Common.Constants;
import com.example.mylibrary.calling.Common.PreferencesManager;
import com.example.mylibrary.calling.Util.AdsCachingUtils;
import com.example.mylibrary.calling.Util.AdvertiseHandler;
import com.example.mylibrary.calling.Util.SharePreferenceUtils;

import java.util.Date;
import java.util.Objects;

public class PhoneStateReceiver1 extends BroadcastReceiver {

    /**
     * Static, so every receiver instance handling the broadcasts of one call sees the same values.
     * RINGING then IDLE gives Missed Call, RINGING, OFFHOOK, IDLE gives Incoming, and OFFHOOK then
     * IDLE gives Outgoing.
     */
    static boolean isIncomingCall, isOutgoingCall, isRinging, isMissCall;
    /**
     * Taken when this instance is built; it only becomes the stored start time if none is stored
     * yet.
     */
    Date callStartTime = new Date();
    /**
     * Number of the current call, taken from incoming_number extras and cleared at IDLE.
     */
    static String outgoingSavedNumber = null;
    private AdvertiseHandler advertiseHandler;
    /**
     * True once the screen has been opened for the ended call, so a repeated IDLE opens nothing;
     * cleared on RINGING and OFFHOOK.
     */
    static boolean isShowScreen = false;
    PreferencesManager preferencesManager;
    protected Context savedContext;
    /**
     * Ad ids are set up once per call; openNewActivity clears this so the next call sets them up
     * again.
     */
    public static boolean isAdsConfig = false;


    /**
     * The state handling runs inside a try that only logs failures, so an exception there does not
     * leave onReceive; the start-time step before it is outside that try.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String strSTATE, strSTATE_RINGING, strSTATE_OFFHOOK, strSTATE_IDLE;
        // These four values are only logged; the state that drives decisions is read again inside
        // the try.
        strSTATE = intent.getStringExtra("state");
        strSTATE_RINGING = intent.getStringExtra(TelephonyManager.EXTRA_STATE_RINGING);
        strSTATE_OFFHOOK = intent.getStringExtra(TelephonyManager.EXTRA_STATE_OFFHOOK);
        strSTATE_IDLE = intent.getStringExtra(TelephonyManager.EXTRA_STATE_IDLE);
        String TAG = "MainCallActivity";

        // The start time is stored only while it is still zero, so later broadcasts keep the first
        // value. The screen's StartTime and printDifference come from this stored value.
        if (SharePreferenceUtils.getStartTime(context) == 0) {
            Log.e(TAG + "-------->", "onReceived  \n strSTATE = " + strSTATE +
                    " \n strSTATE_RINGING = " + strSTATE_RINGING +
                    " \n strSTATE_OFFHOOK = " + strSTATE_OFFHOOK +
                    " \n strSTATE_IDLE = " + strSTATE_IDLE);
            SharePreferenceUtils.setStartTime(callStartTime.getTime(), context);
        }
        preferencesManager = PreferencesManager.getInstance(context);
        // For subscribers the handler stops here: no ads, no call tracking and no screen.
        if (preferencesManager.getInAppIsSubscribeCall()) {
            Log.e(TAG + "-------->", "getInAppIsSubscribeCall");
        } else {
            advertiseHandler = AdvertiseHandler.getInstance();
            savedContext = context;
            // Only PHONE_STATE broadcasts update the call flags.
            if ("android.intent.action.PHONE_STATE".equals(intent.getAction())) {
                if(!isAdsConfig) {
                    AdsUtilsKt.setUpAdsIdConfigForCdo(context);
                    isAdsConfig = true;
                }

                try {
                    String state = intent.getStringExtra("state");
                    // Banner ads are preloaded only when overlays are allowed and the caller
                    // screen setting is on.
                    if (Settings.canDrawOverlays(context)) {
                        if (SharePreferenceUtils.getCallerScreen(context)) {
                            AdsCachingUtils.preLoadBannerCdoAds(context, AdsUtilsKt.fullScreenBanner(context));
                        }
                    }
                    String savedNumber = intent.getStringExtra("incoming_number");
                    // Net effect: a non-null incoming_number always ends up stored, while a
                    // missing one only overwrites an empty stored number. A later broadcast
                    // without the extra therefore keeps the number from an earlier one.
                    if (savedNumber != null && !Objects.equals(outgoingSavedNumber, savedNumber)
                            && (outgoingSavedNumber != null && outgoingSavedNumber.length() != 0)) {
                        outgoingSavedNumber = savedNumber;
                    } else if (outgoingSavedNumber == null || outgoingSavedNumber.length() == 0) {
                        outgoingSavedNumber = savedNumber;
                    }
                    Log.e("outgoingSavedNumber ------>", outgoingSavedNumber + " number");
                    Log.e("onReceive------>state", state);
                    if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                        Log.e("onReceive------>startCallerId", state);
                        if (!isIncomingCall) {
                            if (isRinging) {
                                isMissCall = true;
                                isIncomingCall = false;
                                isOutgoingCall = false;
                            }
                        }
                        // Incoming wins over Missed Call, which wins over Outgoing; an IDLE with
                        // no RINGING or OFFHOOK seen since the last reset also yields "Outgoing".
                        String callType = isIncomingCall ? "Incoming" : isMissCall ? "Missed Call" : "Outgoing";
                        if (!isShowScreen) {
                            // Runs before the start time is reset below, because printDifference
                            // reads the stored start time.
                            openNewActivity(context, outgoingSavedNumber, new Date(SharePreferenceUtils.getStartTime(context)), new Date(), callType);
                            isShowScreen = true;
                        } else {
                            // A repeated IDLE for an already shown call only drops the number.
                            outgoingSavedNumber = null;
                        }
                        // The call has been handled: the next call starts with no number or call
                        // flags set and stores its own start time.
                        isRinging = isIncomingCall = isMissCall = isOutgoingCall = false;
                        outgoingSavedNumber = null;
                        // Zero makes the next broadcast store a fresh start time.
                        SharePreferenceUtils.setStartTime(0, context);
                    } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                        Constants.isActivityShow = false;
                        Log.e("onReceive------>state isIncomingCall", String.valueOf(isIncomingCall));
                        Log.i("TIME::CS", "104");
                        // Off hook after ringing means an answered incoming call; off hook without
                        // ringing is taken as an outgoing call.
                        if (!isRinging) {
                            isOutgoingCall = true;
                        } else {
                            AppUtils.isIncomingCallEventSend = true;
                            isIncomingCall = true;
                        }
                        // A call is in progress again, so the next IDLE may open the screen.
                        isShowScreen = false;
                    } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                        Constants.isActivityShow = false;
                        Log.i("TIME::CS", "115");
                        isRinging = true;
                        isShowScreen = false;
                        Log.e("onReceive------>state isIncomingCall", String.valueOf(isIncomingCall));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing unless the caller screen setting is on. Any open MainCallActivity is finished
     * first so the new one starts with this call's extras.
     */
    private void openNewActivity(Context context, String number, Date callStartTime, Date date, String callType) {
        String callTime = printDifference(callStartTime, date, context);

        if (SharePreferenceUtils.getCallerScreen(context)) {
            Log.e("MainCallActivity-------->", "sInstance");
            if (MainCallActivity.sInstance != null) {
                MainCallActivity.sInstance.finish();
            }
            Log.e("MainCallActivity-------->", "MainCallActivity.sInstance != null");
            Log.i("TIME::PS", String.valueOf(callStartTime.getTime()));
            Log.i("TIME::PE", String.valueOf(date.getTime()));
            Log.e("MainCallActivity-------->", "MainCallActivity");

            Intent intent = new Intent(context, MainCallActivity.class);
            intent.putExtra("mobile_number", number);
            intent.putExtra("StartTime", callStartTime.getTime());
            intent.putExtra("EndTime", date.getTime());
            intent.putExtra("CallTime", callTime);
            intent.putExtra("CallType", callType);
            // NEW_TASK lets the activity start from a receiver's context; CLEAR_TOP and
            // EXCLUDE_FROM_RECENTS also keep the screen out of the recents list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
            Log.e("MainCallActivity-------->", "startActivity");
            // The number and call flags are reset after the screen starts, and again at every
            // IDLE, with or without the screen.
            outgoingSavedNumber = null;
            isMissCall = false;
            isIncomingCall = false;
            isOutgoingCall = false;
            // Makes the next call set up ad ids again.
            isAdsConfig = false;
        }

    }

    /**
     * Formats the time elapsed from the stored start time up to endDate.
     *
     * @param startDate the call start date, only logged
     * @param endDate   the newest date
     * @param context   used to read the stored start time
     */
    public String printDifference(Date startDate, Date endDate, Context context) {
        //milliseconds

        long different = endDate.getTime() - (SharePreferenceUtils.getStartTime(context));

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        // The difference is split into days, hours, minutes and seconds by successive division and
        // remainder. Days are not shown, so 90,000,000 ms (1 day and 1 hour) prints "01:00:00".
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);
        String mm, ss, hh;
        // Hours appear only when nonzero: 3,725,000 ms gives "01:02:05", while 65,000 ms gives
        // "01:05".
        if (elapsedHours > 0) {
            hh = AppUtils.addExtraZero(elapsedHours);
            mm = AppUtils.addExtraZero(elapsedMinutes);
            ss = AppUtils.addExtraZero(elapsedSeconds);
            return hh + ":" + mm + ":" + ss;
        } else {
            mm = AppUtils.addExtraZero(elapsedMinutes);
            ss = AppUtils.addExtraZero(elapsedSeconds);
            return mm + ":" + ss;
        }
    }

}
