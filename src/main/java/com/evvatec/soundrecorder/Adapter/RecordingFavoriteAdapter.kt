/*
 * Turns a flat list of ListItem entries into a RecyclerView with two row kinds: section headers
 * and recording rows. getItemViewType tags each position, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the entry at that position back to the same ListItem
 * subtype, so the order of headers and items in the list decides the layout. Tapping a recording
 * row hands its Recording to the ItemClickRecording callback, and a row is drawn as selected when
 * its Recording is in selectedItems.
 */
package com.evvatec.soundrecorder.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvatec.soundrecorder.Interface.ItemClickRecording
import com.evvatec.soundrecorder.Model.ListItem
import com.evvatec.soundrecorder.Utils.TimeUtilsData
import com.evvatec.soundrecorder.databinding.ItemRecoringBinding
import com.evvatec.soundrecorder.databinding.SectionheaderBinding
import com.evvatec.soundrecorder.db.Recording

class RecordingFavoriteAdapter(
    private val context: Context,
    private val recordingArrayList: List<ListItem>,
    private val itemClick: ItemClickRecording
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isSelectionMode: Boolean = false

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
    /**
     * Recordings whose rows are shown in the selected state; onBindViewHolder tests membership by
     * Recording equality.
     */
    private val selectedItems = mutableSetOf<Recording>()

    /**
     * Any entry that is not a SectionHeader gets TYPE_ITEM, and the item branch of
     * onBindViewHolder then casts that entry to ListItem.Item.
     */
    override fun getItemViewType(position: Int): Int {
        return if (recordingArrayList[position] is ListItem.SectionHeader) TYPE_HEADER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val binding =
                SectionheaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SectionViewHolder(binding)
        } else {
            val binding =
                ItemRecoringBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecordingViewHolder(binding)
        }
    }

    /**
     * The holder kind chosen through getItemViewType must match the entry at the same position; if
     * the list changed without a matching notify call, the casts below would throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.apply {
            when (this) {
                is RecordingViewHolder -> {
                    val item = recordingArrayList[position] as ListItem.Item
                    // Selection is reapplied on every bind because holders are recycled; without
                    // it a reused row could keep the previous row's highlight.
                    binding.llItemRecording.isSelected = selectedItems.contains(item.recording)

                    binding.tvItemTitle.text = item.recording.fileName.toString()
                    binding.tvItemDayMonth.text =
                        TimeUtilsData.getDateMonth(item.recording.localDateTime)
                    binding.tvItemDuration.text = TimeUtilsData.getDuration(item.recording.duration)
                    binding.tvItemLocation.text = item.recording.location
                    // The listener is set again on each bind so a recycled row reports the
                    // recording it currently shows, not the one it showed before.
                    binding.llItemRecording.setOnClickListener {
                        itemClick.itemClick(item.recording)
                    }
                }

                is SectionViewHolder -> {
                    val header = recordingArrayList[position] as ListItem.SectionHeader
                    Log.d("akslogcapital", header.sectionName)
                    binding.tvSectionHeader.text = capitalizeFirstLetter(header.sectionName)
                }
            }


        }
    }

    override fun getItemCount(): Int {
        return recordingArrayList.size
    }

    class RecordingViewHolder(val binding: ItemRecoringBinding) :
        RecyclerView.ViewHolder(binding.root)


    class SectionViewHolder(val binding: SectionheaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
