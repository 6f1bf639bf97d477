package com.evvatec.soundrecorder.Helper

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Service.AudioService
import com.evvatec.soundrecorder.Interface.FileRenameCallback
import com.evvatec.soundrecorder.databinding.DlgRenameBinding
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import org.priroto.commons.extensions.onTextChangeListener

class FileRenameDialog(
    private val mActivity: Activity,
    private val defaultFileName: String,
    private val callback: FileRenameCallback
) {

    /**
     * Returns the dialog without showing it, so the caller must call show().
     */
    fun createShow(): AlertDialog {
        // Create the dialog builder
        val dialogBuilder = MaterialAlertDialogBuilder(mActivity, R.style.MaterialAlertDialog)
            .setTitle(mActivity.getString(R.string.enter_the_name_of_the_file))

        // Inflate the layout using View Binding
        val binding = DlgRenameBinding.inflate(LayoutInflater.from(mActivity))
        dialogBuilder.setView(binding.root)

        // Set the default file name in the EditText
        binding.etRename.setText(defaultFileName)

        // Select the default name so it can be replaced directly
        binding.etRename.selectAll()

        // Create the dialog
        val dialog = dialogBuilder.create()

        // Show the keyboard automatically when the dialog is shown
        UIUtil.showKeyboardInDialog(dialog, binding.etRename)

        // The listener is attached after setText, so filling in the default name does not set this
        // flag. Any later edit does, even one that restores the default.
        var isNameEdited = false

        // Remember whether the user has edited the name
        binding.etRename.onTextChangeListener {
            isNameEdited = true
        }

        // Handle Save button click
        binding.btnSave.setOnClickListener {
            // Validate the input
            if (binding.etRename.text.toString().trim().length > 0) {
                // Whitespace-only names are rejected by the check above, but the name passed on
                // keeps its untrimmed text.
                val fileName = binding.etRename.text.toString()

                if (isNameEdited)
                    // AudioService gets a copy where every character outside ASCII letters and
                    // digits becomes "_", e.g. "My note 1" becomes "My_note_1". The callback
                    // receives the raw name.
                    AudioService.title = fileName.replace("[^a-zA-Z0-9]".toRegex(), "_")

                // Pass the file name back to the callback (e.g., to be used in the parent activity/fragment)
                callback.onFileNameSaved(fileName)

                // Dismiss the dialog
                dialog.dismiss()
            } else {
                binding.etRename.setError(mActivity.getString(R.string.file_name_connot_be_empty))
            }
        }

        // Handle Cancel button click
        binding.btnCancel.setOnClickListener {
            // cancel rather than dismiss, so any cancel listener on the dialog also fires.
            dialog.cancel()
        }

        return dialog
    }
}
