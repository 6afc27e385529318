package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A top bar with no title and the given [navigationIcon]; see [coral.ui.TopBar]. */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
) = coral.ui.TopBar(modifier = modifier, navigationIcon = navigationIcon)
