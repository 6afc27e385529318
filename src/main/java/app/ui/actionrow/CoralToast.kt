package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Builds the toast a screen shows for a piece of data (such as an error), keyed by that data. */
object CoralToast {
    /** The error toast with [message], remembered for [data]; [data] is its key. */
    @Composable
    fun rememberState(message: String, data: Any?): ToastMessage =
        remember(message, data) { ToastMessage.Error(title = "", message = message, key = data) }
}
