/*
 * Tests the language picker shown on first run. Each test starts from a fresh install through
 * Onboarding.reset(), fixes the network state, and opens LanguageActivity in first-run mode. It
 * then taps through Onboarding.tap(), which waits out the app's one-second tap debounce. The first
 * test checks the list, that Next stores the code, name and check flag in PreferenceUtil, starts
 * MainActivity and finishes, and that MainActivity then comes up in Arabic, right to left. The
 * second checks that Next still moves on when no interstitial was ever loaded.
 */
package com.evvatec.soundrecorder

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evvatec.soundrecorder.Activity.LanguageActivity
import com.evvatec.soundrecorder.Activity.MainActivity
import com.evvatec.soundrecorder.Onboarding.app
import com.evvatec.soundrecorder.Onboarding.classes
import com.evvatec.soundrecorder.Onboarding.launch
import com.evvatec.soundrecorder.Onboarding.started
import com.evvatec.soundrecorder.Onboarding.tap
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.ads.AdsInterstitial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    @Before
    fun setUp() = Onboarding.reset()

    /**
     * An "is_first" extra of "1" is the first-run entry; in this mode the back arrow is expected
     * to be hidden.
     */
    private fun first() = launch(LanguageActivity::class.java, Intent(app, LanguageActivity::class.java).putExtra("is_first", "1")).get()

    /**
     * Only rows already laid out have a view holder; the !! fails the test for a row that is not
     * bound.
     */
    private fun LanguageActivity.row(i: Int): View = binding.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView

    /** Job 3: pick a language, Next stores it and the screens come back in it. */
    @Test
    fun chosenLanguageIsStoredAndScreensComeBackInIt() {
        // Offline, so no native ad loads while the list is checked.
        Onboarding.online(false)
        val screen = first()
        assertEquals(View.GONE, screen.binding.ivBack.visibility)
        // The picker offers 14 languages.
        assertEquals(14, screen.binding.recyclerView.adapter!!.itemCount)
        assertEquals("العربية", screen.row(1).findViewById<TextView>(R.id.tvLangPreview).text.toString())
        // Row 1 is Arabic, going by the preview text checked just above.
        tap(screen.row(1))
        tap(screen.binding.imgNext)
        assertEquals(Triple("ar", "Arabic", true), Triple(PreferenceUtil.languageCode, PreferenceUtil.languageName, PreferenceUtil.language_check))
        // single() also asserts that exactly one screen was started.
        val next = started().single()
        assertEquals("MainActivity", next.component!!.className.substringAfterLast('.'))
        assertTrue(screen.isFinishing)

        // the next screen comes up in Arabic, right to left
        val main = launch(MainActivity::class.java, next).get()
        assertEquals("ar", main.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.binding.root.layoutDirection)
    }

    /** Issue 8.9: offline at the start, so no interstitial is loaded or loading; Next still goes on. */
    @Test
    fun nextGoesOnWhenNoInterstitialIsLoadedOrLoading() {
        Onboarding.online(false)
        val screen = first()
        // Offline when the screen opened, so no interstitial was loaded or loading; going online
        // before Next lets the next screen's ad request start.
        Onboarding.online(true)
        tap(screen.binding.imgNext)
        assertEquals(listOf("MainActivity"), started().classes())
        // No row was tapped, so the default English is what gets stored.
        assertEquals(Triple("en", "English", true), Triple(PreferenceUtil.languageCode, PreferenceUtil.languageName, PreferenceUtil.language_check))
        // the next screen's interstitial is requested on the way
        assertTrue(AdsInterstitial.interAdsInLoad || AdsInterstitial.getInstance().isInterstitialAvailable)
    }
}
