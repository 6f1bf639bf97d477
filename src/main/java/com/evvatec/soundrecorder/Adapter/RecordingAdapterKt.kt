@file:JvmName("RecordingAdapterKt")

package com.evvatec.soundrecorder.Adapter

import android.util.Log
import com.evvatec.soundrecorder.Model.ListItem
import com.evvatec.soundrecorder.db.Recording
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Sections follow first-seen order in the LinkedHashMap, so recordings should arrive sorted by
 * date. A month that appears again later still joins its single section. A non-ISO localDateTime
 * makes parse throw.
 */
fun groupRecordingsByMonth(recordings: List<Recording>): MutableList<ListItem> {
    // Define a DateTimeFormatter for parsing localDateTime (if it's a String)
    val formatter = DateTimeFormatter.ISO_DATE_TIME

    val groupedMap = LinkedHashMap<String, MutableList<Recording>>()

    // Format the month and year as a string (e.g., "SEPTEMBER 2024")
    for (recording in recordings) {
        val dateTime = LocalDateTime.parse(recording.localDateTime, formatter)
        Log.d("akslogass", recording.localDateTime.toString())
        // The Month enum name is used, e.g. 2024-09-14T10:00 gives "SEPTEMBER 2024".
        val sectionHeader = dateTime.month.toString() + " " + dateTime.year.toString()

        // Group by section header
        groupedMap.getOrPut(sectionHeader) { mutableListOf<Recording>() }.add(recording)
    }

    // Create the final list of items (mix of headers and recordings)
    val finalList: MutableList<ListItem> = ArrayList<ListItem>()
    for (entry in groupedMap.entries) {
        finalList.add(ListItem.SectionHeader(entry.key))
        for (recording in entry.value) {
            finalList.add(ListItem.Item(recording))
        }
    }
    return finalList
}

/**
 * Null and empty text are returned unchanged. "SEPTEMBER 2024" becomes "September 2024", using the
 * default locale.
 */
fun capitalizeFirstLetter(text: String?): String? {
    if (text == null || text.length == 0) {
        return text
    }
    return text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1)
        .lowercase(Locale.getDefault())
}
