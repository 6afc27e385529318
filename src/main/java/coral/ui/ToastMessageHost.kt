package coral.ui

import androidx.compose.runtime.Composable
import app.ui.actionrow.ToastMessage

/**
 * Hands [message] to the screen's toast container ([Toast]); [onShown] runs once it has been shown.
 */
@Composable
fun ToastMessageHost(
    message: ToastMessage?,
    onShown: () -> Unit,
) = Toast(message, onShown)
