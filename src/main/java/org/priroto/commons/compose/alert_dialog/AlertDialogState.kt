package org.priroto.commons.compose.alert_dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** Whether an alert dialog is shown; the dialog hides itself through hide(). */
@Stable
class AlertDialogState(isShown: Boolean = false) {
    var isShown by mutableStateOf(isShown)
        private set

    fun hide() {
        isShown = false
    }
}

@Composable
fun rememberAlertDialogState(isShown: Boolean = false) = remember { AlertDialogState(isShown) }
