package coral.ui

import androidx.compose.runtime.Composable
import app.ui.actionrow.ToastMessage

/** Shows [toast] in the app's toast container (nothing when null); [onDismiss] runs once it is gone. */
@Composable
fun ToastHost(toast: ToastMessage?, onDismiss: () -> Unit) = Toast(toast = toast, onToastShown = onDismiss)
