/*
 * Shows a list of RecoverFile entries, one row each with name, size and duration, and passes the
 * tapped entry to the onClick lambda given at construction.
 */
package com.evvatec.soundrecorder.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvatec.soundrecorder.Model.RecoverFile
import com.evvatec.soundrecorder.databinding.ItemRecoverBinding

class RecoverAdapter(
    private val recovers: List<RecoverFile>,
    private val onClick: (RecoverFile) -> Unit
) :
    RecyclerView.Adapter<RecoverAdapter.ViewHolder>() {

    /**
     * Declared inner so that bind can reach the adapter's onClick lambda.
     */
    inner class ViewHolder(val binding: ItemRecoverBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the row from strings already formatted on the RecoverFile and resets the click
         * listener, so a recycled row reports the file it now shows.
         */
        fun bind(recording: RecoverFile) {
            binding.tvName.text = recording.name
            binding.tvSize.text = recording.sizeInMB
            binding.tvDuration.text = recording.duration

            binding.root.setOnClickListener { onClick(recording) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecoverBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return recovers.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(recovers[position])
    }
}
