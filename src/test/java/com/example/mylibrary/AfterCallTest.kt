/*
 * Robolectric tests of the after-call flow. A phone-state broadcast goes to the manifest receiver,
 * which starts MainCallActivity, and its AfterCallFragment shows the caller and offers actions.
 * PhoneProvider answers both the call-log and contacts authorities from a fixed in-memory list, so
 * every count and name the tests expect follows from that list. Before each test, setUp grants the
 * read permissions, allows overlays, clears the after-call subscription flag and registers the
 * provider. The helpers call, open and tap send broadcasts, build the screen and click views,
 * returning started intents so tests check them rather than run them.
 */
package com.example.mylibrary

import android.Manifest
import android.content.ContentProvider
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.CallLog.Calls
import android.provider.ContactsContract
import android.provider.ContactsContract.PhoneLookup
import android.telephony.TelephonyManager
import android.view.View
import com.evvatec.soundrecorder.Activity.MainActivity
import com.evvatec.soundrecorder.Activity.RecordingActivity
import com.example.mylibrary.calling.Activity.MainCallActivity
import com.example.mylibrary.calling.CallLogData.CallLogFetcher
import com.example.mylibrary.calling.Common.AppUtils
import com.example.mylibrary.calling.Common.PreferencesManager
import com.example.mylibrary.calling.model.Contact
import com.example.mylibrary.calling.Util.SharePreferenceUtils
import com.torteren.contact.call.phonecontact.presentation.fragments.AfterCallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowStatFs
import java.util.Calendar

/** The host's call log and contacts: rows that match the query's numbers, like the real providers. */
class PhoneProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * One provider serves both authorities, chosen by the uri's authority: call_log gets call rows
     * and any other authority gets a phone lookup. The selection string is ignored and only the
     * selection args filter the rows.
     */
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        if (u.authority == "call_log") MatrixCursor(arrayOf(Calls.TYPE, Calls.DATE, Calls.DURATION, Calls.NUMBER)).apply {
            // This keeps rows whose number is among the args and sorts them newest first; null
            // args give no rows. For example, args ASHA and 9876543210 keep three rows in this
            // order: the missed call 1 s ago, the incoming call 3 s ago, then last year's call.
            calls.filter { it[3] in a.orEmpty() }.sortedByDescending { it[1] as Long }.forEach { addRow(it) }
        } else MatrixCursor(arrayOf(PhoneLookup._ID, PhoneLookup.DISPLAY_NAME, PhoneLookup.PHOTO_URI)).apply {
            // A lookup matches only when the last path segment equals ASHA exactly. The match has
            // id 42, which the edit-contact uri is expected to end with, and no photo.
            if (u.lastPathSegment == ASHA) addRow(arrayOf("42", "Asha", null))
        }
    override fun getType(u: Uri) = null
    /**
     * Writes change nothing; delete and update report zero rows.
     */
    override fun insert(u: Uri, v: ContentValues?) = null
    override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        const val ASHA = "+919876543210"
        /**
         * This is captured once, when the companion object first loads, so the 1 to 3 s gaps
         * between rows keep their order whenever a test runs.
         */
        val now = System.currentTimeMillis()
        /**
         * Two rows fall this month for Asha's number in its two stored forms, one missed and one
         * incoming, which gives the expected 2 calls and counts of 1 each. Last year's row and the
         * other number must not be counted.
         */
        val calls = listOf(
            arrayOf<Any>(Calls.MISSED_TYPE, now - 1_000, 0L, ASHA),
            arrayOf<Any>(Calls.INCOMING_TYPE, now - 3_000, 30L, "9876543210"), // stored without country code
            arrayOf<Any>(Calls.INCOMING_TYPE, Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.timeInMillis, 9L, ASHA),
            arrayOf<Any>(Calls.MISSED_TYPE, now - 2_000, 0L, "+911111111111"),
        )
    }
}

@RunWith(RobolectricTestRunner::class)
class AfterCallTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)
        ShadowSettings.setCanDrawOverlays(true)
        // Cleared because SubscriptionTest shows that with this flag set, a call ending starts no
        // activity.
        PreferencesManager.getInstance(app).setInAppIsSubscribeCall(false)
        // Registering the same class under both authorities sends the app's call-log and contact
        // queries here.
        Robolectric.setupContentProvider(PhoneProvider::class.java, "call_log")
        Robolectric.setupContentProvider(PhoneProvider::class.java, ContactsContract.AUTHORITY)
    }

    /** One call ending, as the manifest receiver gets it; returns the screen the receiver starts. */
    private fun call(vararg states: String, number: String = PhoneProvider.ASHA): Intent? {
        // Each state is broadcast and the looper idled before the next one, so the receiver sees
        // the states in the order a call produces them.
        for (state in states) {
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Only the next started activity is returned; it is null when the receiver started
        // nothing, as after a lone IDLE.
        return shadowOf(app).nextStartedActivity
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(MainCallActivity::class.java, intent).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The declared return type is a non-null Intent, so a click that starts nothing fails the test
     * with an exception instead of returning null.
     */
    private fun MainCallActivity.tap(id: Int): Intent {
        findViewById<View>(id).performClick()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun missedCallOpensTheAfterCallScreenWithTheCallSummaryAndActions() {
        val intent = call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE)!!
        assertEquals(MainCallActivity::class.java.name, intent.component!!.className)
        assertEquals(PhoneProvider.ASHA, intent.getStringExtra("mobile_number"))
        assertEquals("Missed Call", intent.getStringExtra("CallType"))
        // CallTime must be two-digit hours and minutes, for example 09:05.
        assertTrue(intent.getStringExtra("CallTime")!!.matches(Regex("\\d\\d:\\d\\d")))
        // The stored start time must be back at 0 once the call has ended.
        assertEquals(0L, SharePreferenceUtils.getStartTime(app))

        val screen = open(intent)
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.cl_top_layout) as AfterCallFragment
        with(fragment.binding) {
            assertEquals("Asha", contactName.text.toString())
            // this month's calls with the number in either stored form; last year's and others' are not counted
            assertEquals("2 calls with Asha this month", totalCallCount.text.toString())
            assertEquals(View.VISIBLE, missedCallLayout.visibility)
            assertEquals(View.GONE, helpLayout.visibility)
        }
        assertEquals(1, fragment.missedCallCount)
        assertEquals(1, fragment.incomingCallCount)
        // scheduleMessage is called directly; the activity it starts must carry the message as
        // EXTRA_TEXT.
        AppUtils.scheduleMessage(app, "Call you back")
        assertEquals("Call you back", shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))

        val edit = screen.tap(R.id.editContact)
        assertEquals(Intent.ACTION_EDIT, edit.action)
        assertEquals("content://com.android.contacts/contacts/42", edit.dataString)
        assertEquals("smsto:${PhoneProvider.ASHA}", screen.tap(R.id.messages).dataString)
        assertEquals("vnd.android.cursor.item/event", screen.tap(R.id.calendar).type)
        val mail = screen.tap(R.id.sendMail)
        assertEquals("mailto:", mail.dataString)
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.size)
        // The search query is the number URL-encoded, so its leading + becomes %2B.
        assertEquals("https://www.google.com/search?q=%2B919876543210", screen.tap(R.id.web).dataString)

        val record = screen.tap(R.id.ivRecording)
        assertEquals(Intent.ACTION_SEND, record.action)
        assertTrue(record.getBooleanExtra("CUSTOM_CDO_RECORDING", false))
        // Resolving through the package manager shows that MainActivity is the activity that
        // answers this send intent.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(record, 0)!!.activityInfo.name)
        assertTrue(screen.isFinishing)
        // the recorder takes it from there: with the microphone allowed, straight to the recording screen
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
        // External storage then reports 100000 total, free and available blocks to StatFs.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000)
        // setComponent returns the same intent, so record itself becomes explicit here.
        val list = Robolectric.buildActivity(MainActivity::class.java, record.setComponent(ComponentName(app, MainActivity::class.java))).setup()
        assertEquals(RecordingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // turned, the list screen does not open the recorder a second time
        list.recreate()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun callTypesAreThoseOfEachCallAndTheStartTimeIsReset() {
        val ringing = TelephonyManager.EXTRA_STATE_RINGING
        val offhook = TelephonyManager.EXTRA_STATE_OFFHOOK
        val idle = TelephonyManager.EXTRA_STATE_IDLE
        // Each state list is one call, and its type is matched by position: ringing then idle
        // gives missed, offhook then idle gives outgoing, and ringing, offhook, idle gives
        // incoming. The last two calls repeat earlier patterns to check that one call's type does
        // not carry into the next.
        val types = listOf(listOf(ringing, idle), listOf(offhook, idle), listOf(ringing, offhook, idle),
            listOf(offhook, idle), listOf(ringing, idle)).map { call(*it.toTypedArray())!!.getStringExtra("CallType") }
        assertEquals(listOf("Missed Call", "Outgoing", "Incoming", "Outgoing", "Missed Call"), types)
        assertEquals(0L, SharePreferenceUtils.getStartTime(app))
        // a second IDLE without a new call opens nothing
        assertNull(call(idle))
    }

    @Test
    fun callLogQueriesStartAfreshAndContactsMatchById() {
        val fetcher = CallLogFetcher(app)
        // Two queries for the same number must return equal results, so the second query does not
        // add to rows kept from the first.
        assertEquals(fetcher.getCallLogs(PhoneProvider.ASHA), fetcher.getCallLogs(PhoneProvider.ASHA))
        // A number with no rows is expected to give null rather than an exception.
        assertNull(fetcher.getLastCallLogs("+910000000000"))
        // The set holds one element, so Contact equality is expected to depend on the id alone,
        // since the two names differ.
        assertEquals(1, setOf(Contact("42", "Asha"), Contact("42", "Asha Rao")).size)
    }

    @Test
    fun aRecreatedAfterCallFragmentKeepsItsCall() {
        // The activity is built from an empty Intent, so the number and name the fragment keeps
        // can only come from getInstance.
        val screen = Robolectric.buildActivity(MainCallActivity::class.java, Intent()).setup()
        screen.get().supportFragmentManager.beginTransaction()
            .add(AfterCallFragment.getInstance(PhoneProvider.ASHA, "Asha", "42", null), "kept").commitNow()
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // tagged fragment.
        screen.recreate()
        val restored = screen.get().supportFragmentManager.findFragmentByTag("kept") as AfterCallFragment
        assertEquals(PhoneProvider.ASHA, restored.contactNumber)
        assertEquals("Asha", restored.binding.contactName.text.toString())
    }

    @Test
    fun unknownCallerGetsAddContactAndShareRows() {
        // This number has no PhoneLookup row, so the screen treats the caller as unknown.
        val screen = open(call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE, number = "+911111111111")!!)
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.cl_top_layout) as AfterCallFragment
        assertEquals(app.getString(R.string.private_number), fragment.binding.contactName.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.helpLayout.visibility)
        val share = screen.tap(R.id.helpLayout)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("com.evvatec.soundrecorder"))
        val add = screen.tap(R.id.editContact)
        assertEquals(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, add.action)
        // For an unknown caller, editContact must use show-or-create with a tel: uri instead of
        // the contact's edit uri.
        assertEquals("tel:+911111111111", add.dataString)
    }
}
