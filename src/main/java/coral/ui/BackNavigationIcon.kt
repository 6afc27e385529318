package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The back button as a toolbar's navigation icon; [onClick] runs when it is pressed.
 */
@Composable
fun BackNavigationIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ToolbarBackButton(modifier = modifier, onClick = onClick)
}
