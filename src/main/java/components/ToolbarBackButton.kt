package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The toolbar's back button under the package these screens import; see coral.ui. */
@Composable
fun ToolbarBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = coral.ui.ToolbarBackButton(modifier, onClick)
