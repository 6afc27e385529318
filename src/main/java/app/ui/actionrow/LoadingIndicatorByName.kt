package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [LoadingIndicator] under the name some screens call it by. */
@Composable
fun loadingIndicator(
    modifier: Modifier = Modifier,
    size: IndicatorSize = IndicatorSize.Regular,
) = LoadingIndicator(modifier, size)
