/*
 * Holds the radio group dialog's OK button label as a composable RowScope lambda rendering a
 * localized string.
 */
package org.priroto.commons.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.priroto.commons.R

internal object RadioGroupDialogContent {

    internal val okLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }
}
