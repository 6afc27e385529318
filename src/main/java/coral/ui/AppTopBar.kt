package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's top bar with a plain [title], drawn by [OctopusToolbar].
 */
@Composable
fun AppTopBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
) {
    OctopusToolbar(
        modifier = modifier,
        title = title,
        navigationIcon = navigationIcon,
    )
}
