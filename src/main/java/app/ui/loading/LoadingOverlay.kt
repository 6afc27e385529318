package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

/**
 * While isLoading is true, shows a progress indicator in a dialog over the screen; onDismiss is
 * called when the user tries to dismiss it.
 */
@Composable
fun LoadingOverlay(
    isLoading: Boolean,
    onDismiss: () -> Unit,
) {
    if (isLoading) {
        Dialog(onDismissRequest = onDismiss) {
            Box(contentAlignment = Alignment.Center, modifier = Modifier) {
                CircularProgressIndicator()
            }
        }
    }
}
