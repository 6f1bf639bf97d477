/*
 * Stores composable lambdas for the star-rating dialog: a localized "later" button label for a
 * row, and a default dialog that takes no arguments.
 */
package org.priroto.commons.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.priroto.commons.R
import org.priroto.commons.compose.alert_dialog.rememberAlertDialogState

internal object RateStarsDialogContent {

    internal val laterLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.later))
    }

    /**
     * The empty trailing lambda makes that final callback do nothing.
     */
    internal val defaultDialog: @Composable () -> Unit = {
        RateStarsAlertDialog(rememberAlertDialogState()) {}
    }
}
