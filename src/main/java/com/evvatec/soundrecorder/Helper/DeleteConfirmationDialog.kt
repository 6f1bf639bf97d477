/*
 * Shows a Material yes/no dialog that cannot be closed by the back button or an outside tap, so it
 * closes only through its two buttons, which run onConfirmed or the optional onCancelled.
 */
package com.evvatec.soundrecorder.Helper

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evvatec.soundrecorder.R

class DeleteConfirmationDialog(private val context: Context) {

    fun show(
        title: String,
        message: String,
        onConfirmed: () -> Unit,
        onCancelled: (() -> Unit)? = null
    ) {
        MaterialAlertDialogBuilder(context,R.style.MaterialAlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.yes)) { dialog, _ ->
                onConfirmed()
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(R.string.no)) { dialog, _ ->
                onCancelled?.invoke()
                // When onCancelled is null, No only closes the dialog.
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }
}
