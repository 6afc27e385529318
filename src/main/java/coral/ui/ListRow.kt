package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A tappable row of a list showing [title]; see [CoralRow].
 */
@Composable
fun ListRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: () -> Unit,
) = CoralRow(modifier = modifier, text = title, subtitle = subtitle, onClick = onClick)
