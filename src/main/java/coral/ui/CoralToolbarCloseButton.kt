package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The toolbar's close button; see [ToolbarCloseButton].
 */
@Composable
fun CoralToolbarCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ToolbarCloseButton(modifier = modifier, onClick = onClick)
}
