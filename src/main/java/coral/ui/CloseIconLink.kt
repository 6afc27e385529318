package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The toolbar's close icon; [onClose] runs when it is pressed.
 */
@Composable
fun CloseIconLink(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    closeButton(modifier = modifier, onClick = onClose)
}
