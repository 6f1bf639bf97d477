package com.evvatec.soundrecorder

import android.Manifest
import com.evvatec.soundrecorder.Activity.SplashActivity
import com.evvatec.soundrecorder.Helper.AppEventTracker
import com.evvatec.soundrecorder.Onboarding.app
import com.evvatec.soundrecorder.Onboarding.idle
import com.evvatec.soundrecorder.Onboarding.launch
import com.google.android.gms.measurement.api.AppMeasurementSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Before
    fun setUp() {
        Onboarding.reset()
        // Android grants these at install. Firebase measurement decides once per process whether it
        // can run, so the analytics singletons of an earlier App in this JVM are dropped.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        listOf("com.google.firebase.analytics.FirebaseAnalytics", "com.google.android.gms.internal.measurement.zzdv",
            "com.google.android.gms.measurement.internal.zzhw", "com.google.android.gms.measurement.internal.zznv",
            AppEventTracker::class.java.name).map { Class.forName(it) }.forEach { c ->
            c.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == c }.forEach { it.isAccessible = true; it.set(null, null) }
        }
    }

    /** Job 16: the splash logs its event to Firebase Analytics. */
    @Test
    fun splashLogsItsEvent() {
        val events = CopyOnWriteArrayList<String>()
        AppMeasurementSdk.getInstance(app).registerOnMeasurementEventListener { origin, name, params, _ ->
            events.add("$origin $name ${params.get("item_id")} ${params.get("success")}")
        }
        launch(SplashActivity::class.java)
        // (Analytics keeps true as 1)
        repeat(100) { if ("app splash_event 5678 1" !in events) { Thread.sleep(20); idle() } }
        assertEquals(listOf("app splash_event 5678 1"), events.filter { it.startsWith("app ") })

        // values Analytics can't hold are refused before anything is logged
        assertThrows(IllegalArgumentException::class.java) {
            AppEventTracker.getInstance(app).trackEvent("bad", mapOf("list" to listOf(1)))
        }
    }
}
