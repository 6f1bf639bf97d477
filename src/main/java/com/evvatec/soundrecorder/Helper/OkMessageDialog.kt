/*
 * Shows a single-button Material message dialog with an optional title; it closes only through OK,
 * which runs the optional onOk first.
 */
package com.evvatec.soundrecorder.Helper

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evvatec.soundrecorder.R

class OkMessageDialog(private val context: Context) {

    fun show(
        message: String,
        title: String? = null,
        onOk: (() -> Unit)? = null
    ) {
        // The builder is kept in a variable so the title can be skipped when it is null, which
        // leaves a dialog with only the message.
        val dialogBuilder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog)

        // Add the title if provided
        title?.let { dialogBuilder.setTitle(it) }

        dialogBuilder
            .setMessage(message)
            .setPositiveButton(context.getString(android.R.string.ok)) { dialog, _ ->
                onOk?.invoke()
                dialog.dismiss()
            }
            .setCancelable(false) // Prevent dialog from being cancelled
            .show()
    }
}
