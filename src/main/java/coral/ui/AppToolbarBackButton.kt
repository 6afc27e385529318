package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The back button as the app toolbar's navigation icon; see [ToolbarBackButton].
 */
@Composable
fun AppToolbarBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = ToolbarBackButton(modifier = modifier, onClick = onClick)
