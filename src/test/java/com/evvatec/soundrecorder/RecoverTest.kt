/*
 * Checks that the recover screen lists the .mp3 and .m4a files in the recordings folder with name,
 * size in MB and duration, and leaves other files out.
 */
package com.evvatec.soundrecorder

import com.evvatec.soundrecorder.Activity.RecoverActivity
import com.evvatec.soundrecorder.RecorderFixture.file
import com.evvatec.soundrecorder.RecorderFixture.launch
import com.evvatec.soundrecorder.RecorderFixture.texts
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RecoverTest {
    @Before
    fun setUp() = RecorderFixture.reset()

    @Test
    fun listsRecordingFilesWithNameSizeAndDuration() {
        val mp3 = file("Lecture.mp3", 1572864)
        // 1572864 bytes shows as 1.50 MB, and the player's 125000 ms as 02:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.absolutePath), ShadowMediaPlayer.MediaInfo(125000, 0))
        // 2048 bytes rounds to 0.00 MB; notes.txt is not listed.
        file("Voice.m4a", 2048)
        file("notes.txt")
        val recover = launch(RecoverActivity::class.java)
        // A file the player cannot read still shows, with a zero duration.
        assertEquals(setOf(listOf("Lecture.mp3", "1.50 MB", "02:05"), listOf("Voice.m4a", "0.00 MB", "00:00")),
            texts(recover.findViewById(R.id.recyclerView)).chunked(3).toSet())
    }
}
