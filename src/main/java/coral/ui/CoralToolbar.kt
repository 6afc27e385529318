package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The toolbar with no title, on [backgroundColor], with [navigationIcon] at its start; see [Toolbar].
 */
@Composable
fun CoralToolbar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    navigationIcon: @Composable (() -> Unit)? = null,
) {
    Toolbar(modifier = modifier, backgroundColor = backgroundColor, navigationIcon = navigationIcon)
}
