/*
 * Keeps the upgrade-to-pro dialog's three button labels as composable lambdas; each runs in a
 * RowScope, the receiver Material3 button content uses, and renders one localized string.
 */
package org.priroto.commons.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.priroto.commons.R

internal object UpgradeToProDialogContent {

    internal val moreInfoLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.more_info))
    }

    internal val laterLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.later))
    }

    internal val upgradeLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.upgrade))
    }
}
