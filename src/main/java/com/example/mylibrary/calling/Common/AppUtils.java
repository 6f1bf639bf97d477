/*
 * Static helpers shared by the calling screens and the phone-state receiver: checks whether a
 * context can still show UI, whether the network is connected and whether overlays may be drawn,
 * plus preference reads, a posted call notification and two-digit padding. The progress dialog
 * lives in one static field, so showProgressDialog and hideProgressDialog work as a pair, and a
 * show after the owning activity has ended builds a new dialog. addExtraZero pads the parts of the
 * call duration string built by the receiver. isIncomingCallEventSend is raised by that receiver
 * when a ringing call is answered.
 */
package com.example.mylibrary.calling.Common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.example.mylibrary.R;
import com.example.mylibrary.calling.Activity.MainCallActivity;

public class AppUtils {

    public static final String IS_APP_PURCHASED = "IS_APP_PURCHASED";
    /**
     * Reassigned on every getBooleanValue call, so it holds the last preferences object opened
     * rather than a cache kept between calls.
     */
    private static SharedPreferences sp;
    /**
     * Name of the private preferences file that getBooleanValue reads.
     */
    public static final String mypreference = "com.example.mylibrary.preferences";
    public static boolean AdTypeIsNative = false;
    /**
     * Set to true by the phone-state receiver when a ringing call goes off hook; nothing in this
     * class resets it.
     */
    public static boolean isIncomingCallEventSend = false;
    /**
     * Single dialog shared by all callers; null means none has been created since the last hide,
     * or a stale one was dropped.
     */
    private static ProgressDialog progressDialog;

    /**
     * Any non-activity context, such as an application or service context, counts as active
     * because only activities can finish; null gives false.
     */
    public static boolean isContextActive(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                return isActivityActive((Activity) context);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Null, finishing and destroyed activities all count as inactive, so callers can skip UI work
     * on a screen that is going away.
     */
    public static boolean isActivityActive(Activity context) {
        return !(context == null || context.isFinishing() || context.isDestroyed());
    }

    /**
     * Throws nothing: a null context is ignored and any failure while building or showing the
     * dialog is swallowed. The dialog is not cancelable, so it stays up until hideProgressDialog
     * runs.
     */
    public static void showProgressDialog(Context context, int msgId) {
        if (context == null) {
            return;
        }
        try {
            // Only one dialog exists at a time. A later call with a different context just updates
            // the message, and the dialog stays attached to the context that first created it
            // until hideProgressDialog clears it or that activity is gone.
            if (progressDialog != null && progressDialog.getOwnerActivity() != null
                    && !isActivityActive(progressDialog.getOwnerActivity())) {
                // Drop a dialog whose recorded owner activity has finished or been destroyed, so a
                // new dialog is built on the given context instead of reusing one tied to a dead
                // window.
                progressDialog = null;
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getString(msgId));
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(false);
                progressDialog.show();
            } else {
                progressDialog.setMessage(context.getString(msgId));
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(false);
                // On the reuse path the message is replaced and show is called only if the dialog
                // is hidden, so a visible dialog is not shown twice.
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the inverse of connectivity: true when no active network is connected, and also true
     * when the lookup throws, for example on a null context.
     */
    public static boolean isNetworkNotAvailable(final Context context) {
        boolean isNetworkAvailable;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            isNetworkAvailable = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            isNetworkAvailable = false;
        }
        return !isNetworkAvailable;
    }


    /**
     * Reads key from the mypreference file and returns defValue when the key was never written.
     */
    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        sp = context.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    /**
     * Can be called when no dialog exists; nothing happens beyond clearing the field.
     */
    public static void hideProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
        // Cleared even when dismiss threw, so the next showProgressDialog always builds a fresh
        // dialog.
        progressDialog = null;

    }

    /**
     * Trims before checking, so null, "", "   " and " null " all count as empty, while "nul" does
     * not.
     */
    public static boolean isEmptyString(@Nullable String value) {
        return value == null || value.trim().equals("null") || value.trim().length() <= 0;
    }

    /**
     * Posts a high-priority call notification under the fixed id 1001, so each new call replaces
     * the previous notification instead of adding another. Tapping it opens MainCallActivity.
     */
    public static void showCallingNotification(@NonNull Context context, @NonNull String number, @NonNull String callingStatus) {
        if(isEmptyString(number)) {
            // An empty or literal "null" number is shown as the private-number text.
            number = context.getString(R.string.private_number);
        }
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context.getApplicationContext(), Constants.CHANNEL_ID);
        Intent intent = new Intent(context.getApplicationContext(), MainCallActivity.class);

        Log.e("onNativeAdLoaded App Utils------>", "MainCallActivity");
        PendingIntent pendingIntent;
        // From Android 12 a mutability flag must be given; there the intent is mutable and
        // replaces any earlier one, while older versions get a one-shot immutable intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }
        // Expanded, the status is the body, the number the title and the app name the summary;
        // collapsed, the status is the title and the number the text.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(callingStatus);
        bigTextStyle.setBigContentTitle(number);
        bigTextStyle.setSummaryText(context.getString(R.string.app_name));

        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.ic_appicon_notification);
        builder.setContentTitle(callingStatus);
        builder.setContentText(number);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setStyle(bigTextStyle);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists leaves a single channel, so this runs on
        // every notification.
        NotificationChannel channel = new NotificationChannel(Constants.CHANNEL_ID, "Channel human readable title",
                NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channel);
        // The same channel the builder's constructor was given, so the notification is posted to
        // Constants.CHANNEL_ID.
        builder.setChannelId(Constants.CHANNEL_ID);

        notificationManager.notify(1001, builder.build());
    }

    /**
     * Pads to two digits for clock-style output: 5 gives "05", 12 gives "12".
     */
    @NonNull
    public static String addExtraZero(long i) {
        if (i >= 10) {
            return String.valueOf(i);
        } else {
            return "0" + String.valueOf(i);
        }
    }

    /**
     * Below Android 8.1 a negative Settings answer is double-checked by adding a real overlay
     * view; from 8.1 on the Settings answer is returned as is.
     */
    public static boolean canDrawOverlays(@NonNull final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            if (Settings.canDrawOverlays(context)) {
                return true;
            } else {
                // The permission check can be unreliable here, so try adding an overlay view
                try {
                    WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    // Without a window manager the probe cannot run, so overlays are reported as
                    // unavailable.
                    if (mgr == null) return false;
                    View viewToAdd = new View(context);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            PixelFormat.TRANSPARENT);
                    viewToAdd.setLayoutParams(params);
                    // Adding and at once removing a zero-sized, untouchable view is the probe: if
                    // overlays are not allowed, addView throws and the catch returns false.
                    mgr.addView(viewToAdd, params);
                    mgr.removeView(viewToAdd);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * Matches by fully qualified class name against the running services the system reports, and
     * gives false when none match.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * ORs in the light status bar and light navigation bar flags, so flags already set on the view
     * are kept.
     */
    public static void setLightStatusBarColor(View view, Activity activity) {
        int flags = view.getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        view.setSystemUiVisibility(flags);
    }

    /**
     * Opens a plain-text send of the message with NEW_TASK set, aimed at the default SMS app when
     * one is reported and otherwise at a fixed package, and sets the Check and CUSTOM_CDO extras
     * to true. Failures, such as no app able to take the intent, are only logged.
     */
    public static void scheduleMessage(Context context, String message) {
        try {
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setPackage("com.evvatec.soundrecorder");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.putExtra("Check", true);
            sendIntent.putExtra("CUSTOM_CDO", true);
            if(defaultSmsPackage != null){
                // The default SMS package, when known, overrides the fixed package set above.
                sendIntent.setPackage(defaultSmsPackage);
            }
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setFlags replaces the whole flag set, leaving NEW_TASK, which starting an activity
            // from a non-activity context needs.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(sendIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
