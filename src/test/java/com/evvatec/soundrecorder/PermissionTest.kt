/*
 * Tests the permission onboarding screens: CallerPermissionActivity, OverlayActivity,
 * AfterCallActivity and PopUpActivity. Robolectric records permission requests and started
 * activities instead of showing them. So answer() replays the user's reply, Onboarding.started()
 * reads the started screens, and receiveResult feeds back what a system screen would return. The
 * overlay permission is granted in two steps: ShadowSettings for the app's check, and the app-op
 * mode, whose change the app's watcher notices while Settings is in front. started() empties the
 * recorded queue, so calling it before a step clears launches from earlier steps.
 */
package com.evvatec.soundrecorder

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import com.evvatec.soundrecorder.Activity.AfterCallActivity
import com.evvatec.soundrecorder.Activity.CallerPermissionActivity
import com.evvatec.soundrecorder.Activity.OverlayActivity
import com.evvatec.soundrecorder.Activity.PopUpActivity
import com.evvatec.soundrecorder.Onboarding.app
import com.evvatec.soundrecorder.Onboarding.classes
import com.evvatec.soundrecorder.Onboarding.idle
import com.evvatec.soundrecorder.Onboarding.launch
import com.evvatec.soundrecorder.Onboarding.phonePermissions
import com.evvatec.soundrecorder.Onboarding.started
import com.evvatec.soundrecorder.Onboarding.tap
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrovia.checklist.todolist.notepad.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    /**
     * The action that opens the overlay settings screen; started intents are matched against it.
     */
    private val overlayAction = Settings.ACTION_MANAGE_OVERLAY_PERMISSION

    @Before
    fun setUp() = Onboarding.reset()

    /**
     * Replays the reply to the screen's last permission request, first asserting that it asked for
     * exactly the five phone permissions in Onboarding's order.
     */
    private fun answer(screen: Activity, granted: Boolean) {
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(phonePermissions.toList(), asked.requestedPermissions.toList())
        // The shadow grant comes first, so a later checkSelfPermission agrees with the result
        // array passed in.
        if (granted) Onboarding.grantPhone()
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every permission gets the same answer, for example five PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(phonePermissions.size) { result })
        idle()
    }

    /** Job 2: phone permissions (with the call log), then overlay settings and the hint, then Language. */
    @Test
    fun phoneThenOverlayThenLanguage() {
        val screen = launch(CallerPermissionActivity::class.java).get()
        tap(screen.binding.tvContinue)
        answer(screen, granted = true)
        // Gives delayed launches half a second to run: the overlay settings screen and the hint
        // that opens over it.
        idle(500)
        val overlay = started()
        // Overlay settings first, then PopUpActivity with the hint on top of it.
        assertEquals(listOf(overlayAction, "PopUpActivity"), overlay.classes())
        // Settings is opened for this app's package only.
        assertEquals("package:${app.packageName}", overlay[0].dataString)
        // the user allows the overlay while Settings is in front: the app-op watcher moves on
        Onboarding.grantOverlay()
        // Changing the app-op mode is what the watcher listens for; grantOverlay() alone would
        // pass the check but raise no change.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        idle()
        // last(), because the overlay screens started in this step are queued ahead of it.
        val next = started().last()
        // Language is opened in first-run mode, and the permission screen finishes.
        assertEquals("LanguageActivity" to "1", next.component!!.className.substringAfterLast('.') to next.getStringExtra("is_first"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun denialsAndTheWayBackFromSettings() {
        val screen = launch(CallerPermissionActivity::class.java).get()
        val pm = shadowOf(app.packageManager)
        tap(screen.binding.llTopBanner)
        // A rationale still to show means the denial is not final: only a toast, and no screen is
        // started.
        pm.setShouldShowRequestPermissionRationale(phonePermissions[0], true)
        answer(screen, granted = false)
        assertEquals(app.getString(R.string.call_permission_required), ShadowToast.getTextOfLatestToast())
        assertTrue(started().isEmpty())

        // denied for good: the sheet leads to the app's settings page
        tap(screen.binding.llOverlay)
        // No rationale after a denial means denied for good, which brings up the bottom sheet
        // instead of a toast.
        pm.setShouldShowRequestPermissionRationale(phonePermissions[0], false)
        answer(screen, granted = false)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        tap(sheet.findViewById(R.id.tvContinue)!!)
        assertFalse(sheet.isShowing)
        // The details screen is opened for a result, so coming back from it has to be fed in with
        // receiveResult.
        val details = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${app.packageName}", details.action to details.dataString)

        // allowed there: coming back goes on to the overlay; back from it without the overlay stays here
        Onboarding.grantPhone()
        // Empties the queue so the checks below see only new launches.
        started()
        // Settings returns RESULT_CANCELED; the screen has to check the permissions again itself.
        shadowOf(screen).receiveResult(details, Activity.RESULT_CANCELED, null)
        val overlay = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(overlayAction, overlay.action)
        shadowOf(screen).receiveResult(overlay, Activity.RESULT_CANCELED, null)
        // Back from overlay settings without the overlay: the screen stays open.
        assertFalse(screen.isFinishing)
        // tried again, and allowed there this time
        tap(screen.binding.tvContinue)
        val again = shadowOf(screen).nextStartedActivityForResult.intent
        Onboarding.grantOverlay()
        // The language is already chosen, so the flow is expected to go to Main instead of
        // Language.
        PreferenceUtil.language_check = true
        shadowOf(screen).receiveResult(again, Activity.RESULT_CANCELED, null)
        assertEquals("MainActivity", started().last().component!!.className.substringAfterLast('.'))
    }

    @Test
    fun privacyLinkBackDialogAndAfterCallExplainer() {
        val screen = launch(CallerPermissionActivity::class.java).get()
        val url = "https://privacy.example/policy"
        // a browser is installed
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.chrome"; name = "Main"
                applicationInfo = ApplicationInfo().apply { packageName = "com.android.chrome" } } })
        val text = screen.binding.txtPravicy.text as Spanned
        assertEquals("Read our Privacy Policy", text.toString())
        // The text carries one clickable span; single() fails the test if there are none or
        // several.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(screen.binding.txtPravicy)
        assertEquals(url, started().single().dataString)

        // Back shows a confirmation dialog instead of finishing.
        screen.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(screen.isFinishing)

        tap(screen.binding.tvAftercall)
        assertEquals(listOf("AfterCallActivity"), started().classes())
        // the explainer's own button, with both permissions already held, goes on to Main
        Onboarding.grantPhone(); Onboarding.grantOverlay(); PreferenceUtil.language_check = true
        // The tap above only recorded the launch, so the explainer is launched here by hand.
        val explainer = launch(AfterCallActivity::class.java).get()
        tap(explainer.binding.tvOverlayAfterCall)
        assertEquals(listOf("MainActivity"), started().classes())
        assertTrue(explainer.isFinishing)
    }

    /** Each screen keeps one overlay watcher, and it stops with the screen. */
    @Test
    fun overlayWatchersNeitherPileUpNorOutliveTheirScreen() {
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Sets the overlay app op and idles, so any running watcher gets its callback before the
        // next check.
        fun overlayOp(mode: Int) { ops.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.packageName, mode); idle() }
        val screen = launch(OverlayActivity::class.java)
        tap(screen.get().binding.tvOverlay)
        // The screen is destroyed while its watcher runs; a later grant must then start nothing.
        screen.pause().stop().destroy()
        started()
        overlayOp(AppOpsManager.MODE_ALLOWED)
        assertTrue(started().isEmpty())

        // Back to the default mode, so the next ALLOWED is a change again.
        overlayOp(AppOpsManager.MODE_DEFAULT)
        Onboarding.grantPhone(); PreferenceUtil.language_check = true
        val explainer = launch(AfterCallActivity::class.java).get()
        tap(explainer.binding.tvOverlayAfterCall)
        // A second tap must not add a second watcher: one grant has to lead to one MainActivity
        // only.
        tap(explainer.binding.tvOverlayAfterCall)
        started()
        overlayOp(AppOpsManager.MODE_ALLOWED)
        assertEquals(listOf("MainActivity"), started().classes())
    }

    @Test
    fun overlayScreenAndPopUpHint() {
        val screen = launch(OverlayActivity::class.java).get()
        tap(screen.binding.tvOverlay)
        val overlay = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(overlayAction, overlay.action)
        // no app-open ad over the system screen the app opened
        assertTrue(Constants.isSplashScreen)
        Onboarding.grantOverlay()
        shadowOf(screen).receiveResult(overlay, Activity.RESULT_CANCELED, null)
        assertFalse(Constants.isSplashScreen)
        assertEquals("MainActivity", started().last().component!!.className.substringAfterLast('.'))
        assertTrue(screen.isFinishing)

        val other = launch(OverlayActivity::class.java).get()
        tap(other.binding.tvAftercall)
        assertEquals(listOf("AfterCallActivity"), started().classes())

        val hint = launch(PopUpActivity::class.java).get()
        assertFalse(hint.isFinishing)
        // A tap anywhere on the hint's top layout closes it.
        hint.binding.topLayout.performClick()
        assertTrue(hint.isFinishing)
    }
}
