package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The toolbar's close button; see [coral.ui.CloseButton]. */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = coral.ui.CloseButton(modifier = modifier, onCloseClicked = onClick)
