/*
 * Shows recordings under month headings in a RecyclerView and lets the user pick several of them.
 * The list arrives already flattened into headers and items, as built by groupRecordingsByMonth,
 * and each entry's class picks its view type. A long press enters selection mode and toggles that
 * recording. While anything is selected, a plain tap toggles too instead of calling the click
 * callback. Every selection change rebinds all rows and reports the new count to the optional
 * listener.
 */
package com.evvatec.soundrecorder.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvatec.soundrecorder.Interface.ItemClickRecording
import com.evvatec.soundrecorder.Model.ListItem
import com.evvatec.soundrecorder.Utils.TimeUtilsData
import com.evvatec.soundrecorder.Utils.Utils.Companion.setSafeOnClickListener
import com.evvatec.soundrecorder.databinding.ItemRecoringBinding
import com.evvatec.soundrecorder.databinding.SectionheaderBinding
import com.evvatec.soundrecorder.db.Recording
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class RecordingAdapter(
    private val context: Context,
    private val recordingArrayList: List<ListItem>,
    private val itemClick: ItemClickRecording
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }


    /**
     * Optional; when it is unset, selection changes are not reported.
     */
    private var selectionListener: SelectionListener? = null

    /**
     * When true, rows show the checkbox in place of the play icon. Removing the last selected
     * recording sets it back to false.
     */
    var isSelectionMode: Boolean = false


    /**
     * Insertion-ordered set of chosen recordings. Membership depends on Recording's equals and
     * hashCode.
     */
    private val selectedItems: MutableSet<Recording> = LinkedHashSet()

    override fun getItemViewType(position: Int): Int {
        return if (recordingArrayList[position] is ListItem.SectionHeader) TYPE_HEADER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            SectionViewHolder(
                SectionheaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            RecordingViewHolder(
                ItemRecoringBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is RecordingViewHolder) {
            Log.d("asklogadapternew", position.toString())
            val item = recordingArrayList[position] as ListItem.Item
            holder.binding.llItemRecording.isSelected = selectedItems.contains(item.recording)
            // Bind data to RecordingViewHolder
            holder.binding.tvItemTitle.text = item.recording.fileName.toString()
            holder.binding.tvItemDayMonth.text =
                TimeUtilsData.getDateMonth(item.recording.localDateTime)
            holder.binding.tvItemDuration.text = TimeUtilsData.getDuration(item.recording.duration)
            holder.binding.tvItemLocation.text = item.recording.location
            holder.binding.llItemRecording.setSafeOnClickListener {
                // The choice depends on whether the set is non-empty, not on isSelectionMode.
                if (selectedItems.isNotEmpty()) {
                    // Selection mode: toggle selection on click
                    toggleSelection(item.recording)
                } else {
                    // Normal mode: handle item click
                    itemClick.itemClick(item.recording)
                }
            }

            holder.binding.ivItemPlay.visibility =
                if (isSelectionMode) View.GONE else View.VISIBLE


            // Show/hide selection button for selection mode
            holder.binding.cbSelectRecording.visibility =
                if (isSelectionMode) View.VISIBLE else View.GONE
            holder.binding.cbSelectRecording.isChecked = selectedItems.contains(item.recording)
            holder.binding.cbSelectRecording.setSafeOnClickListener {
                // The checkbox reuses the long-click path, so checking it also turns selection
                // mode on and toggles this recording.
                holder.binding.llItemRecording.performLongClick()

            }


            // Long click to start selection mode
            holder.binding.llItemRecording.setOnLongClickListener {
                isSelectionMode = true
                // Rebinds every row so each swaps its play icon for the checkbox; toggleSelection
                // then rebinds again with the new selection.
                notifyDataSetChanged()
                toggleSelection(item.recording)
                true
            }
        } else if (holder is SectionViewHolder) {
            val item = recordingArrayList[position] as ListItem.SectionHeader
            // Bind data to SectionViewHolder
            Log.d("akslogcapital", item.sectionName)
            holder.binding.tvSectionHeader.text = capitalizeFirstLetter(item.sectionName)
        }
    }

    override fun getItemCount(): Int {
        return recordingArrayList.size
    }

    private fun toggleSelection(recording: Recording) {
        Log.d("akslogtoggleSelection", recording.fileName)
        if (selectedItems.contains(recording)) {
            selectedItems.remove(recording)
            // Deselecting the last recording leaves selection mode, so rows show play icons again
            // after the rebind.
            if (selectedItems.size == 0) {
                isSelectionMode = false
            }
        } else {
            selectedItems.add(recording)
        }
        notifyDataSetChanged()
        if (selectionListener != null) {
            selectionListener!!.onSelectionChanged(selectedItems.size)
        }
    }

    class RecordingViewHolder(val binding: ItemRecoringBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SectionViewHolder(val binding: SectionheaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the live set itself, so changes made by the caller alter which rows are drawn as
     * selected.
     */
    fun getSelectedItems(): MutableSet<Recording> {
        return selectedItems
    }

    fun clearSelection() {
        selectedItems.clear()
        isSelectionMode = false
        notifyDataSetChanged()
    }


    interface SelectionListener {
        fun onSelectionChanged(count: Int)
    }

    fun setSelectionListener(listener: SelectionListener) {
        selectionListener = listener
    }


}

/**
 * Turns a flat recording list into the mixed header and item list the adapter expects. Each
 * localDateTime is parsed as an ISO date-time; a malformed value throws. The heading key is the
 * upper-case month enum name plus the year. LinkedHashMap keeps months in the order of their first
 * recording, and recordings keep their input order within a month.
 */
fun groupRecordingsByMonth(recordings: List<Recording>): MutableList<ListItem> {
    // Define a DateTimeFormatter for parsing localDateTime (if it's a String)
    val formatter = DateTimeFormatter.ISO_DATE_TIME

    val groupedMap = LinkedHashMap<String, MutableList<Recording>>()

    // Format the month and year as a string (e.g., "SEPTEMBER 2024")
    for (recording in recordings) {
        val dateTime = LocalDateTime.parse(recording.localDateTime, formatter)
        Log.d("akslogass", recording.localDateTime.toString())
        val sectionHeader = dateTime.month.toString() + " " + dateTime.year.toString()

        // Group by section header
        groupedMap.getOrPut(sectionHeader) { mutableListOf<Recording>() }.add(recording)
    }

    // Create the final list of items (mix of headers and recordings)
    val finalList: MutableList<ListItem> = ArrayList<ListItem>()
    for (entry in groupedMap.entries) {
        // Each header is emitted once, just before all of its month's recordings, even when they
        // were not adjacent in the input.
        finalList.add(ListItem.SectionHeader(entry.key))
        for (recording in entry.value) {
            finalList.add(ListItem.Item(recording))
        }
    }
    return finalList
}

/**
 * Upper-cases the first character and lower-cases the rest in the default locale, so a heading
 * such as MARCH becomes March. Null or empty input is returned unchanged.
 */
fun capitalizeFirstLetter(text: String?): String? {
    if (text == null || text.length == 0) {
        return text
    }
    return text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1)
        .lowercase(Locale.getDefault())
}
