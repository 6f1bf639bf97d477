package com.evvatec.soundrecorder.Helper

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.evvatec.soundrecorder.Utils.TimeUtilsData
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Holds only the application context, so the single shared instance does not keep an activity
 * alive.
 */
class AudioFileHelper private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var INSTANCE: AudioFileHelper? = null

        fun getInstance(context: Context): AudioFileHelper {
            // Double-checked locking: the volatile read avoids locking once set, and the second
            // check inside the lock stops two threads that both saw null from each creating an
            // instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AudioFileHelper(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }

    /**
     * Pattern gives e.g. "Monday_03_04_05_PM". It uses a 12-hour clock with the weekday but no
     * date, so the same name recurs at that time a week later.
     */
    fun getCurrentWeekdayAndTimeWithoutSpaces(): String {
        val dateTimeFormatter = DateTimeFormatter.ofPattern("EEEE_hh_mm_ss_a", Locale.US)
        return LocalDateTime.now().format(dateTimeFormatter)
    }

    //Method to create a mp3 file and get its path
    fun createRecordingFile(): String {
        // The returned string is a content URI on Android 10+ and an absolute file path below
        // that. deleteAudioFile and isAudioFileExists branch on the same SDK check and expect the
        // matching form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveAudioToPublicMusic()
        } else {
            // For Android 9 (API 28) and below, use legacy storage
            saveAudioToLegacyStorage()
        }
    }

    // Save files in Music/Recording using Scoped Storage
    private fun saveAudioToPublicMusic(): String {
        val audioFileName = TimeUtilsData.getCurrentWeekdayAndTimeWithoutSpace() + ".mp3"

        val contentValues = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, audioFileName)
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
            put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/Recording") // Scoped storage path
            // IS_PENDING 1 hides the new entry from other apps until it is cleared.
            put(MediaStore.Audio.Media.IS_PENDING, 1)
        }

        val contentResolver = context.contentResolver
        val audioUri =
            contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (audioUri != null) {
            try {
                val parcelFileDescriptor = contentResolver.openFileDescriptor(audioUri, "w")
                // Returns "" when no descriptor is available. use closes the descriptor before the
                // URI string is handed back, so callers must reopen the URI to write.
                return parcelFileDescriptor?.use {
                    // Reuses the same ContentValues, cleared, so only IS_PENDING is sent in the
                    // update.
                    contentValues.clear()
                    contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0)
                    contentResolver.update(audioUri, contentValues, null, null)
                    Log.e("MediaRecorder", "audioUri parcelFileDescriptor=>$audioUri")
                    audioUri.toString()
                } ?: ""
            } catch (e: Exception) {
                Log.e("MediaRecorder", "Error opening file descriptor", e)
                // Delete the MediaStore entry if opening the file descriptor fails
                contentResolver.delete(audioUri, null, null)
            }
        }
        // Reached when insert returned null or opening failed. Callers get "" rather than an
        // exception.
        return ""
    }

    // Save files using legacy storage for Android 9 (API 28) and below
    private fun saveAudioToLegacyStorage(): String {
        val musicDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        // Only the directory is created here. The file itself does not exist until something
        // writes to the returned path.
        val storageDirectory = File(musicDirectory, "Recording")
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs() // Create the directory if it doesn't exist
        }
        val audioFileName = TimeUtilsData.getCurrentWeekdayAndTimeWithoutSpace() + ".mp3"
        val audioFile = File(storageDirectory, audioFileName)

        // Log the file path for future reference
        Log.d("AudioFileHelper", "File saved at: ${audioFile.absolutePath}")

        return audioFile.absolutePath
    }

    /**
     * Returns "" when the query yields no cursor or no row. getColumnIndexOrThrow throws if the
     * provider lacks the DATA column.
     */
    fun getFilePathFromUri(context: Context, uri: Uri): String {
        val projection = arrayOf(MediaStore.Audio.Media.DATA) // Column to get the path
        var filePath = ""
        val cursor = context.contentResolver.query(uri, projection, null, null, null)

        cursor?.use {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            if (it.moveToFirst()) {
                filePath = it.getString(columnIndex)
            }
        }
        return filePath
    }

    fun deleteAudioFile(context: Context, filePathOrUri: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For Android 10 and above, handle file deletion using MediaStore
            deleteFileScopedStorage(context, filePathOrUri)
        } else {
            // For Android 9 and below, use file system deletion
            deleteFileLegacy(filePathOrUri)
        }
    }

    // Delete using MediaStore for Android 10+
    fun deleteFileScopedStorage(context: Context, uri: String): Boolean {
        return try {
            val fileUri = Uri.parse(uri)
            val rowsDeleted = context.contentResolver.delete(fileUri, null, null)
            if (rowsDeleted > 0) {
                Log.d("AudioDelete", "File deleted from MediaStore: $uri")
            } else {
                Log.e("AudioDelete", "Failed to delete file: $uri")
            }
            rowsDeleted > 0
        } catch (e: Exception) {
            Log.e("AudioDelete", "Error deleting file: ${e.message}")
            false
        }
    }

    // Delete using file system for Android 9 and below
    fun deleteFileLegacy(filePath: String): Boolean {
        val file = File(filePath)
        return if (file.exists()) {
            val success = file.delete()
            Log.d("AudioDelete", "File deleted: $filePath ($success)")
            success
        } else {
            Log.e("AudioDelete", "File not found: $filePath")
            false
        }
    }

    /**
     * On Android 10+, existence means the URI can be opened for reading, so a permission failure
     * also reads as false.
     */
    fun isAudioFileExists(context: Context, filePathOrUri: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Check file existence for Android 10 and above using content URI
            val uri = Uri.parse(filePathOrUri)
            return try {
                context.contentResolver.openInputStream(uri)?.use {
                    true // If the stream can be opened, the file exists
                } ?: false
            } catch (e: Exception) {
                Log.e("AudioFileHelper", "File not found for URI: $filePathOrUri", e)
                false
            }
        } else {
            // For Android 9 (API 28) and below, check file existence using legacy storage path
            val file = File(filePathOrUri)
            file.exists()
        }
    }
}
