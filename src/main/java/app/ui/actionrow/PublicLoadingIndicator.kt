package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The design system's loading indicator under the name list screens use; see [LoadingIndicator].
 */
@Composable
fun PublicLoadingIndicator(
    modifier: Modifier = Modifier,
    size: IndicatorSize = IndicatorSize.Regular,
) {
    LoadingIndicator(modifier = modifier, size = size)
}
