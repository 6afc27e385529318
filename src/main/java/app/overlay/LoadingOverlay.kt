package app.overlay

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.modifiers.clickableWithoutIndication

/**
 * While visible, covers the available space with an invisible layer that takes every tap, so
 * nothing underneath can be used. A tap outside the panel or the back button calls onCancel.
 */
@Composable
fun LoadingOverlay(
    isVisible: Boolean,
    onCancel: () -> Unit,
) {
    BackHandler(enabled = isVisible, onBack = onCancel)
    if (isVisible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickableWithoutIndication(onClick = onCancel),
        )
    }
}
