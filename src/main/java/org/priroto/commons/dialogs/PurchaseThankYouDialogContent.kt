/*
 * Stores composable lambdas for the purchase thank-you dialog: button labels that read localized
 * strings, and a default dialog that takes no arguments.
 */
package org.priroto.commons.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.priroto.commons.R
import org.priroto.commons.compose.alert_dialog.rememberAlertDialogState

internal object PurchaseThankYouDialogContent {

    internal val purchaseLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.purchase))
    }

    internal val laterLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.later))
    }

    /**
     * The dialog state comes from rememberAlertDialogState inside the lambda, so the caller
     * supplies nothing.
     */
    internal val defaultDialog: @Composable () -> Unit = {
        PurchaseThankYouAlertDialog(rememberAlertDialogState())
    }
}
