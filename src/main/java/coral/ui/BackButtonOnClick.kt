package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The back button for screens that name its click handler [onClick]; see [BackButton].
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BackButton(modifier = modifier, onBackClicked = onClick)
}
