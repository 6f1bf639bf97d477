package com.example.mylibrary.calling.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.mylibrary.databinding.LayoutTimeDatePickerBinding

/**
 * The reminder's date and time wheels: layout_time_date_picker's date, hour and minute pickers.
 */
class DateTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = LayoutTimeDatePickerBinding.inflate(LayoutInflater.from(context), this, true)
}
