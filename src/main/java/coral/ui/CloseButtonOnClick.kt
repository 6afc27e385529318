package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The close button, called with the click handler under the name onClick. */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = CloseButton(modifier = modifier, onCloseClicked = onClick)
