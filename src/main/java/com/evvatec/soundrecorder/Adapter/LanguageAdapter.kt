/*
 * Shows languages as radio-button rows in a RecyclerView and tracks one selected index. Each row
 * takes its name and preview text from two parallel arrays at the same position. Tapping the row
 * or its button moves the selection and rebinds every row, so only one button stays checked.
 * Callers read the result through the name and code getters, which both index by that selection.
 */
package com.evvatec.soundrecorder.Adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvatec.soundrecorder.R

class LanguageAdapter(
    private val context: Context,
    private val strLanguageNameList: Array<String>,
    private val strLanguagePreviewList: Array<String>,
    private var selectedPosition: Int
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.tvLangName.text = strLanguageNameList[position]
        // The preview array is indexed by the same position, so it needs at least as many entries
        // as the name array, which sets the item count.
        holder.tvLangPreview.text = strLanguagePreviewList[position]
        // Unchecked buttons tint black60 and the checked one blue; the negated attribute matches
        // the unchecked state.
        var csl = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                ContextCompat.getColor(context, R.color.black60),
                ContextCompat.getColor(context, R.color.blue)
            )
        )
        holder.rbLanguage.isChecked = selectedPosition == position
        holder.rbLanguage.buttonTintList = csl
        holder.rbLanguage.setOnClickListener {
            selectedPosition = position
            // A full rebind is needed so the previously checked row is redrawn unchecked.
            notifyDataSetChanged()
        }
        // A click anywhere on the row is forwarded to the radio button, so both paths share its
        // listener.
        holder.llLanguageItem.setOnClickListener { holder.rbLanguage.performClick() }


    }

    override fun getItemCount(): Int {
        return strLanguageNameList.size
    }
    fun getSelectedLanguageCode(): String {
        // Codes come from a separate resource array matched by index, so its order must line up
        // with the name list.
        val languageCodes = context.resources.getStringArray(R.array.pref_language_codes)
        return languageCodes[selectedPosition]
    }

    fun getSelectedLanguageName(): String {
        return strLanguageNameList[selectedPosition]
    }


    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rbLanguage = itemView.findViewById<RadioButton>(R.id.rbLanguage)
        val tvLangName = itemView.findViewById<TextView>(R.id.tvLangName)
        val tvLangPreview = itemView.findViewById<TextView>(R.id.tvLangPreview)
        val llLanguageItem = itemView.findViewById<LinearLayout>(R.id.llLanguageItem)
    }
}
