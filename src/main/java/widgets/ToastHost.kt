package widgets

import androidx.compose.runtime.Composable
import app.ui.actionrow.ToastMessage
import coral.ui.Toast

/** Hands [message] to the screen's toast container; [onDismiss] runs once it has been shown. */
@Composable
fun ToastHost(
    message: ToastMessage?,
    onDismiss: () -> Unit,
) = Toast(message, onDismiss)
