package coral.ui

import androidx.compose.runtime.Composable
import app.ui.actionrow.ToastMessage

/** Shows [state] as the screen's toast; [onDismiss] runs once it has been shown and hidden. */
@Composable
fun Toast(state: ToastMessage, onDismiss: () -> Unit) = Toast(toast = state, onToastShown = onDismiss)
