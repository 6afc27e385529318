package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The toolbar's back button; see [coral.ui.BackButton]. */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    coral.ui.BackButton(modifier = modifier, onClick = onClick)
}
