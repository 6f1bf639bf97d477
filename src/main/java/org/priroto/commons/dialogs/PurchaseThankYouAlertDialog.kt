/*
 * Draws the purchase dialog only while its AlertDialogState says shown. Both buttons and an
 * outside dismiss call hide, which flips that state so the next recomposition drops the dialog.
 * The button labels are the shared lambdas of PurchaseThankYouDialogContent.
 */
package org.priroto.commons.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import org.priroto.commons.compose.alert_dialog.AlertDialogState

/** Offers the purchase ("purchase" / "later"); either button closes the dialog. */
@Composable
fun PurchaseThankYouAlertDialog(alertDialogState: AlertDialogState) {
    // Returning early emits nothing, so a hidden dialog leaves no composable behind.
    if (!alertDialogState.isShown) return
    AlertDialog(
        onDismissRequest = alertDialogState::hide,
        confirmButton = {
            TextButton(onClick = alertDialogState::hide, content = PurchaseThankYouDialogContent.purchaseLabel)
        },
        dismissButton = {
            TextButton(onClick = alertDialogState::hide, content = PurchaseThankYouDialogContent.laterLabel)
        }
    )
}
