package heatpump.schedule.ui

import androidx.compose.runtime.Composable

/** The scrim behind the edit sheet while it shows; a back press leaves the edit without changes. */
@Composable
internal fun LoadingOverlay(showLoadingOverlay: Boolean, onDismissWithoutChanges: () -> Unit) =
    app.overlay.LoadingOverlay(isVisible = showLoadingOverlay, onCancel = onDismissWithoutChanges)
