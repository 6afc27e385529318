package meterreading.ui

import androidx.compose.runtime.Composable
import app.ui.actionrow.ToastMessage
import coral.ui.Toast

/**
 * Shows [toastMessage]; [onAction] is called once it has been shown. See [Toast].
 */
@Composable
internal fun Toast(
    toastMessage: ToastMessage,
    onAction: () -> Unit,
) = Toast(toast = toastMessage, onToastShown = onAction)

/**
 * An error toast stating [message], with [actionLabel] (what the user can do next) below it.
 */
internal fun ToastMessage.Companion.errorToast(message: String, actionLabel: String): ToastMessage =
    ToastMessage.Error(title = message, message = actionLabel, key = null)
