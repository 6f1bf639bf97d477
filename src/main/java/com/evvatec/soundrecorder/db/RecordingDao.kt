/*
 * Room turns this interface into the queries on the recordings table. The suspend calls return
 * once the work is done, while getAllRecordings hands back LiveData that Room refreshes whenever
 * the table changes.
 */
package com.evvatec.soundrecorder.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface RecordingDao {

    /** Returns the new row id. */
    @Insert
    suspend fun insert(recording: Recording): Long

    @Update
    suspend fun update(recording: Recording)

    @Delete
    suspend fun delete(recording: Recording)

    @Delete
    suspend fun deleteAll(recordings: List<Recording>)

    /** Newest first. */
    @Query("SELECT * FROM recordings ORDER BY localDateTime DESC, id DESC")
    fun getAllRecordings(): LiveData<List<Recording>>

    /**
     * A one-time snapshot, unlike getAllRecordings. Ties on localDateTime put the higher id first.
     */
    @Query("SELECT * FROM recordings WHERE isFavorite = 1 ORDER BY localDateTime DESC, id DESC")
    suspend fun getFavoriteRecordings(): List<Recording>
}
