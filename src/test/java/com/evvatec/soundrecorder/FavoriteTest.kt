/*
 * Checks the favourites screen end to end under Robolectric. Recordings go straight into the
 * database through the fixture, the main screen's favourite button records an intent, and
 * FavoriteActivity is built from that intent so it gets the same extras. The test waits for the
 * list to load, then compares every text in the list in order. It taps a row and reads the player
 * intent it records. Finally it clears every favourite in the database and takes the screen
 * through pause and resume, expecting the empty-state view.
 */
package com.evvatec.soundrecorder

import android.view.View
import com.evvatec.soundrecorder.Activity.FavoriteActivity
import com.evvatec.soundrecorder.Activity.MainActivity
import com.evvatec.soundrecorder.Activity.PlayerActivity
import com.evvatec.soundrecorder.Adapter.RecordingFavoriteAdapter
import com.evvatec.soundrecorder.RecorderFixture.click
import com.evvatec.soundrecorder.RecorderFixture.dao
import com.evvatec.soundrecorder.RecorderFixture.file
import com.evvatec.soundrecorder.RecorderFixture.insert
import com.evvatec.soundrecorder.RecorderFixture.launch
import com.evvatec.soundrecorder.RecorderFixture.rows
import com.evvatec.soundrecorder.RecorderFixture.texts
import com.evvatec.soundrecorder.RecorderFixture.waitUntil
import com.evvatec.soundrecorder.db.Recording
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    @Before
    fun setUp() = RecorderFixture.reset()

    /**
     * Each recording lasts 5000 ms, which is why every row is expected to show "00:05".
     */
    private fun rec(name: String, date: String, favorite: Boolean) = Recording(fileName = name,
        filePath = file("$name.mp3").absolutePath, duration = 5000, localDateTime = date, isFavorite = favorite)

    @Test
    fun listsFavouritesByMonthAndTapOpensPlayer() {
        // Three recordings over two months; "Memo" is not a favourite, so it must not appear
        // anywhere in the list.
        insert(rec("Song", "2024-09-14T10:00:00", true), rec("Memo", "2024-09-20T10:00:00", false),
            rec("Talk", "2024-10-02T08:00:00", true))
        val main = launch(MainActivity::class.java)
        click(main.binding.ivFavorite)
        // Under Robolectric the click only records an intent, so the activity has to be built from
        // it by hand.
        val controller = Robolectric.buildActivity(FavoriteActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val favorites = controller.get()
        // The list fills asynchronously; asserting before "Song" appears would compare a partial
        // or empty list.
        waitUntil { "Song" in texts(favorites.binding.rvRecordingList) }
        // Months come newest first, and each header is followed by its recordings' name, day and
        // month, and duration; October's header therefore sits at position 0 and Talk at position
        // 1.
        assertEquals(listOf("October 2024", "Talk", "02 Oct", "00:05", "September 2024", "Song", "14 Sep", "00:05"),
            texts(favorites.binding.rvRecordingList))
        // Position 1 is the Talk row, right after the October header; the cast fails the test if a
        // header were there.
        val row = favorites.binding.rvRecordingList.findViewHolderForAdapterPosition(1) as RecordingFavoriteAdapter.RecordingViewHolder
        click(row.binding.llItemRecording)
        val next = shadowOf(favorites).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, next.component!!.className)
        assertEquals("Talk", next.getParcelableExtra("playerData", Recording::class.java)!!.fileName)

        // Unfavoured while the player was open: the list is reloaded on return.
        runBlocking { rows().filter { it.isFavorite }.forEach { dao.update(it.copy(isFavorite = false)) } }
        // Pause then resume stands in for coming back from the player, and that is when the list
        // is expected to reload from the database.
        controller.pause().resume()
        // With no favourites left, the empty-state view should turn visible; the reload is
        // asynchronous, hence the wait.
        waitUntil { favorites.binding.tvNoFavorite.visibility == View.VISIBLE }
    }
}
