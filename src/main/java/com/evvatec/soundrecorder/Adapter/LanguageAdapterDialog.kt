/*
 * Backs a dialog list view with one radio button per string and keeps the checked index in pos. A
 * click records the new index, reports it to the dialog callback and redraws all rows, so only
 * that button stays checked.
 */
package com.evvatec.soundrecorder.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RadioButton
import com.evvatec.soundrecorder.Interface.InterfaceItemCheckedLanguageDialog
import com.evvatec.soundrecorder.R

class LanguageAdapterDialog(
    private val context: Context,
    private val items: Array<String>,
    private var pos: Int,
    private val itemCheckedLanguageDialog: InterfaceItemCheckedLanguageDialog
) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when one is given. Its text, checked state and listener are set
        // again below on every call, so values from its old position do not carry over.
        val view: View = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_language_dialog, parent, false)
        val radioButton: RadioButton = view.findViewById(R.id.radio_language_name)
        radioButton.setText(items[position].toString())
        radioButton.setChecked(pos == position)
        radioButton.setOnClickListener {
            pos = position
            itemCheckedLanguageDialog.itemChecked(position)
            notifyDataSetChanged()
        }
        return view
    }
}
