/*
 * Draws the rating dialog only while its state is shown: a row of five star buttons, whose loop
 * value is the rating each one gives, and a later button that closes the dialog without a rating.
 */
package org.priroto.commons.dialogs

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import org.priroto.commons.compose.alert_dialog.AlertDialogState

/** Five stars to tap; the chosen number of stars goes to onRating and the dialog closes. */
@Composable
fun RateStarsAlertDialog(alertDialogState: AlertDialogState, onRating: (stars: Int) -> Unit) {
    if (!alertDialogState.isShown) return
    AlertDialog(
        onDismissRequest = alertDialogState::hide,
        confirmButton = {
            TextButton(onClick = alertDialogState::hide, content = RateStarsDialogContent.laterLabel)
        },
        text = {
            Row {
                for (stars in 1..5) {
                    // The third button, for example, hides the dialog first and then calls
                    // onRating(3); the later button and an outside tap only hide.
                    TextButton(onClick = {
                        alertDialogState.hide()
                        onRating(stars)
                    }) {
                        Text("\u2605")
                    }
                }
            }
        }
    )
}
