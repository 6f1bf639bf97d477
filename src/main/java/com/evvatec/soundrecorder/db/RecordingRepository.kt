/*
 * Passes recording reads and writes from callers straight to RecordingDao. The only addition is a
 * rename that moves the file on disk and then stores the new path.
 */
package com.evvatec.soundrecorder.db

import androidx.lifecycle.LiveData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordingRepository(private val recordingDao: RecordingDao) {

    /**
     * Created once per repository; the same LiveData is shared by every observer.
     */
    val allRecordings: LiveData<List<Recording>> = recordingDao.getAllRecordings()

    suspend fun getFavoriteRecordings(): List<Recording> = recordingDao.getFavoriteRecordings()

    suspend fun insertRecording(recording: Recording): Long = recordingDao.insert(recording)

    suspend fun updateRecording(recording: Recording) = recordingDao.update(recording)

    suspend fun deleteRecording(recording: Recording) = recordingDao.delete(recording)

    suspend fun deleteRecordings(recordings: List<Recording>) = recordingDao.deleteAll(recordings)

    /**
     * Renames the file to "<fileName>.<extension>" in its folder and updates the row. If the
     * rename fails, the row keeps its old path.
     */
    suspend fun renameRecordingFile(recording: Recording) {
        val oldFile = File(recording.filePath)
        // Keeps the old extension: /a/rec1.m4a with fileName Meeting becomes /a/Meeting.m4a.
        val newFile = File(oldFile.parentFile, "${recording.fileName}.${oldFile.extension}")
        // File.renameTo reports failure as false rather than throwing, and runs on the IO
        // dispatcher.
        val renamed = withContext(Dispatchers.IO) { oldFile.renameTo(newFile) }
        recordingDao.update(if (renamed) recording.copy(filePath = newFile.absolutePath) else recording)
    }
}
