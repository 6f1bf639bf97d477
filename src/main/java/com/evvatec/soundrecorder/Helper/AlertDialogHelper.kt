/*
 * Shows a message dialog that the user cannot cancel and closes it on request, keeping only the
 * dialog from the most recent showDialog call.
 */
package com.evvatec.soundrecorder.Helper

import android.app.Activity
import android.app.AlertDialog

class AlertDialogHelper() {

    private var alertDialog: AlertDialog? = null

    fun showDialog(activity: Activity, message: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message).setCancelable(false)

        alertDialog = builder.create()
        alertDialog?.show()
    }

    fun dismissDialog() {
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }
    }
}
