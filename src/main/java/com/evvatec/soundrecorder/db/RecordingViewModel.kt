package com.evvatec.soundrecorder.db

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.Utils
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class RecordingViewModel(private val repository: RecordingRepository) : ViewModel() {

    val recordings: LiveData<List<Recording>> = repository.allRecordings

    private val _favoriteRecordingList = MutableLiveData<List<Recording>>()
    val favoriteRecordingList: LiveData<List<Recording>>
        get() = _favoriteRecordingList

    fun getFavoriteRecordings() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, where LiveData.value may be set.
            _favoriteRecordingList.value = repository.getFavoriteRecordings()
        }
    }

    fun deleteRecording(recording: Recording) {
        viewModelScope.launch {
            repository.deleteRecording(recording)
        }
    }

    fun deleteRecordings(selectedRecordings: List<Recording>) {
        viewModelScope.launch {
            repository.deleteRecordings(selectedRecordings)
        }
    }

    fun updateRecording(recording: Recording) {
        viewModelScope.launch {
            repository.updateRecording(recording)
        }
    }

    /**
     * Not launched here; the caller's coroutine waits for the insert and receives its Long result.
     */
    suspend fun addRecording(recording: Recording): Long {
        return repository.insertRecording(recording)
    }

    fun renameRecording(recording: Recording) {
        viewModelScope.launch {
            repository.renameRecordingFile(recording)
        }
    }

    fun checkAndUpdateFiles(folderPath: String) {
        viewModelScope.launch {
            // Returns without checking anything when the LiveData has not emitted a list yet, and
            // clears the running flag so a later emission can start the check.
            var dbRecordings = recordings.value ?: run {
                Utils.isCheckFilesRunning = false
                return@launch
            }
            // listFiles() returns null when the folder is missing or is not a directory, which
            // gives an empty list. The extension match is case-sensitive, so ".MP3" files are
            // skipped.
            val folderFiles = File(folderPath).listFiles()?.filter { it.extension == "mp3" } ?: emptyList()

            // Check database entries for files named "null.mp3"
            for (recording in dbRecordings) {
                val fileName = File(recording.filePath).name
                // Only rows whose file is named null.mp3 are reconciled in this pass.
                if (fileName == "null.mp3") {
                    Log.d("checkAndUpdateFiles", "Found null.mp3 in DB: ${recording.filePath}")
                    // Check if the file exists in the folder
                    val fileInFolder = folderFiles.firstOrNull { it.absolutePath == recording.filePath }
                    if (fileInFolder != null) {
                        Log.d("checkAndUpdateFiles", "Matching file found in folder: ${fileInFolder.absolutePath}")
                        // Check if the file is not empty
                        if (fileInFolder.length() > 0) {
                            // File is valid, rename it and update the database
                            val lastModifiedDate = Date(fileInFolder.lastModified())
                            Log.d("checkAndUpdateFiles", "File is not empty, last modified date: $lastModifiedDate")
                            val formattedName = Utils.getFileToName(lastModifiedDate)
                            val newFileName = fileInFolder.parentFile?.let { File(it, "$formattedName.mp3") }
                            Log.d("checkAndUpdateFiles", "Renaming file to: ${newFileName?.absolutePath}")
                            // renameTo returns false if it cannot move the file, for example when
                            // the target already exists. The row then keeps its null.mp3 path and
                            // is handled again on the next run.
                            if (fileInFolder.renameTo(newFileName)) {
                                Log.d("checkAndUpdateFiles", "File renamed successfully")
                                val updatedRecording = recording.copy(
                                    filePath = newFileName?.absolutePath ?: fileInFolder.absolutePath
                                )
                                repository.updateRecording(updatedRecording)
                                // The loop keeps iterating the list it started with; reassigning
                                // keeps dbRecordings in step, so the passes below see the new path
                                // and neither re-insert the renamed file nor delete its row as
                                // missing.
                                dbRecordings = dbRecordings.map { if (it.id == updatedRecording.id) updatedRecording else it }
                                Log.d("checkAndUpdateFiles", "Database updated with new file path: ${newFileName?.absolutePath}")
                            } else {
                                Log.e("FileRename", "Failed to rename file: ${fileInFolder.absolutePath}")
                            }
                        } else {
                            // File is empty, delete the file and database entry
                            Log.d("checkAndUpdateFiles", "File size is 0, deleting the file and database entry")
                            // An empty recording loses both its row and its file.
                            repository.deleteRecording(recording)
                            fileInFolder.delete()
                            // Drops the row locally too, so the final existence pass does not
                            // delete it a second time.
                            dbRecordings = dbRecordings.filter { it.id != recording.id }
                        }
                    } else {
                        Log.d("checkAndUpdateFiles", "File not found in folder, deleting from DB: ${recording.filePath}")
                        // If no matching file is found in the folder, delete from DB
                        repository.deleteRecording(recording)
                        dbRecordings = dbRecordings.filter { it.id != recording.id }
                    }
                }
            }

            // DB paths are matched against File.absolutePath strings, so a row stored with any
            // other form of the same path counts as absent and its file gets inserted again.
            val dbFileNames = dbRecordings.map { it.filePath }
            // List the folder again, since files may have been renamed or deleted above
            val currentFolderFiles = File(folderPath).listFiles()?.filter { it.extension == "mp3" } ?: emptyList()
            val folderFilesNotInDb = currentFolderFiles.filter { !dbFileNames.contains(it.absolutePath) }

            for (file in folderFilesNotInDb) {
                Log.d("checkAndUpdateFiles", "Inserting new file into DB: ${file.absolutePath}")

                // Check if the folder file is "null.mp3"
                if (file.name == "null.mp3") {
                    Log.d("checkAndUpdateFiles", "Found null.mp3, renaming file.")
                    // File name is "null.mp3", check if it's valid
                    if (file.length() > 0) {
                        // Get the duration of the audio
                        val duration = Utils.getDurationLong(file)

                        // Get the last modified date and format it as the new file name
                        val lastModifiedDate = Date(file.lastModified())
                        val formattedName = Utils.getFileToName(lastModifiedDate)
                        val newFileName = file.parentFile?.let { File(it, "$formattedName.mp3") }

                        // Rename the file
                        Log.d("checkAndUpdateFiles", "Renaming file to: ${newFileName?.absolutePath}")
                        if (file.renameTo(newFileName)) {
                            Log.d("checkAndUpdateFiles", "File renamed successfully")
                            // Update the file object with the new name
                            val renamedFile = newFileName ?: file
                            // Shadows the outer formattedName: the outer value names the file,
                            // this one is the title stored in the DB.
                            val formattedName = Utils.getFileInsertInDb(lastModifiedDate)
                            insertInDb(lastModifiedDate, formattedName, renamedFile, duration)
                        } else {
                            Log.e("checkAndUpdateFiles", "FileRename-Failed to rename file: ${file.absolutePath}")
                        }
                    } else {
                        // If file size is 0, delete the file
                        if (!file.delete()){
                            Log.e("checkAndUpdateFiles", "FileDelete-Failed to rename file: ${file.absolutePath}")
                        }
                    }
                } else {
                    // File name is not "null.mp3", insert normally if size > 0
                    if (file.length() > 0) {
                        // Get the duration of the audio
                        val duration = Utils.getDurationLong(file)

                        // Get the last modified date and format it as the title
                        val lastModifiedDate = Date(file.lastModified())
                        val formattedName = Utils.getFileInsertInDb(lastModifiedDate)

                        insertInDb(lastModifiedDate, formattedName, file, duration)
                    } else {
                        // If file size is 0, delete the file
                        if (!file.delete()){
                            Log.e("checkAndUpdateFiles", "FileDelete-Failed to rename file: ${file.absolutePath}")
                        }
                    }
                }
            }

            // Iterate through database entries in case a file has been removed from the folder manually
            for (recording in dbRecordings) {
                if (!File(recording.filePath).exists()) {
                    Log.d("checkAndUpdateFiles", "File no longer exists in folder, deleting from DB: ${recording.filePath}")
                    // The file doesn't exist in the folder anymore, so remove from DB
                    repository.deleteRecording(recording)
                }
            }
            Utils.isCheckFilesRunning = false
        }
    }

    private suspend fun insertInDb(
        lastModifiedDate: Date,
        formattedName: String,
        file: File,
        duration: Long
    ) {
        // day, month and year come from a calendar in the default time zone, separately from
        // localDateTime.
        val calendar = Calendar.getInstance()
        calendar.time = lastModifiedDate
        val recording = Recording(
            fileName = formattedName,
            filePath = file.absolutePath,
            duration = duration,
            localDateTime = Utils.getLastModifiedDateTimeInUTC(file.lastModified()),
            day = calendar[Calendar.DAY_OF_MONTH],
            month = calendar[Calendar.MONTH] + 1,
            year = calendar[Calendar.YEAR],
            isFavorite = false,
            isStereo = PreferenceUtil.isStereo
        )
        repository.insertRecording(recording)
        Log.d("checkAndUpdateFiles", "formattedName: $formattedName")
        Log.d("checkAndUpdateFiles", "New file inserted into DB: ${file.absolutePath}")
    }

}
