package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's toolbar with a one-line [title] and a [navigationIcon]; see [Toolbar]. */
@Composable
fun appToolbarWithTitle(
    modifier: Modifier = Modifier,
    title: String,
    navigationIcon: @Composable () -> Unit,
) = Toolbar(modifier = modifier, title = title, navigationIcon = navigationIcon)
