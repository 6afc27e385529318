package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A tappable row with a title between a leading and a trailing icon; the [CoralRow] with its
 * slots named after the icons they hold.
 */
@Composable
fun OctoRow(
    modifier: Modifier = Modifier,
    title: String,
    leadingIcon: @Composable () -> Unit = {},
    trailingIcon: @Composable () -> Unit = {},
    onClick: () -> Unit,
) {
    CoralRow(
        modifier = modifier,
        text = title,
        startContent = leadingIcon,
        endContent = trailingIcon,
        onClick = onClick,
    )
}
