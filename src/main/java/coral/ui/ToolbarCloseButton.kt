package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The close button as a toolbar navigation icon; see [CloseButton].
 */
@Composable
fun ToolbarCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    CloseButton(modifier = modifier, onCloseClicked = onClick)
}
