/*
 * Builds, once per process, the Room database named recording_database with the recordings table
 * at version 1, and gives access to it through recordingDao.
 */
package com.evvatec.soundrecorder.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Recording::class], version = 1, exportSchema = false)
abstract class RecordingDatabase : RoomDatabase() {

    abstract fun recordingDao(): RecordingDao

    companion object {
        @Volatile
        private var INSTANCE: RecordingDatabase? = null

        /** One instance for the whole process. */
        fun getDatabase(context: Context): RecordingDatabase {
            // Checked again inside the lock so two threads cannot build two databases. Using
            // applicationContext keeps no Activity alive.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    RecordingDatabase::class.java,
                    "recording_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
